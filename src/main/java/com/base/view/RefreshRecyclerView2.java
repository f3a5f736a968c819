/*
 * Wraps a SwipeRefreshLayout and a RecyclerView, inflated from one layout, into a pull-to-refresh,
 * load-more list that arranges items in a horizontal grid with a configurable span count. A pull
 * gesture and the adapter's load-more trigger both go to the single OnRefreshListener. The list is
 * backed by either a single-type adapter from setAdapter(int, ...) or a multi-type adapter from
 * setMultiAdapter, and most helpers forward to whichever of the two is non-null. setData and
 * addData need the single-type adapter and setMulitData and addMulitData need the multi-type one;
 * calling them without it throws a NullPointerException.
 */
package com.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.base.R;
import com.base.adapter.RefreshViewAdapter;
import com.base.adapter.RefreshViewMultiItemAdapter;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.interfaces.RefreshViewMultiItemAdapterListener;
import com.base.model.MultiModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

import java.util.List;

/**
 * 通用下拉刷新、上拉加载控件
 */
public class RefreshRecyclerView2 extends LinearLayout {
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private OnRefreshListener listener;
    private FullyGridLayoutManager manager;
    private Context context;
    /**
     * Span count of the grid layout manager; stays 1 unless the counts attribute sets it.
     */
    private int count = 1;
    private View view;
    private boolean hideRefresh = false;
    private RefreshViewAdapter adapter;
    private RefreshViewMultiItemAdapter multiAdapter;

