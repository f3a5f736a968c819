package licai.com.licai.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import licai.com.licai.activity.MainActivity;
import licai.com.licai.activity.PaySuccessActivity;

/**
 * Screen jumps shared by several screens.
 */
public class IntentUtil {

    public static void goPaySuccess(Context context) {
        start(context, new Intent(context, PaySuccessActivity.class));
    }

    /**
     * Brings the existing main screen forward (its onNewIntent shows the home tab).
     */
    public static void goMain(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        start(context, intent);
    }

    /**
     * Opens the dialler with the number filled in.
     */
    public static void goCallPhone(Context context, String phone) {
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
