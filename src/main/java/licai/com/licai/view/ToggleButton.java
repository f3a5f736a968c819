/*
 * Draws a two-state switch and flips it on each click. The constructor's click listener toggles
 * the flag, redraws and reports the new state. onDraw paints the track in the on or off colour and
 * the white knob at the matching end. No method here sets the state except that click.
 */
package licai.com.licai.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch drawn in code: a rounded track with a round knob at the left (off) or the
 * right (on). A click flips it and reports the new state.
 */
public class ToggleButton extends View {
    private static final int ON_COLOR = 0xFF4EBB7F;
    private static final int OFF_COLOR = 0xFFDADBDA;
    private boolean on;
    private OnToggleChanged listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    public ToggleButton(Context context) {
        // Delegates so the click listener is installed whichever constructor runs.
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                on = !on;
                invalidate();
                if (listener != null) {
                    listener.onToggle(on);
                }
            }
        });
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 50dp x 30dp unless the layout says otherwise.
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        // Half the height gives fully round ends and puts the knob's centre one radius in from
        // either end.
        float radius = h / 2;
        track.set(0, 0, w, h);
        paint.setColor(on ? ON_COLOR : OFF_COLOR);
        canvas.drawRoundRect(track, radius, radius, paint);
        // Shrinks the knob's radius by 8% of the height to leave a rim of track colour: at h=60
        // the knob radius is 30-4.8=25.2.
        float inset = h * 0.08f;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(on ? w - radius : radius, radius, radius - inset, paint);
    }

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }
}
