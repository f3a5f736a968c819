/*
 * Reads the column count from app:counts (1 when absent), lays items out in a grid of that many
 * columns and turns off its own nested scrolling. setAdapter wraps the row layout and listener in
 * a RefreshViewAdapter. setData and addHeader act on that adapter, so setAdapter must be called
 * first.
 */
package com.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.base.R;
import com.base.adapter.RefreshViewAdapter;
import com.base.interfaces.RefreshViewAdapterListener;

import java.util.List;

/**
 * A vertical list (a grid of app:counts columns) that lets an enclosing ScrollView do the
 * scrolling.
 */
public class NestedRecyclerView extends RecyclerView {
    private RefreshViewAdapter adapter;

    public NestedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The app's RecyclerView styleable, which holds the counts attribute.
        TypedArray typed = context.obtainStyledAttributes(attrs, R.styleable.RecyclerView);
        int count = typed.getInteger(R.styleable.RecyclerView_counts, 1);
        // The TypedArray is returned to the system once the value is read.
        typed.recycle();
        // The adapter argument is passed as null; the layout manager does not use it.
        setLayoutManager(new FullyGridLayoutManager(context, count, null));
        setNestedScrollingEnabled(false);
    }

    public void setAdapter(int layoutId, RefreshViewAdapterListener listener) {
        adapter = new RefreshViewAdapter(layoutId, listener);
        // Calls RecyclerView's own overload; the field keeps the typed adapter for setData and
        // addHeader.
        setAdapter(adapter);
    }

    /**
     * Replaces the items; requires setAdapter.
     */
    @SuppressWarnings("unchecked")
    public void setData(List<?> data) {
        // Unchecked cast: the elements reach the listener as Object whatever the list's type.
        adapter.setNewData((List<Object>) data);
    }

    public void addHeader(View header) {
        adapter.addHeaderView(header);
    }
}
