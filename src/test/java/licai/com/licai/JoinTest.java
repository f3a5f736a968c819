/*
 * Drives merchant joining and franchise joining through the app's own screens under Robolectric,
 * and checks both what the screens show and what the backend's JSON state holds. tap builds
 * MainActivity, switches tab if needed and taps an entry, then waits until a screen has started or
 * a new dialog with a message has appeared; each test hands that activity to next to get the
 * started screen. row finds a member's record in a backend table, and tests change such records
 * inside synchronized (backend) blocks to steer what the following request answers. The photo
 * helpers write small JPEGs and feed them to the form through the picture selector's album
 * listener or its camera screen; the merchant test then compares the uploaded bytes with each
 * file.
 */
package licai.com.licai;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorCameraEmptyActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import licai.com.licai.activity.AddDetailsActivity;
import licai.com.licai.activity.AddMerchantActivity;
import licai.com.licai.activity.JoinResActivity;
import licai.com.licai.activity.MainActivity;
import licai.com.licai.activity.ZhaoShangActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Merchant joining (MyFragment's 商家入驻: state, form, upload) and franchise joining (HomeFragment's
 * 招商加盟: state, levels, apply, result), through the app's screens on the backend stand-in.
 */
public class JoinTest extends AppTest {
    /** 王五, whose store application is in review in the seed. */
    private static final String WANGWU = "13800000003";

