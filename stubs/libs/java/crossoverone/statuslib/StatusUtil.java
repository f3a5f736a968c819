/*
 * Stand-in for crossoverone statuslib (not served by the registry): only the members this app
 * calls.
 */
package crossoverone.statuslib;

import android.app.Activity;
import android.view.View;

public class StatusUtil {

    /**
     * Sets the status bar's colour.
     */
    public static void setUseStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    /**
     * isTransparent lets the content draw under the status bar; isBlack gives dark status-bar
     * icons and text.
     */
    public static void setSystemStatus(Activity activity, boolean isTransparent, boolean isBlack) {
        int flags = 0;
        if (isTransparent) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (isBlack) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }
}
