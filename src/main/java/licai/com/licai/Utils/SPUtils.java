package licai.com.licai.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values in the app's SharedPreferences file.
 */
public class SPUtils {
    private static final String FILE_NAME = "licai_sp";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveStringData(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getStringData(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }
}
