/*
 * Robolectric tests that drive the app's points screens against a backend whose JSON state the
 * tests seed and read back. Each test logs in, builds an activity, clicks through to the screens
 * it opens, and polls with waitUntil until the rows, toasts or dialogs from the backend's replies
 * appear. The private helpers do the view work: they lay a window out at a fixed 1080 by 8000 size
 * so lists bind their rows, walk visible views in layout order to find a text or gather a column
 * of texts sharing an id, and tap the nearest clickable ancestor. Point balances and orders are
 * checked in backend.state() or backend.member(PHONE), not on screen.
 */
package licai.com.licai;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.platform.app.InstrumentationRegistry;

import com.base.config.BPConfig;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import licai.com.licai.activity.AddAddressActivity;
import licai.com.licai.activity.ContractActivity;
import licai.com.licai.activity.ExchangeReelActivity;
import licai.com.licai.activity.IntegralDetailsActivity;
import licai.com.licai.activity.IntegralExchangeActivity;
import licai.com.licai.activity.IntegralGoodsActivity;
import licai.com.licai.activity.JiFenDetailsActivity;
import licai.com.licai.activity.MainActivity;
import licai.com.licai.activity.MyAddressActivity;
import licai.com.licai.activity.MyExchangeActivity;
import licai.com.licai.activity.MyJiFenActivity;
import licai.com.licai.activity.MyScoresActivity;
import licai.com.licai.activity.OrderSettlementActivity;
import licai.com.licai.activity.ShareActivity;
import licai.com.licai.activity.TaskActivity;
import licai.com.licai.activity.UserInfoActivity;
import licai.com.licai.activity.VoucherAllActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The points side: the points mall and exchanges, addresses, points records, scrolls, vouchers,
 * tasks and invitations, each from the screen the user comes from, on the backend stand-in.
 */
public class PointsTest extends AppTest {

    @Test
    public void pointsMallListsByCategoryKeywordAndPoints() {
        logIn(PHONE);
        // No ad, and a group of two prizes.
        drop("advs", "ap", "points");
        drop("point_goods", "pgoods_name", "蜂蜜");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.linear_jfduihuan_homefragment);
        IntegralExchangeActivity mall = next(main, IntegralExchangeActivity.class);
        // Waits for one category name and two goods names together, so the categories and their
        // goods lists have all been bound.
        waitUntil(() -> find(mall, "生活日用") != null && find(mall, "蓝牙耳机") != null && find(mall, "茶叶") != null);

        tap(find(mall, "生活日用"));
        IntegralGoodsActivity goods = next(mall, IntegralGoodsActivity.class);
        // Each click on the sort control flips the order, so the second click brings back the
        // first order.
        waitUntil(() -> column(goods, R.id.tv_name).equals(List.of("保温杯", "雨伞", "毛巾礼盒")));
        click(goods, R.id.linear_paixu_IntegralGoodsActivity);
        waitUntil(() -> column(goods, R.id.tv_name).equals(List.of("毛巾礼盒", "雨伞", "保温杯")));
        click(goods, R.id.linear_paixu_IntegralGoodsActivity);
        waitUntil(() -> column(goods, R.id.tv_name).equals(List.of("保温杯", "雨伞", "毛巾礼盒")));

