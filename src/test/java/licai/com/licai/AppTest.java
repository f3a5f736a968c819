package licai.com.licai;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.base.config.BPConfig;
import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.Backend;
import licai.com.licai.model.UserInfo;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test gets a fresh backend stand-in on 127.0.0.1 with BPConfig pointed at it, and helpers
 * to wait for its answers on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** Seed member 张三, who has orders, vouchers, a card and a team. */
    protected static final String PHONE = "13800000001";
    protected Backend backend;

    @Before
    public void startBackend() {
        backend = Backend.start();
        BPConfig.BASE_URL = backend.baseUrl();
        ((LCApplication) RuntimeEnvironment.getApplication()).init();
    }

    @After
    public void stopBackend() {
        backend.stop();
        // Glide keeps the first test's application and threads; each test starts it anew.
        Glide.tearDown();
    }

    /**
     * Runs the main looper until the condition holds (the backend answers on other threads; the
     * real Alipay SDK takes some seconds to give up).
     */
    protected static void waitUntil(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    /** Runs the main looper for this long, for answers that are to come and do no harm. */
    protected static void runFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** Logs in as a seed member, as a saved login would at the start. */
    protected UserInfo logIn(String phone) {
        JsonObject member = backend.member(phone);
        UserInfo user = new UserInfo();
        user.setKey(member.get("key").getAsString());
        user.setUsername(phone);
        LCApplication.setUserInfo(user);
        return user;
    }

    /** Drops the stand-in's rows of a table whose field has this value. */
    protected void drop(String table, String field, String value) {
        synchronized (backend) {
            JsonArray rows = backend.state().getAsJsonArray(table);
            for (int k = rows.size() - 1; k >= 0; k--) {
                if (rows.get(k).getAsJsonObject().get(field).getAsString().equals(value)) {
                    rows.remove(k);
                }
            }
        }
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The screen the activity started last, created and resumed. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The message of the latest initReturnBack dialog, or null. */
    protected static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(com.base.R.id.base_dialog_message);
        return message == null ? null : message.getText().toString();
    }
}
