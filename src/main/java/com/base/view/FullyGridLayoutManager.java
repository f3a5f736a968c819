package com.base.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A grid that measures all its rows when its height wraps its content (e.g. inside a ScrollView).
 * RecyclerView's auto-measure does that already; the adapter argument is not needed.
 */
public class FullyGridLayoutManager extends GridLayoutManager {
    public FullyGridLayoutManager(Context context, int spanCount, RecyclerView.Adapter adapter) {
        super(context, spanCount);
    }
}
