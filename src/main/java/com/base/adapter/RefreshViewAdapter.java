/*
 * A single-layout adapter that starts with an empty list and hands each row's binding to a
 * listener, with the item's index in the data list rather than its adapter position.
 */
package com.base.adapter;

import com.base.interfaces.RefreshViewAdapterListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * One row layout for every item; the listener binds each row.
 */
public class RefreshViewAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    private final RefreshViewAdapterListener listener;

    public RefreshViewAdapter(int layoutResId, RefreshViewAdapterListener listener) {
        super(layoutResId, new ArrayList<>());
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Header views take the first adapter positions, so with one header, layout position 3 is
        // data item 2.
        listener.setHolder(helper.getLayoutPosition() - getHeaderLayoutCount(), helper, item);
    }
}