    public RefreshRecyclerView2(Context context) {
        super(context);
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.include_recyclerview, this);
        init();
    }

    public RefreshRecyclerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.include_recyclerview, this);
        // The attributes must be read before init(), because init() uses count for the layout
        // manager and hideRefresh to disable the pull gesture.
        TypedArray mTyped = context.obtainStyledAttributes(attrs, R.styleable.RecyclerView);
        count = mTyped.getInteger(R.styleable.RecyclerView_counts, 1);
        hideRefresh = mTyped.getBoolean(R.styleable.RecyclerView_hideRefresh, false);
        mTyped.recycle();
        init();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * When both adapters exist the single-type adapter is returned; null means no adapter has been
     * created yet.
     */
    public BaseQuickAdapter getAdapter() {
        if (adapter != null) {
            return adapter;
        }
        if (multiAdapter != null) {
            return multiAdapter;
        }
        return null;
    }

    public void init() {
        refreshLayout = view.findViewById(R.id.SwipeRefreshLayout_RefreshRecyclerView);
        recyclerView = view.findViewById(R.id.RecyclerView_RefreshRecyclerView);
        if (hideRefresh) {
            hideRefreshView();
        }
        refreshLayout.setColorSchemeColors(
                Color.YELLOW,
                Color.MAGENTA,
                Color.CYAN);
        refreshLayout.setOnRefreshListener(() -> {
            if (listener != null) {
                listener.onRefresh();
            }
        });
        // The grid gets count spans and is oriented horizontally, so spans are rows and items
        // scroll sideways.
        manager = new FullyGridLayoutManager(context, count, adapter);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        manager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(manager);
    }

    /**
     * 设置adapter
     */
    public void setAdapter(int itemUI, RefreshViewAdapterListener viewListener) {
        adapter = new RefreshViewAdapter(itemUI, viewListener);
        // The adapter is attached before load-more is enabled and hooked to recyclerView.
        this.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        // Load-more is reported only while the adapter still has it enabled, so once loadMoreEnd
        // has been called no further onLoadMore calls arrive.
        adapter.setOnLoadMoreListener(() -> {
            if (listener != null && adapter.isLoadMoreEnable()) {
                listener.onLoadMore();
            }
        }, recyclerView);
    }

    /**
     * 设置adapter
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    /**
     * 设置RefreshViewMultiItemAdapter
     */
    public void setMultiAdapter(RefreshViewMultiItemAdapterListener adapterListener, int... types) {
        multiAdapter = new RefreshViewMultiItemAdapter(adapterListener, types);
        this.setAdapter(multiAdapter);
        multiAdapter.setEnableLoadMore(true);
        multiAdapter.setOnLoadMoreListener(() -> {
            if (listener != null) {
                listener.onLoadMore();
            }
        }, recyclerView);

        // Each item's span size is capped at the grid's span count, e.g. with 3 spans a model
        // asking for 5 gets 3 and one asking for 2 gets 2. Every item must be a MultiModel, or the
        // cast throws.
        multiAdapter.setSpanSizeLookup((gridLayoutManager, position) -> {
            MultiModel multiModel = (MultiModel) getItem(position);
            if (multiModel.getSpanSize() > gridLayoutManager.getSpanCount()) {
                return gridLayoutManager.getSpanCount();
            }
            return multiModel.getSpanSize();
        });
    }

    /**
     * 设置刷新监听器
     */
    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * 添加表头
     */
    public void addHeader(View header) {
        // Headers, footers, load-more views and click listeners are only applied to an adapter
        // that already exists, so these calls must come after setAdapter or setMultiAdapter.
        if (adapter != null) {
            adapter.addHeaderView(header);
        }

        if (multiAdapter != null) {
            multiAdapter.addHeaderView(header);
        }
    }

    /**
     * 添加尾部
     */
    public void addFooter(View footer) {
        if (adapter != null) {
            adapter.addFooterView(footer);
        }

        if (multiAdapter != null) {
            multiAdapter.addFooterView(footer);
        }
    }

    /**
     * 设置是否正在刷新
     */
    public void setRefreshing(boolean refeshing) {
        // When refreshing starts, onRefresh is called at once and synchronously, before the
        // indicator appears.
        if (refeshing && listener != null) {
            listener.onRefresh();
        }

        // The indicator change is posted to the UI thread's queue, so it runs after any pending
        // layout of the refresh view.
        refreshLayout.post(() -> refreshLayout.setRefreshing(refeshing));
    }

    /**
     * 设置加载更多view
     */
    public void setLoadMoreView(LoadMoreView moreView) {
        if (adapter != null) {
            adapter.setLoadMoreView(moreView);
        }

        if (multiAdapter != null) {
            multiAdapter.setLoadMoreView(moreView);
        }
    }

    /**
     * 设置刷新小图标颜色
     */
    public void setSchemeColor(int... colors) {
        refreshLayout.setColorSchemeColors(colors);
    }

    /**
     * 下拉刷新和加载更多的接口
     */
    public interface OnRefreshListener {
        /**
         * 下拉刷新回调方法
         */
        void onRefresh();

        /**
         * 上拉加载更多回调方法
         */
        void onLoadMore();
    }

    public void notifyDataSetChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        if (multiAdapter != null) {
            multiAdapter.notifyDataSetChanged();
        }
    }

    public void setData(List<Object> datas, boolean canLoadMore) {
        // Replaces the list. loadMoreEnd(true) asks the library to hide the end-of-list view,
        // while addData calls loadMoreEnd() without the flag.
        adapter.setNewData(datas);
        if (canLoadMore) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd(true);
        }
    }

    public void setData(List<Object> datas) {
        // Without a flag, a new list is treated as complete, with no further loading.
        setData(datas, false);
    }

    public void addData(List<Object> datas, boolean canLoadMore) {
        adapter.addData(datas);
        if (canLoadMore) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    public Object getItem(int position) {
        if (adapter != null) {
            return adapter.getItem(position);
        }

        if (multiAdapter != null) {
            return multiAdapter.getItem(position);
        }

        return null;
    }

    public Object getLastItem() {
        // With no adapter the position stays 0 and getItem returns null. With an empty adapter the
        // count 0 gives -1, so null is returned. The multi-type adapter's count wins when it
        // exists.
        int position = 0;
        if (adapter != null) {
            position = adapter.getItemCount() - 1;
        }

        if (multiAdapter != null) {
            position = multiAdapter.getItemCount() - 1;
        }

        if (position >= 0) {
            return getItem(position);
        }

        return null;
    }

    public void setMulitData(List<? extends MultiModel> datas) {
        setMulitData(datas, false);
    }

    public void setMulitData(List<? extends MultiModel> datas, boolean canLoadMore) {
        // Same contract as setData, but for the multi-type adapter.
        multiAdapter.setNewData(datas);
        if (canLoadMore) {
            multiAdapter.loadMoreComplete();
        } else {
            multiAdapter.loadMoreEnd(true);
        }
    }

    public void addMulitData(List<? extends MultiModel> datas, boolean canLoadMore) {
        multiAdapter.addData(datas);
        if (canLoadMore) {
            multiAdapter.loadMoreComplete();
        } else {
            multiAdapter.loadMoreEnd();
        }
    }

    public void removeData(int position) {
        if (adapter != null) {
            // remove(position) goes through the adapter, which updates the list and the view.
            adapter.remove(position);
        }

        if (multiAdapter != null) {
            multiAdapter.remove(position);
        }
    }

    /**
     * The object is taken out of the backing list directly, with no notify call here, so the
     * caller must refresh the view, for example through notifyDataSetChanged.
     */
    public void removeData(Object object) {
        if (multiAdapter != null) {
            multiAdapter.getData().remove(object);
        }

        if (adapter != null) {
            adapter.getData().remove(object);
        }
    }

    public void addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        recyclerView.addItemDecoration(itemDecoration);
    }

    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        if (adapter != null) {
            adapter.setOnItemClickListener(listener);
        }

        if (multiAdapter != null) {
            multiAdapter.setOnItemClickListener(listener);
        }
    }

    public void hideRefreshView() {
        hideRefreshView(true);
    }

    /**
     * A disabled SwipeRefreshLayout ignores the pull gesture; passing false turns it back on.
     */
    public void hideRefreshView(boolean isHide) {
        refreshLayout.setEnabled(!isHide);
    }
}
