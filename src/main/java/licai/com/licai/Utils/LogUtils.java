package licai.com.licai.Utils;

import android.util.Log;

/**
 * Logging under one tag. A null message is logged as "null".
 */
public class LogUtils {
    private static final String TAG = "licai";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String msg, Exception e) {
        Log.e(TAG, String.valueOf(msg), e);
    }
}
