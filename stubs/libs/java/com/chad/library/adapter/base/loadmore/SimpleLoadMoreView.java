/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (not served by the registry): only the members
 * this app calls. The default load-more item, one text line built in code.
 */
package com.chad.library.adapter.base.loadmore;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

public final class SimpleLoadMoreView extends LoadMoreView {

    @Override
    public View createView(ViewGroup parent) {
        TextView text = new TextView(parent.getContext());
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.GRAY);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return text;
    }

    /**
     * The default status shows an empty line.
     */
    @Override
    public void convert(BaseViewHolder holder) {
        TextView text = (TextView) holder.itemView;
        switch (getLoadMoreStatus()) {
            case STATUS_LOADING:
                text.setText("正在加载中...");
                break;
            case STATUS_END:
                text.setText("没有更多数据");
                break;
            default:
                text.setText("");
        }
    }
}
