package com.base.interfaces;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Binds one row of a RefreshViewAdapter.
 */
public interface RefreshViewAdapterListener {
    /**
     * @param position the item's index in the data list (headers not counted)
     * @param item     the element of the list given to setData/addData
     */
    void setHolder(int position, BaseViewHolder holder, Object item);
}
