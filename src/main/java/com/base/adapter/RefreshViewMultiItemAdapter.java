/*
 * A multi-layout adapter: the constructor registers each given layout under its index as the item
 * type, and every row is handed with its item to the listener, which picks its views by
 * item.getItemType().
 */
package com.base.adapter;

import com.base.interfaces.RefreshViewMultiItemAdapterListener;
import com.base.model.MultiModel;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * Several row layouts: types[i] is the layout of the items whose getItemType() is i.
 */
public class RefreshViewMultiItemAdapter<T extends MultiModel> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {
    private final RefreshViewMultiItemAdapterListener listener;

    public RefreshViewMultiItemAdapter(RefreshViewMultiItemAdapterListener listener, int... types) {
        super(new ArrayList<>());
        this.listener = listener;
        // Types are registered as 0 to length-1; e.g. layouts (A, B) map type 0 to A and type 1 to
        // B, and no other type has a layout.
        for (int i = 0; i < types.length; i++) {
            addItemType(i, types[i]);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // Unlike the single-layout adapter, no position is passed.
        listener.setHolder(helper, item);
    }
}
