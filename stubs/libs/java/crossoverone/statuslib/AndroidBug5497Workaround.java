/*
 * Stand-in for crossoverone statuslib (not served by the registry): only the members this app
 * calls.
 */
package crossoverone.statuslib;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * With a window drawn under the status bar, adjustResize does not shrink the content when the
 * keyboard opens. This resizes the content's child to the visible frame instead.
 */
public class AndroidBug5497Workaround {
    private final Activity activity;
    private final View child;
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        this.activity = activity;
        FrameLayout content = activity.findViewById(android.R.id.content);
        child = content.getChildAt(0);
        child.getViewTreeObserver().addOnGlobalLayoutListener(this::resizeChild);
    }

    private void resizeChild() {
        Rect r = new Rect();
        child.getWindowVisibleDisplayFrame(r);
        boolean underStatusBar = (activity.getWindow().getDecorView().getSystemUiVisibility()
                & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0;
        int usableHeightNow = underStatusBar ? r.bottom : r.height();
        if (usableHeightNow == usableHeightPrevious) {
            return;
        }
        int fullHeight = child.getRootView().getHeight();
        // More than a quarter hidden means the keyboard is open.
        boolean keyboardShown = fullHeight - usableHeightNow > fullHeight / 4;
        child.getLayoutParams().height = keyboardShown ? usableHeightNow : ViewGroup.LayoutParams.MATCH_PARENT;
        child.requestLayout();
        usableHeightPrevious = usableHeightNow;
    }
}
