package com.base.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider of the given height below every row.
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {
    private final int height;
    private final int left;
    private final int colorRes;
    private final Paint paint = new Paint();

    /**
     * @param color an ARGB colour, e.g. 0xFFF5F5F5
     */
    public ItemDecoration(int height, int color) {
        this.height = height;
        this.left = 0;
        this.colorRes = 0;
        paint.setColor(color);
    }

    /**
     * @param left     the divider's inset from the left edge
     * @param colorRes a colour resource, e.g. R.color.colorE5
     */
    public ItemDecoration(int height, int left, int colorRes) {
        this.height = height;
        this.left = left;
        this.colorRes = colorRes;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (colorRes != 0) {
            paint.setColor(ContextCompat.getColor(parent.getContext(), colorRes));
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            int bottom = parent.getChildAt(i).getBottom();
            c.drawRect(parent.getPaddingLeft() + left, bottom, parent.getWidth() - parent.getPaddingRight(),
                    bottom + height, paint);
        }
    }
}
