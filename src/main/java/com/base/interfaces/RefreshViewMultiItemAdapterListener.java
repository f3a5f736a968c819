package com.base.interfaces;

import com.base.model.MultiModel;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Binds one row of a RefreshViewMultiItemAdapter; item.getItemType() tells its layout.
 */
public interface RefreshViewMultiItemAdapterListener {
    void setHolder(BaseViewHolder holder, MultiModel item);
}
