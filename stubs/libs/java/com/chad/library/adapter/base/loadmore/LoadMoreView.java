/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (not served by the registry): only the members
 * this app calls. The stand-in has no layouts, so the view is built in code.
 */
package com.chad.library.adapter.base.loadmore;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The item shown at the end of a list that loads more.
 */
public abstract class LoadMoreView {
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_END = 4;

    private int loadMoreStatus = STATUS_DEFAULT;
    private boolean loadMoreEndGone = false;

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.loadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return loadMoreStatus;
    }

    public final void setLoadMoreEndGone(boolean loadMoreEndGone) {
        this.loadMoreEndGone = loadMoreEndGone;
    }

    /**
     * True when the list's end is shown by no item at all.
     */
    public final boolean isLoadEndMoreGone() {
        return loadMoreEndGone;
    }

    /**
     * Builds the item view.
     */
    public abstract View createView(ViewGroup parent);

    /**
     * Shows the current status on the view made by createView.
     */
    public abstract void convert(BaseViewHolder holder);
}
