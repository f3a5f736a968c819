/*
 * Runs RefreshRecyclerView2's setup, then turns the inner recycler's grid layout manager vertical
 * in both constructors. Its OnRefreshListener adds nothing to the parent's, so callers can name it
 * under this class.
 */
package com.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RefreshRecyclerView2 as a vertical list.
 */
public class RefreshRecyclerView extends RefreshRecyclerView2 {
    public RefreshRecyclerView(Context context) {
        super(context);
        vertical();
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        vertical();
    }

    /**
     * The inner RecyclerView's layout manager must be a GridLayoutManager, or this cast throws.
     */
    private void vertical() {
        ((GridLayoutManager) getRecyclerView().getLayoutManager()).setOrientation(RecyclerView.VERTICAL);
    }

    /**
     * 下拉刷新和加载更多的接口
     */
    public interface OnRefreshListener extends RefreshRecyclerView2.OnRefreshListener {
    }
}