    /** MainActivity on the given tab (0 home, 3 my) after tapping item there; the reply's screen is started. */
    private MainActivity tap(int tab, int item) {
        // Any activity started while setup ran is taken off the queue here, so the check below
        // only sees a screen started by the tapped item.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).getNextStartedActivity();
        // Only tab 3 needs a tab click; any other value leaves the screen on the tab setup showed,
        // which callers use as home (0).
        if (tab == 3) {
            click(main, R.id.linear_my_mainActivity);
        }
        // The dialog showing before the tap is kept so the wait can tell a new dialog from the old
        // one by reference.
        Dialog before = ShadowDialog.getLatestDialog();
        click(main, item);
        // Either outcome ends the wait. peek rather than get leaves the started intent queued for
        // the caller's next().
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null
                || ShadowDialog.getLatestDialog() != before && dialogMessage() != null);
        return main;
    }

    /**
     * Maps the phone to member_id, then returns the first record in the table with that id, or
     * null when none matches. The refusal checks rely on the null.
     */
    private JsonObject row(String table, String phone) {
        int id = backend.member(phone).get("member_id").getAsInt();
        for (JsonElement e : backend.state().getAsJsonArray(table)) {
            if (e.getAsJsonObject().get("member_id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void merchantStateShowsTheApplicationAndARefusedOneIsDeleted() {
        // Every edit of backend state in these tests is made while holding this lock.
        synchronized (backend) {
            backend.member(WANGWU).addProperty("key", "wangwu-key");
        }
        logIn(WANGWU);
        AddDetailsActivity details = next(tap(3, R.id.linear_sjshangjia_myfragment), AddDetailsActivity.class);
        // The application in review gives the submitted-state title and the waiting message.
        assertEquals("申请提交成功", text(details, R.id.tv_state));
        assertEquals("您的入驻申请已提交，请等待审核", text(details, R.id.tv_msg));

        synchronized (backend) {
            // A joinin_state of 400 makes the details screen show the refusal title, with
            // joinin_message as its text, as the asserts below check.
            row("stores", WANGWU).addProperty("joinin_state", "400");
            row("stores", WANGWU).addProperty("joinin_message", "营业执照不清晰");
        }
        details = next(tap(3, R.id.linear_sjshangjia_myfragment), AddDetailsActivity.class);
        assertEquals("您的申请未通过后台审核", text(details, R.id.tv_state));
        assertEquals("营业执照不清晰", text(details, R.id.tv_msg));
        // Backing out of a refused application deletes the record and opens the empty form, which
        // next(details, AddMerchantActivity.class) checks.
        click(details, R.id.tv_back);
        // details is reassigned above and so isn't effectively final; this copy lets the method
        // reference capture it.
        AddDetailsActivity shown = details;
        waitUntil(shown::isFinishing);
        assertNull(row("stores", WANGWU));
        next(details, AddMerchantActivity.class);
        // With no application left, 商家入驻 opens the form.
        next(tap(3, R.id.linear_sjshangjia_myfragment), AddMerchantActivity.class);
    }

    /** Opens the picker behind view and turns its wheels to these positions (as a user's scroll does). */
    private static NumberPicker[] pick(Activity activity, int view, int... positions) {
        // Opens the picker, takes its three wheels, then sets the first positions.length wheels
        // from the left, one after another. setValue does not call the change listener, so it is
        // called by hand with the old and new values, letting a wheel refill the wheels to its
        // right before they are set. Example: pick(form, tv_address, 1, 1, 1) sets the province to
        // 1, which refills the cities; the city is then set to 1, which refills the districts; the
        // district is then set to 1.
        click(activity, view);
        ViewGroup wheels = (ViewGroup) picker().getChildAt(1);
        NumberPicker[] columns = new NumberPicker[3];
        for (int i = 0; i < 3; i++) {
            columns[i] = (NumberPicker) wheels.getChildAt(i);
        }
        for (int i = 0; i < positions.length; i++) {
            int old = columns[i].getValue();
            columns[i].setValue(positions[i]);
            shadowOf(columns[i]).getOnValueChangeListener().onValueChange(columns[i], old, positions[i]);
        }
        return columns;
    }

    /** The open picker: its button bar, then its wheels. */
    private static ViewGroup picker() {
        // The dialog content's first child is the picker layout: child 0 is the button bar
        // (confirm taps its child 2), child 1 the row of wheels.
        return (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Taps 确定 on the open picker. */
    private static void confirm() {
        ((ViewGroup) picker().getChildAt(0)).getChildAt(2).performClick();
    }

    /** A photo file the run made: a small JPEG of one colour. */
    private static File photo(String name, int color) throws IOException {
        // A 40×30 ARGB bitmap filled with one colour and written as a JPEG at quality 90 into the
        // app's cache directory under name + ".jpg".
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Taps a photo slot, then a button of its popup (拍照 or 相册); gives the screen the selector started. */
    private static Intent photoSource(AddMerchantActivity form, int slot, int button) throws InterruptedException {
        // The selector ignores a second start within 0.8 s (as a double tap).
        Thread.sleep(850);
        click(form, slot);
        // The slot's tap shows a popup window; its content holds the camera (btn_camera) and album
        // (btn_photo) buttons.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(button).performClick();
        // Takes the selector's start intent off the form's queue, so the next call sees only its
        // own start.
        return shadowOf(form).getNextStartedActivity();
    }

    /** 相册: the album hands the chosen file to the selector's result listener. */
    private static void pickPhoto(AddMerchantActivity form, int slot, File file) throws InterruptedException {
        // The album route: after checking which selector screen was started, it skips that screen
        // and hands a LocalMedia straight to the selector's static result listener. The path and
        // the compress path both point at the file, and the media is marked compressed.
        assertEquals("com.luck.picture.lib.PictureSelectorWeChatStyleActivity",
                photoSource(form, slot, R.id.btn_photo).getComponent().getClassName());
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCompressed(true);
        media.setCompressPath(file.getPath());
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Collections.singletonList(media)));
    }

    /**
     * 拍照: the selector's camera screen asks the camera app for a photo at a location; the camera
     * writes the file there and answers with the activity result.
     */
    private static void takePhoto(AddMerchantActivity form, int slot, File file) throws InterruptedException {
        Intent start = photoSource(form, slot, R.id.btn_camera);
        Application app = RuntimeEnvironment.getApplication();
        // The camera screen checks these permissions, and the capture intent needs an activity to
        // resolve to, so a camera app is registered for ACTION_IMAGE_CAPTURE.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        Activity selector = Robolectric.buildActivity(PictureSelectorCameraEmptyActivity.class, start).setup().get();
        // The camera screen starts the capture intent; its EXTRA_OUTPUT Uri is where the camera is
        // expected to write.
        Intent capture = shadowOf(selector).getNextStartedActivity();
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Reads of that Uri are answered with the file's bytes. The Supplier can't throw a checked
        // exception, so an IOException becomes an AssertionError.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(output, () -> {
            try {
                return new FileInputStream(file);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
        // RESULT_OK with an empty intent, as a camera gives after writing to the output Uri; the
        // screen then finishes.
        shadowOf(selector).receiveResult(capture, Activity.RESULT_OK, new Intent());
        waitUntil(selector::isFinishing);
    }

    private byte[] uploaded(JsonObject store, String key) throws IOException {
        // Opens the URL stored under key in the store record and returns every byte it serves.
        try (InputStream in = new URL(store.get(key).getAsString()).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void merchantApplicationSendsTheFormAndSixPhotos() throws Exception {
        logIn(PHONE);
        AddMerchantActivity form = next(tap(3, R.id.linear_sjshangjia_myfragment), AddMerchantActivity.class);
        // An empty submit stops at the first check, the name.
        click(form, R.id.tv_tijiao);
        assertEquals("请输入姓名", dialogMessage());
        type(form, R.id.et_name, "张三");
        type(form, R.id.et_phone, PHONE);
        type(form, R.id.et_shopName, "张三小吃");
        type(form, R.id.et_address, "中山东路1号");
        click(form, R.id.tv_tijiao);
        // With the text fields filled, the region is the next required field.
        assertEquals("请选择地址", dialogMessage());

        // Region: 河北省, 保定市, 莲池区 from assets/province.json; category 休闲娱乐 from the stand-in.
        NumberPicker[] region = pick(form, R.id.tv_address, 1, 1, 1);
        // After positions 1, 1, 1 the third wheel lists the districts of the chosen city, with
        // index 1 selected.
        assertArrayEquals(new String[]{"竞秀区", "莲池区", "满城区"}, region[2].getDisplayedValues());
        confirm();
        assertEquals("河北省-保定市-莲池区", text(form, R.id.tv_address));
        // The categories come with the stand-in's reply.
        waitUntil(() -> pick(form, R.id.tv_fenlei)[0].getDisplayedValues().length == 5);
        pick(form, R.id.tv_fenlei, 2);
        confirm();
        assertEquals("休闲娱乐", text(form, R.id.tv_fenlei));
        click(form, R.id.tv_tijiao);
        // Then the photos are checked, the ID front first.
        assertEquals("请上传身份证正面照片", dialogMessage());

        int[] slots = {R.id.img_zhengmian, R.id.img_fanmian, R.id.img_zhizhao, R.id.shop_img1, R.id.shop_img2, R.id.shop_img3};
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA};
        File[] files = new File[6];
        // Slot i gets file i, in the colour order above. Before the sixth photo, a submit must
        // still be refused for want of the three shop photos. Slot 2 (the licence) goes through
        // the camera; the others go through the album.
        for (int i = 0; i < 6; i++) {
            files[i] = photo("photo" + i, colors[i]);
            if (i == 5) {
                click(form, R.id.tv_tijiao);
                assertEquals("请上传三张店铺及门头照片", dialogMessage());
            }
            if (i == 2) { // the licence by camera, the others from the album
                takePhoto(form, slots[i], files[i]);
            } else {
                pickPhoto(form, slots[i], files[i]);
            }
        }
        click(form, R.id.tv_tijiao);
        // A successful submit closes the form and shows a toast.
        waitUntil(form::isFinishing);
        assertEquals("提交成功", toast());

        JsonObject store = row("stores", PHONE);
        assertEquals("张三小吃", store.get("store_name").getAsString());
        assertEquals(3, store.get("sc_id").getAsInt());
        assertEquals("河北省-保定市-莲池区", store.get("area_info").getAsString());
        assertEquals("中山东路1号", store.get("store_address").getAsString());
        // keys[i] is the field expected to hold slot i's upload, so the camera photo (i = 2) must
        // come back under mdty.
        String[] keys = {"idcard_z", "idcard_f", "mdty", "paying_money_certificate_explain", "mdte", "mdts"};
        for (int i = 0; i < 6; i++) {
            assertArrayEquals(keys[i], Files.readAllBytes(files[i].toPath()), uploaded(store, keys[i]));
        }
        // The application is now in review.
        AddDetailsActivity details = next(tap(3, R.id.linear_sjshangjia_myfragment), AddDetailsActivity.class);
        assertEquals("申请提交成功", text(details, R.id.tv_state));
    }

    @Test
    public void franchiseJoiningAppliesAndShowsTheResult() {
        logIn(PHONE);
        ZhaoShangActivity apply = next(tap(0, R.id.linear_zsjiameng_homefragment), ZhaoShangActivity.class);
        RadioGroup levels = apply.findViewById(R.id.rg_level_ZhaoShangActivity);
        // The level choices come with a reply; the wait ends once three radio buttons exist.
        waitUntil(() -> levels.getChildCount() == 3);
        click(apply, R.id.tv_tijiao_ZhaoShangActivity);
        assertEquals("请选择加盟级别", dialogMessage());
        assertTrue(((TextView) levels.getChildAt(1)).getText().toString().startsWith("市级代理"));
        // The second level is checked; it is saved as level_id 2 below.
        levels.check(levels.getChildAt(1).getId());
        click(apply, R.id.tv_tijiao_ZhaoShangActivity);
        assertEquals("请输入姓名", dialogMessage());
        type(apply, R.id.et_name_ZhaoShangActivity, "张三");
        type(apply, R.id.et_phone_ZhaoShangActivity, PHONE);
        type(apply, R.id.et_address_ZhaoShangActivity, "河北省石家庄市长安区中山东路1号");
        click(apply, R.id.tv_tijiao_ZhaoShangActivity);
        waitUntil(apply::isFinishing);
        assertEquals("提交成功", toast());
        JsonObject join = row("joins", PHONE);
        assertEquals(2, join.get("level_id").getAsInt());
        // A new application is stored with state "0".
        assertEquals("0", join.get("state").getAsString());

        // In review: the reply's message, no screen.
        MainActivity main = tap(0, R.id.linear_zsjiameng_homefragment);
        assertEquals("您的加盟申请已提交，请等待审核", dialogMessage());
        // In review the tap ends in a dialog and no screen is started.
        assertNull(shadowOf(main).getNextStartedActivity());

        synchronized (backend) {
            // State "1" gives the approved result screen; "2" below gives the refused one.
            join.addProperty("state", "1");
            join.addProperty("msg", "恭喜您成为市级代理");
        }
        JoinResActivity result = next(tap(0, R.id.linear_zsjiameng_homefragment), JoinResActivity.class);
        assertEquals("您的申请已通过后台审核", text(result, R.id.tv_state));
        assertEquals("恭喜您成为市级代理", text(result, R.id.tv_msg));
        click(result, R.id.tv_back);
        // After an approval, back finishes at once and opens the application form.
        assertTrue(result.isFinishing());
        next(result, ZhaoShangActivity.class);

        synchronized (backend) {
            join.addProperty("state", "2");
            join.addProperty("msg", "资料不全");
        }
        result = next(tap(0, R.id.linear_zsjiameng_homefragment), JoinResActivity.class);
        assertEquals("您的申请未通过后台审核", text(result, R.id.tv_state));
        assertEquals("资料不全", text(result, R.id.tv_msg));
        click(result, R.id.tv_back);
        // Same effectively-final copy as in the merchant test, for the method reference.
        JoinResActivity refused = result;
        waitUntil(refused::isFinishing);
        // A refused franchise application is deleted when the result screen is left.
        assertNull(row("joins", PHONE));
        next(result, ZhaoShangActivity.class);
    }
}
