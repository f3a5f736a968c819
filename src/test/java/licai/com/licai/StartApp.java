/*
 * Walks the app from its launch screen through each screen it starts, for a person to inspect
 * instead of asserting anything. The backend's base URL is written into BPConfig.BASE_URL before
 * the first activity is built, so every request goes to it. For each screen, start polls for up to
 * 5 seconds, answering permission requests and running the main looper, until an intent with a
 * component appears. show() then prints that screen's visible texts and saves its image, and the
 * next activity is built from the intent. The walk ends at the first screen that starts nothing
 * within 5 seconds.
 */
package licai.com.licai;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.config.BPConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import backend.Backend;
import licai.com.licai.activity.LodingActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (the host's part): starts the backend stand-in on 127.0.0.1, launches
 * LodingActivity as the system would, answers each permission request with "allow", and follows
 * every screen that opens, printing its name and texts and saving it as target/screens/N-Name.png.
 * Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Backend backend = Backend.start();
        BPConfig.BASE_URL = backend.baseUrl();
        Activity activity = Robolectric.buildActivity(LodingActivity.class).setup().get();
        for (int n = 1; activity != null; n++) {
            ShadowActivity screen = shadowOf(activity);
            Intent next = null;
            ShadowActivity.PermissionsRequest answered = null;
            // answered holds the last request handled, compared by identity, so one request is
            // never answered twice while polling.
            for (long end = System.currentTimeMillis() + 5000; next == null && System.currentTimeMillis() < end; ) {
                ShadowActivity.PermissionsRequest asked = screen.getLastRequestedPermission();
                if (asked != null && asked != answered) {
                    answered = asked;
                    shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
                    int[] allowed = new int[asked.requestedPermissions.length];
                    Arrays.fill(allowed, PackageManager.PERMISSION_GRANTED);
                    // Grants in the application's shadow first, then reports PERMISSION_GRANTED
                    // for every requested permission.
                    activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, allowed);
                }
                shadowOf(Looper.getMainLooper()).idle();
                next = screen.getNextStartedActivity();
                if (next != null && next.getComponent() == null) {
                    next = null; // the system's permission dialog, answered above
                }
                // The pause between looper runs gives replies from other threads time to arrive.
                Thread.sleep(50);
            }
            show(n, activity);
            // The class is loaded from the intent's component name; asSubclass rejects a class
            // that is not an Activity.
            activity = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        backend.stop();
    }

    private static void show(int n, Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        StringBuilder texts = new StringBuilder();
        View root = activity.getWindow().getDecorView();
        collect(root, texts);
        System.out.println("== " + name + ":" + texts);
        // Sizes are kept at least 1 because createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, n + "-" + name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View view, StringBuilder texts) {
        // Invisible subtrees are skipped whole; visible TextViews with empty text add nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
