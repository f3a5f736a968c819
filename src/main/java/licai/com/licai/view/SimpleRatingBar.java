/*
 * Draws five stars in a row and turns touches into a whole-star rating. onTouchEvent maps the
 * finger's x to a star count, and setRating clamps it, stores it, redraws and tells the listener.
 * onDraw fills each star whose index is below the rating. Every star is rebuilt into the one
 * shared Path just before it is drawn, and the width left after padding is split evenly among the
 * stars.
 */
package licai.com.licai.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of stars. Touching or dragging over it sets the rating to the star under the finger
 * (whole stars, 0 before the first star).
 */
public class SimpleRatingBar extends View {
    private static final int FILL_COLOR = 0xFFFFB400;
    private static final int EMPTY_COLOR = 0xFFDDDDDD;
    private final int numberOfStars = 5;
    private float rating;
    private OnRatingBarChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();

    public SimpleRatingBar(Context context) {
        super(context);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Clamps to 0..5 first, then returns if nothing changed, so dragging within one star reports
     * once rather than on every move event.
     */
    private void setRating(float value, boolean fromUser) {
        value = Math.max(0, Math.min(numberOfStars, value));
        if (value == rating) {
            return;
        }
        rating = value;
        invalidate();
        if (listener != null) {
            listener.onRatingChanged(this, rating, fromUser);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 24dp stars by default, five in a row.
        int starSize = (int) (24 * getResources().getDisplayMetrics().density);
        // resolveSize keeps this desired size when unconstrained, caps it at an AT_MOST limit and
        // yields to an exact size; at density 2 it asks for 48*5=240px plus padding.
        setMeasuredDimension(resolveSize(starSize * numberOfStars + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(starSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    private float starWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) numberOfStars;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float x = event.getX() - getPaddingLeft();
                // Ceil counts any touch inside a star as that whole star: with 60px stars, x=61
                // gives ceil(1.02)=2 and x=60 gives 1; past the last star the count exceeds 5 and
                // setRating clamps it.
                setRating(x <= 0 ? 0 : (float) Math.ceil(x / starWidth()), true);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = starWidth();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // Sized by the smaller of the cell's width and height, at 90% so neighbouring stars keep a
        // gap.
        float radius = Math.min(w, h) / 2 * 0.9f;
        float cy = getPaddingTop() + h / 2;
        for (int i = 0; i < numberOfStars; i++) {
            float cx = getPaddingLeft() + w * i + w / 2;
            buildStar(cx, cy, radius);
            // Rating 3 fills stars 0, 1 and 2.
            paint.setColor(i < rating ? FILL_COLOR : EMPTY_COLOR);
            canvas.drawPath(star, paint);
        }
    }

    /**
     * A five-pointed star centred on (cx, cy), inner radius 0.4 of the outer.
     */
    private void buildStar(float cx, float cy, float radius) {
        star.reset();
        for (int p = 0; p < 10; p++) {
            double angle = Math.PI / 5 * p - Math.PI / 2;
            float r = p % 2 == 0 ? radius : radius * 0.4f;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (p == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    public interface OnRatingBarChangeListener {
        void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser);
    }
}