        // "更多" lists every category; a keyword search only the matching goods.
        tap(find(mall, "更多"));
        IntegralGoodsActivity all = next(mall, IntegralGoodsActivity.class);
        // The expected count is taken from the backend's point_goods array, so it follows whatever
        // rows the drop calls above left.
        waitUntil(() -> column(all, R.id.tv_name).size() == backend.state().getAsJsonArray("point_goods").size());
        click(mall, R.id.serach);
        // An empty keyword is refused with a toast and opens no screen.
        assertEquals("请输入您要搜索的内容", toast());
        assertNull(shadowOf(mall).getNextStartedActivity());
        type(mall, R.id.key_word, "礼盒");
        click(mall, R.id.serach);
        IntegralGoodsActivity found = next(mall, IntegralGoodsActivity.class);
        // The keyword matches goods whose names contain it in any category, giving two results.
        waitUntil(() -> column(found, R.id.tv_name).equals(List.of("毛巾礼盒", "坚果礼盒")));
    }

    @Test
    public void goodsAreExchangedForPointsToAPickedAddress() {
        logIn(PHONE);
        IntegralExchangeActivity mall = Robolectric.buildActivity(IntegralExchangeActivity.class).setup().get();
        OrderSettlementActivity settle = exchange(mall, "蓝牙耳机");
        waitUntil(() -> find(settle, "800积分") != null);
        // Submitting before any address is chosen is refused with a toast.
        click(settle, R.id.tv_submit_OrderSettlementActivity);
        assertEquals("请选择收货地址", toast());

        click(settle, R.id.linear_address_OrderSettlementActivity);
        // The request intent is peeked and kept because receiveResult below needs it to match the
        // result to its request.
        Intent pick = shadowOf(settle).peekNextStartedActivityForResult().intent;
        MyAddressActivity addresses = next(settle, MyAddressActivity.class);
        waitUntil(() -> find(addresses, "中山东路100号") != null);
        tap(find(addresses, "中山东路100号"));
        assertTrue(addresses.isFinishing());
        // The picked address is passed back by hand, with the result code and intent the address
        // list set when it finished.
        shadowOf(settle).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertNotNull(find(settle, "中山东路100号"));

        click(settle, R.id.tv_submit_OrderSettlementActivity);
        waitUntil(() -> "兑换成功".equals(toast()) && settle.isFinishing());
        // Worked numbers: the member starts with 1200.00 points, and 1200.00 − 800 = 400.00.
        assertEquals("400.00", points());
        JsonArray orders = backend.state().getAsJsonArray("point_orders");
        // The two orders already held stay first, so the new one is at index 2.
        assertEquals(3, orders.size());
        assertEquals(800, orders.get(2).getAsJsonObject().get("point_allpoint").getAsInt());

        // The mall still holds the points it loaded; the stand-in refuses what they no longer cover.
        exchange(mall, "蓝牙耳机");
        waitUntil(() -> "您的积分不足，无法兑换".equals(dialogMessage()));
        // The refused exchange leaves the balance at 400.00.
        assertEquals("400.00", points());
    }

    @Test
    public void addressesAreAddedAndEdited() {
        logIn(PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.linear_my_mainActivity);
        click(main, R.id.tv_updateUser_myfragment);
        UserInfoActivity info = next(main, UserInfoActivity.class);
        click(info, R.id.tv_shouhuo_UserInfoActivity);
        // A controller is kept for the address list so it can be paused and resumed later to bring
        // in the new address.
        ActivityController<MyAddressActivity> list = Robolectric.buildActivity(MyAddressActivity.class,
                shadowOf(info).getNextStartedActivity()).setup();
        MyAddressActivity addresses = list.get();
        waitUntil(() -> find(addresses, "中山东路100号") != null);

        click(addresses, R.id.linear_address_MyAddressActivity);
        AddAddressActivity add = next(addresses, AddAddressActivity.class);
        type(add, R.id.et_name_AddAddressActivity, "李四");
        type(add, R.id.et_area_AddAddressActivity, "河北省 保定市");
        type(add, R.id.et_address_AddAddressActivity, "东风路1号");
        click(add, R.id.tv_save_AddAddressActivity);
        // Name, area and address are filled but the phone is empty, and saving is refused with a
        // dialog.
        assertEquals("手机号不能为空", dialogMessage());
        type(add, R.id.et_phone_AddAddressActivity, "13900000009");
        click(add, R.id.tv_save_AddAddressActivity);
        waitUntil(add::isFinishing);
        assertEquals("保存成功", toast());
        // Cycling the list through pause and resume is what brings the saved address onto it.
        list.pause().resume();
        waitUntil(() -> find(addresses, "东风路1号") != null);

        tap(find(addresses, "东风路1号"));
        AddAddressActivity edit = next(addresses, AddAddressActivity.class);
        // The edit screen opens filled with the row's saved name.
        assertEquals("李四", ((TextView) edit.findViewById(R.id.et_name_AddAddressActivity)).getText().toString());
        type(edit, R.id.et_address_AddAddressActivity, "东风路2号");
        click(edit, R.id.tv_save_AddAddressActivity);
        waitUntil(edit::isFinishing);
        JsonArray rows = backend.state().getAsJsonArray("addresses");
        // One address held before plus the one added makes 2; the edit changes the second row in
        // place instead of adding a third.
        assertEquals(2, rows.size());
        assertEquals("东风路2号", rows.get(1).getAsJsonObject().get("address").getAsString());
    }

    @Test
    public void myExchangesAreListedByState() {
        logIn(PHONE);
        MyExchangeActivity exchanges = my(R.id.linear_wodedh_myfragment, MyExchangeActivity.class);
        TabLayout tabs = exchanges.findViewById(R.id.tablayout_MyExchangeActivity);
        // Tab 0 lists both orders and tabs 1 and 2 one each; order numbers are shown after the
        // "订单编号:" prefix.
        String[][] expected = {{"66000000000000000001", "66000000000000000002"}, {"66000000000000000001"}, {"66000000000000000002"}};
        for (int i = 0; i < 3; i++) {
            tabs.getTabAt(i).select();
            // The fragment at the tab's index is used as the root so rows from the other pages are
            // not counted.
            Fragment page = exchanges.getSupportFragmentManager().getFragments().get(i);
            List<String> want = new ArrayList<>();
            for (String sn : expected[i]) {
                want.add("订单编号:" + sn);
            }
            waitUntil(() -> column(exchanges, page.getView(), R.id.tv_ordernum).equals(want));
        }
    }

    @Test
    public void myPointsWithMonthlyRecordsAndLog() {
        logIn(PHONE);
        MyJiFenActivity summary = my(R.id.linear_jifen_myfragment, MyJiFenActivity.class);
        waitUntil(() -> find(summary, "1200.00") != null);
        // The summary shows 1200.00 available and 1380.00 in total.
        assertEquals("1380.00", text(summary, R.id.tv_Zshouyi_MyJiFenActivity));

        click(summary, R.id.tv_JFmingxi_MyJiFenActivity);
        JiFenDetailsActivity records = next(summary, JiFenDetailsActivity.class);
        waitUntil(() -> column(records, R.id.tv_name).size() == 8);
        click(records, R.id.year_month_show);
        // The year-month picker is a dialog fragment found by its "YEAR_MONTH" tag.
        Dialog picker = ((DialogFragment) records.getSupportFragmentManager().findFragmentByTag("YEAR_MONTH")).getDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), NumberPicker.class, wheels);
        // The wheels are gathered in layout order: the first is the year, the second the month.
        wheels.get(0).setValue(2020);
        wheels.get(1).setValue(4);
        tap(find(picker.getWindow().getDecorView(), "确定"));
        // After April 2020 is confirmed, only that month's two records remain, one spent and one
        // earned.
        waitUntil(() -> column(records, R.id.tv_name).equals(List.of("兑换数据线", "邀请好友注册奖励")));
        assertEquals(List.of("-50.00", "+10.00"), column(records, R.id.tv_state));

        MyScoresActivity scores = my(R.id.my_scores, MyScoresActivity.class);
        waitUntil(() -> "1200.00".equals(text(scores, R.id.available)));
        assertEquals("1380.00", text(scores, R.id.count));
        click(scores, R.id.scores_detail);
        IntegralDetailsActivity log = next(scores, IntegralDetailsActivity.class);
        // The log shows the same 8 records as the monthly list, starting with a +57.00 reward.
        waitUntil(() -> column(log, R.id.tv_record_title).size() == 8);
        assertEquals("推荐商户入驻奖励", column(log, R.id.tv_record_title).get(0));
        assertEquals("+57.00", column(log, R.id.tv_record_money).get(0));
    }

    @Test
    public void recordsArePagedToTheLastPage() {
        logIn(PHONE);
        // The rows are added to the backend's points_log while holding the backend's lock.
        synchronized (backend) {
            // The 17 rows are dated 2020-03-01 to 2020-03-17 and, with the 8 already held, make
            // 25.
            for (int k = 0; k < 17; k++) {
                JsonObject row = new JsonObject();
                row.addProperty("pl_id", 100 + k);
                row.addProperty("member_id", 1);
                row.addProperty("pl_points", "3.00");
                row.addProperty("pl_desc", "测试奖励" + k);
                row.addProperty("type", "test");
                row.addProperty("pl_addtime", String.format("2020-03-%02d 10:00:00", k + 1));
                backend.state().getAsJsonArray("points_log").add(row);
            }
        }
        JiFenDetailsActivity records = Robolectric.buildActivity(JiFenDetailsActivity.class).setup().get();
        // 25 records, 10 a page: laying the whole list out asks for pages 2 and 3, then stops.
        waitUntil(() -> column(records, R.id.tv_name).size() == 25);
        // The row dated 2020-03-01 is expected last, at index 24.
        assertEquals("测试奖励0", column(records, R.id.tv_name).get(24));
    }

    @Test
    public void scrollsAreBoughtWithPointsOrAPayment() {
        logIn(PHONE);
        ExchangeReelActivity reel = my(R.id.linear_duihuan, ExchangeReelActivity.class);
        click(reel, R.id.radio_high);
        click(reel, R.id.tv_go);
        View pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Confirming before a payment method is chosen gives a toast and creates no scroll order.
        pay.findViewById(R.id.util_pay_confirm).performClick();
        assertEquals("请选择支付方式", toast());
        assertEquals(0, backend.state().getAsJsonArray("reel_orders").size());

        // The popup's content view is laid out on its own so its rows can be found and tapped.
        tap(find(laidOut(pay), "支付宝支付"));
        pay.findViewById(R.id.util_pay_confirm).performClick();
        waitUntil(() -> backend.state().getAsJsonArray("reel_orders").size() == 1);
        JsonObject order = backend.state().getAsJsonArray("reel_orders").get(0).getAsJsonObject();
        // Choosing Alipay only records an unpaid order (pay_state 0) of 999.00.
        assertEquals(0, order.get("pay_state").getAsInt());
        assertEquals("999.00", order.get("amount").getAsString());

        click(reel, R.id.tv_go);
        // The popup is reopened and paid this time with points.
        tap(find(laidOut(pay), "ESP优惠卷兑换"));
        pay.findViewById(R.id.util_pay_confirm).performClick();
        waitUntil(() -> "兑换成功，您已升级为钻石会员".equals(dialogMessage()));
        // Worked numbers: 1200.00 − 999.00 = 201.00, and the member's level_id becomes 4.
        assertEquals("201.00", points());
        assertEquals(4, backend.member(PHONE).get("level_id").getAsInt());

        click(reel, R.id.radio_contract);
        click(reel, R.id.tv_go);
        ContractActivity contract = next(reel, ContractActivity.class);
        // The contract option opens ContractActivity, and the test waits for its picture to load.
        waitUntil(() -> loaded(contract, contract.findViewById(R.id.img_contract_ContractActivity)));
    }

    @Test
    public void vouchersAreListedByState() {
        logIn(PHONE);
        VoucherAllActivity vouchers = my(R.id.wallet, VoucherAllActivity.class);
        TabLayout tabs = vouchers.findViewById(R.id.tablayout_VoucherAllActivity);
        // Tab 0 lists two vouchers and tabs 1 and 2 one each, by store name.
        String[][] expected = {{"老街火锅", "通用券"}, {"悦享酒店"}, {"星光KTV"}};
        for (int i = 0; i < 3; i++) {
            tabs.getTabAt(i).select();
            Fragment page = vouchers.getSupportFragmentManager().getFragments().get(i);
            List<String> want = List.of(expected[i]);
            waitUntil(() -> column(vouchers, page.getView(), R.id.name_store).equals(want));
        }
        tabs.getTabAt(0).select();
        // Back on the first tab, the store picture in the row holding "老街火锅" must be a downloaded
        // one.
        waitUntil(() -> find(vouchers, "老街火锅") != null
                && loaded(vouchers, row(find(vouchers, "老街火锅")).findViewById(R.id.stroe_img)));
    }

    @Test
    public void tasksSignInByShakingAndCreditShares() throws InterruptedException {
        logIn(PHONE);
        // An accelerometer is added to the shadow sensor manager before the task screen opens, so
        // a lookup for one finds it.
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.promotion_page);
        TaskActivity tasks = next(main, TaskActivity.class);
        // The three tasks show +2, +50 and +0 points.
        waitUntil(() -> column(tasks, R.id.util_task_point).equals(List.of("+2", "+50", "+0")));

        shake(sensors, accelerometer);
        waitUntil(() -> "签到成功，获得1.00积分".equals(dialogMessage()));
        // The first shake signs in: 1200.00 + 1.00 = 1201.00.
        assertEquals("1201.00", points());
        // The success message is closed first: a refusal is not shown over it.
        ShadowDialog.getLatestDialog().findViewById(com.base.R.id.base_dialog_right).performClick();
        shake(sensors, accelerometer);
        waitUntil(() -> "今天已经签到过了".equals(dialogMessage()));
        // The second shake on the same day is refused and the balance stays 1201.00.
        assertEquals("1201.00", points());

        tap(find(tasks, "分享到朋友圈"));
        // With no WeChat client the share shows a toast, yet the task still credits +2, giving
        // 1203.00.
        assertEquals("您还未安装微信客户端", toast());
        waitUntil(() -> "1203.00".equals(points()));

        tap(find(tasks, "推荐商户入驻"));
        ShareActivity share = next(tasks, ShareActivity.class);
        // The invite screen shows the member's code.
        waitUntil(() -> "ZS1001".equals(text(share, R.id.tv_code)));
        // A long click opens a popup whose save button writes the picture under external storage.
        share.findViewById(R.id.long_click).performLongClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        File saved = new File(Environment.getExternalStorageDirectory(), "mypicture/con/share_img.jpg");
        popup.findViewById(R.id.save_img).performClick();
        waitUntil(saved::exists);

        // The list asked for again on resume fails: the spinner stops all the same.
        BPConfig.BASE_URL = backend.baseUrl() + "down/";
        SwipeRefreshLayout spinner = tasks.findViewById(com.base.R.id.SwipeRefreshLayout_RefreshRecyclerView);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(tasks);
        // Resuming the task screen asks for its list again, and idling the main looper runs what
        // the resume posted.
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil(() -> !spinner.isRefreshing());
    }

    @Test
    public void shareTabShowsAndSavesTheInvitation() {
        logIn(PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.linear_share_mainActivity);
        // The share tab shows the invite code and loads a QR picture before the save button is
        // used.
        waitUntil(() -> "ZS1001".equals(text(main, R.id.tv_code)));
        waitUntil(() -> loaded(main, main.findViewById(R.id.qr_code)));
        File saved = new File(Environment.getExternalStorageDirectory(), "mypicture/con/share_img.jpg");
        click(main, R.id.save_code_bt);
        waitUntil(saved::exists);
        // A saved file of zero length would not count, so the file must hold some bytes.
        assertTrue(saved.length() > 0);
    }

    // ---------------------------------------------------------------- helpers

    /** The member's points on the stand-in. */
    private String points() {
        // Read as a string, so balances compare in their two-decimal form, such as "1200.00".
        return backend.member(PHONE).get("available_predeposit").getAsString();
    }

    /** Opens the screen behind a menu item of the "我的" tab. */
    private static <T extends Activity> T my(int id, Class<T> screen) {
        // A new MainActivity is built on each call; the "我的" tab is selected before its menu item
        // is clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.linear_my_mainActivity);
        click(main, id);
        return next(main, screen);
    }

    /** Taps the goods in the mall until its points are known and the exchange opens. */
    private static OrderSettlementActivity exchange(IntegralExchangeActivity mall, String goods) {
        // The goods text can be shown before the goods are ready, so the row is tapped again on
        // each poll until a screen has started.
        waitUntil(() -> {
            TextView name = find(mall, goods);
            if (name != null) {
                tap(name);
            }
            // Peeking leaves the started intent in place for next() to take.
            return shadowOf(mall).peekNextStartedActivity() != null;
        });
        return next(mall, OrderSettlementActivity.class);
    }

    /** Still, then a jolt, samples 100 ms apart (the helper reads the wall clock). */
    private static void shake(SensorManager sensors, Sensor accelerometer) throws InterruptedException {
        // Two still samples, then 30 on every axis, make the jolt that counts as a shake.
        for (float g : new float[]{0, 0, 30}) {
            Thread.sleep(100);
            shadowOf(sensors).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder(accelerometer, new float[]{g, g, g}).build());
        }
    }

    /** Whether Glide put a downloaded picture (not the placeholder) into the view. */
    private static boolean loaded(Activity activity, ImageView view) {
        // The window is laid out first so the image view holds its current drawable.
        layout(activity);
        // A picture counts as loaded only when it is a bitmap that differs from the default_image
        // placeholder's bitmap.
        Bitmap placeholder = ((BitmapDrawable) activity.getDrawable(R.drawable.default_image)).getBitmap();
        return view.getDrawable() instanceof BitmapDrawable
                && !((BitmapDrawable) view.getDrawable()).getBitmap().sameAs(placeholder);
    }

    /**
     * Casts the view with this id to TextView and returns its shown text.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The list row holding the view. */
    private static View row(View view) {
        // Climbs parents until the parent is a RecyclerView, so the view must sit inside one.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Lays the screen out (so lists bind their rows) and finds the shown text containing s. */
    private static TextView find(Activity activity, String s) {
        // Matching is by substring, so a short text like an address also finds a row that shows
        // more around it.
        return find(layout(activity), s);
    }

    private static TextView find(View root, String s) {
        // Returns the first visible TextView in depth-first order whose text contains s, or null
        // if none does.
        List<TextView> all = new ArrayList<>();
        collect(root, TextView.class, all);
        for (TextView view : all) {
            if (view.getText().toString().contains(s)) {
                return view;
            }
        }
        return null;
    }

    private static View layout(Activity activity) {
        return laidOut(activity.getWindow().getDecorView());
    }

    private static View laidOut(View root) {
        // Exact specs force a full measure at 1080 by 8000; the height lets long lists, such as
        // the 25 records, bind every row.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 8000);
        return root;
    }

    /** The texts of the shown views with this id, in layout order. */
    private static List<String> column(Activity activity, int id) {
        // The whole activity is laid out and searched.
        return column(activity, layout(activity), id);
    }

    private static List<String> column(Activity activity, View root, int id) {
        // The activity is laid out even when root is one page, so that page's rows are bound
        // before they are read.
        layout(activity);
        List<TextView> all = new ArrayList<>();
        collect(root, TextView.class, all);
        List<String> out = new ArrayList<>();
        for (TextView view : all) {
            if (view.getId() == id) {
                out.add(view.getText().toString());
            }
        }
        return out;
    }

    /** The shown views of a type under view, in layout order. */
    private static <T> void collect(View view, Class<T> type, List<T> out) {
        // A view that is not visible, whether gone or invisible, is skipped together with all its
        // children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // The view is added before its children, giving pre-order, which is layout order.
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    /** Clicks the view or the nearest ancestor that listens for clicks. */
    private static void tap(View view) {
        // Fails the test when the text was not found.
        assertNotNull(view);
        // Climbs to the nearest ancestor with a click listener, since a row's text view often has
        // none itself.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idling the main looper runs the work the click posted, such as starting a screen or
        // showing a toast.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
