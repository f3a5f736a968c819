package com.base.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * An item of a RefreshViewMultiItemAdapter: getItemType() is the index of its layout in the
 * adapter's types, getSpanSize() the grid cells it takes.
 */
public interface MultiModel extends MultiItemEntity {
    int getSpanSize();
}
