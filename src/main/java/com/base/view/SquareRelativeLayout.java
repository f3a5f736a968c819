/*
 * A RelativeLayout that measures itself to a square whose side equals its resolved width, whatever
 * the height constraint.
 */
package com.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {
    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with a minimum of 0 gives the spec size for AT_MOST and EXACTLY and 0 for
        // UNSPECIFIED; for example an AT_MOST 300 width gives 300. The width is then passed as an
        // EXACTLY spec for both dimensions, so the height spec is dropped.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                getMeasuredWidth(),
                View.MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);

    }

}
