package licai.com.licai.Utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Keyboard work-around for screens drawn under the status bar, where adjustResize does not
 * shrink the content: it sets the content's height to the part of the window the keyboard
 * leaves visible.
 */
public class AndroidBug54971Workaround {
    private final View content;
    private final Activity activity;
    private int usableHeightPrevious;

    public static void assistActivity(View content, Activity activity) {
        new AndroidBug54971Workaround(content, activity);
    }

    private AndroidBug54971Workaround(View content, Activity activity) {
        this.content = content;
        this.activity = activity;
        content.getViewTreeObserver().addOnGlobalLayoutListener(this::resizeContent);
    }

    private void resizeContent() {
        Rect visible = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visible);
        int[] location = new int[2];
        content.getLocationOnScreen(location);
        int usableHeight = visible.bottom - location[1];
        // No visible frame yet (not laid out): leave the height as it is.
        if (usableHeight > 0 && usableHeight != usableHeightPrevious) {
            ViewGroup.LayoutParams params = content.getLayoutParams();
            params.height = usableHeight;
            content.requestLayout();
            usableHeightPrevious = usableHeight;
        }
    }
}
