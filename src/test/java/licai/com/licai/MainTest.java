/*
 * Exercises MainActivity under Robolectric: switching tabs, pressing back twice to exit, the
 * update prompt with its download and install intent, and the My tab with its profile and logout.
 * The static tables share one index order, so index k gives a tab's click target, icon, label,
 * selected and unselected icon, and fragment class. mainScreen logs in before it builds the
 * screen. assertTab checks all four tabs against the selected one, and updateDialog waits for the
 * update AlertDialog and checks its message before returning it.
 */
package licai.com.licai;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.base.util.LoginManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.zip.ZipFile;

import licai.com.licai.activity.LoginActivity;
import licai.com.licai.activity.MainActivity;
import licai.com.licai.fragment.HomeFragment;
import licai.com.licai.fragment.MyFragment;
import licai.com.licai.fragment.SchoolFragment;
import licai.com.licai.fragment.ShareFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen: its four tabs, back twice to exit, the update check with its download, and
 * the My tab with log out.
 */
public class MainTest extends AppTest {
    private static final int[] TABS = {R.id.linear_home_mainActivity, R.id.linear_school_mainActivity,
            R.id.linear_share_mainActivity, R.id.linear_my_mainActivity};
    private static final int[] ICONS = {R.id.img_home_mainActivity, R.id.img_school_mainActivity,
            R.id.img_share_mainActivity, R.id.img_my_mainActivity};
    private static final int[] TEXTS = {R.id.tv_home_mainActivity, R.id.tv_school_mainActivity,
            R.id.tv_share_mainActivity, R.id.tv_my_mainActivity};
    /**
     * Row k is {selected icon, unselected icon}; assertTab takes column 0 for the selected tab.
     */
    private static final int[][] MIPMAPS = {{R.mipmap.home, R.mipmap.home_unselected},
            {R.mipmap.school, R.mipmap.school_unselected}, {R.mipmap.share, R.mipmap.share_unselected},
            {R.mipmap.my, R.mipmap.my_unselected}};
    private static final Class<?>[] FRAGMENTS = {HomeFragment.class, SchoolFragment.class, ShareFragment.class, MyFragment.class};

    private MainActivity mainScreen() {
        logIn(PHONE);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Fragment fragment(MainActivity main, Class<?> type) {
        // Returns the first fragment of the given class, or null if the manager holds none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        return null;
    }

    private static void assertTab(MainActivity main, int selected) {
        for (int k = 0; k < 4; k++) {
            boolean on = k == selected;
            ImageView icon = main.findViewById(ICONS[k]);
            // Example: with selected = 2, tab 2 must show R.mipmap.share in appThemeColor, and the
            // other three their _unselected icons in hometextcolor.
            assertEquals(MIPMAPS[k][on ? 0 : 1], shadowOf(icon.getDrawable()).getCreatedFromResId());
            assertEquals(ContextCompat.getColor(main, on ? R.color.appThemeColor : R.color.hometextcolor),
                    ((TextView) main.findViewById(TEXTS[k])).getCurrentTextColor());
            Fragment f = fragment(main, FRAGMENTS[k]);
            // A tab that was never opened may have no fragment at all, so for unselected tabs null
            // passes as well as hidden.
            if (on) assertTrue(FRAGMENTS[k].getSimpleName(), f.isVisible());
            else assertTrue(FRAGMENTS[k].getSimpleName(), f == null || f.isHidden());
        }
    }

    /** The update dialog, once the check has answered. */
    private static AlertDialog updateDialog() {
        // A one-element array lets the lambda hand back what it found; the last showing
        // AlertDialog in the shown list wins.
        AlertDialog[] found = new AlertDialog[1];
        waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof AlertDialog && d.isShowing()) found[0] = (AlertDialog) d;
            }
            return found[0] != null;
        });
        assertEquals("检测到新版本，是否下载？", ((TextView) found[0].findViewById(android.R.id.message)).getText().toString());
        return found[0];
    }

    @Test
    public void fourTabsSwitch() {
        MainActivity main = mainScreen();
        assertTab(main, 0);
        // The order 1, 2, 3, 0 ends back on home, so leaving each tab is covered as well as
        // entering it.
        for (int tab : new int[]{1, 2, 3, 0}) {
            click(main, TABS[tab]);
            assertTab(main, tab);
        }
    }

    @Test
    public void backTwiceExits() {
        MainActivity main = mainScreen();
        // The first back only shows a toast and keeps the screen.
        main.onBackPressed();
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        AccountTest.assertExits(main::onBackPressed);
        assertTrue(main.isFinishing());
        // once destroyed, the screen no longer takes the download's progress broadcasts
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(main);
        // Once destroyed, the screen must have no receiver left for this intent action.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent("123")));
    }

    @Test
    public void updateCheckDownloadsAndInstallsOrCloses() throws Exception {
        synchronized (backend) {
            // The backend now reports version 1.1, so the check offers an update and the screen
            // later shows that version.
            backend.state().getAsJsonObject("app").addProperty("version", "1.1");
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // as on a device, the public Download folder lies inside external storage
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The external storage root is set to the Download folder's parent, so the public Download
        // folder lies inside it.
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        MainActivity main = mainScreen();
        updateDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work queued on the main thread by the button's click.
        shadowOf(Looper.getMainLooper()).idle();
        TextView button = main.findViewById(R.id.firstBtn);
        assertEquals("发现新版本1.1", ((TextView) main.findViewById(R.id.te_banben)).getText().toString());
        // When done, the button reads 下载完成, the percent reads 100%, and the progress line is gone.
        waitUntil(() -> "下载完成".equals(button.getText().toString()));
        assertEquals("下载中(100%)", ((TextView) main.findViewById(R.id.tv_percent)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.line_dowm).getVisibility());
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().endsWith("/%E4%B8%83%E6%9C%881.apk"));
        File apk = new File(downloads, "七月1.apk");
        // The downloaded file must open as a zip that holds version.txt.
        try (ZipFile zip = new ZipFile(apk)) {
            assertNotNull(zip.getEntry("version.txt"));
        }

        // declining closes the screen
        ShadowDialog.reset();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        updateDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Declining the update finishes the screen.
        assertTrue(again.isFinishing());
    }

    @Test
    public void myTabShowsTheMemberAndLogsOut() {
        MainActivity main = mainScreen();
        click(main, R.id.linear_my_mainActivity);
        TextView name = main.findViewById(R.id.tv_name_myfragment);
        waitUntil(() -> "张三".equals(name.getText().toString()));
        assertEquals("金卡会员", ((TextView) main.findViewById(R.id.level_name)).getText().toString());
        ImageView head = main.findViewById(R.id.cimg_head_myfragment);
        // The default head image is replaced once the avatar has loaded.
        waitUntil(() -> head.getDrawable() != null && shadowOf(head.getDrawable()).getCreatedFromResId() != R.mipmap.head);

        // the confirm dialog: cancel keeps the login, confirm clears it
        click(main, R.id.tv_tuichu_myfragment);
        assertEquals("确定退出登录？", dialogMessage());
        // The left button cancels: the dialog closes and the user info stays.
        ShadowDialog.getLatestDialog().findViewById(com.base.R.id.base_dialog_left).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(LCApplication.getUserInfo());
        click(main, R.id.tv_tuichu_myfragment);
        // The right button confirms: the screen opens login and finishes.
        ShadowDialog.getLatestDialog().findViewById(com.base.R.id.base_dialog_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        next(main, LoginActivity.class);
        assertTrue(main.isFinishing());
        // Logout clears both the app's in-memory user and the stored user info.
        assertNull(LCApplication.getUserInfo());
        assertNull(LoginManager.getInstance().readUserInfo());
    }
}
