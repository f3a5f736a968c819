package licai.com.licai;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.base.view.RefreshRecyclerView;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import licai.com.licai.activity.AboutUsActivity;
import licai.com.licai.activity.AddBankActivity;
import licai.com.licai.activity.AlipayActivity;
import licai.com.licai.activity.CustomerServiceActivity;
import licai.com.licai.activity.IncomeDetailsActivity;
import licai.com.licai.activity.MainActivity;
import licai.com.licai.activity.MemberIncomeActivity;
import licai.com.licai.activity.MyBankActivity;
import licai.com.licai.activity.MyJiFenActivity;
import licai.com.licai.activity.MyTeamActivity;
import licai.com.licai.activity.MyTuiJianActivity;
import licai.com.licai.activity.TiXianActivity;
import licai.com.licai.activity.TiXianDetailsActivity;
import licai.com.licai.activity.UserInfoActivity;
import licai.com.licai.activity.WebActivity;
import licai.com.licai.activity.WriteOffActivity;
import licai.com.licai.model.MyTeam;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The member's own side, from the My tab: profile, service pages, task page, bank cards,
 * withdrawal, level, team and referrals, Alipay binding, write-off and consumption records.
 */
public class MemberTest extends AppTest {

    /** MainActivity of the logged-in member, on the My tab with its profile loaded. */
    private ActivityController<MainActivity> myTab(String phone, String name) {
        logIn(phone);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.linear_my_mainActivity);
        waitUntil(() -> name.equals(text(main.get(), R.id.tv_name_myfragment)));
        return main;
    }

    private UserInfoActivity userInfo() {
        MainActivity main = myTab(PHONE, "张三").get();
        click(main, R.id.tv_updateUser_myfragment);
        UserInfoActivity info = next(main, UserInfoActivity.class);
        waitUntil(() -> "张三".equals(text(info, R.id.tv_name_UserInfoActivity)));
        return info;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The texts of every TextView with this id under root (list rows). */
    private static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        if (root.getId() == id && root instanceof TextView) {
            out.add(((TextView) root).getText().toString());
        }
        for (int k = 0; root instanceof ViewGroup && k < ((ViewGroup) root).getChildCount(); k++) {
            out.addAll(texts(((ViewGroup) root).getChildAt(k), id));
        }
        return out;
    }

    private static List<String> rows(Activity a, int id) {
        return texts(a.getWindow().getDecorView(), id);
    }

    /** Sends a form to the stand-in as the app does (a GET without fields); gives the answer's text. */
    private String post(String path, String... kv) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int k = 0; k < kv.length; k += 2) {
            form.add(kv[k], kv[k + 1]);
        }
        Request.Builder req = new Request.Builder().url(path.startsWith("http") ? path : backend.baseUrl() + path);
        return new OkHttpClient().newCall(kv.length == 0 ? req.build() : req.post(form.build()).build())
                .execute().body().string();
    }

    private JsonObject row(String table, String field, String value) {
        for (com.google.gson.JsonElement e : backend.state().getAsJsonArray(table)) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void profileChangesNameAddressAndAvatarAndTheMyTabShowsIt() throws IOException {
        ActivityController<MainActivity> main = myTab(PHONE, "张三");
        click(main.get(), R.id.tv_updateUser_myfragment);
        UserInfoActivity info = next(main.get(), UserInfoActivity.class);
        waitUntil(() -> "河北省-石家庄市-长安区".equals(text(info, R.id.tv_address_UserInfoActivity)));

        click(info, R.id.linear_name_UserInfoActivity);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        findEdit(dialog.getWindow().getDecorView()).setText("张小三");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "张小三".equals(text(info, R.id.tv_name_UserInfoActivity)));
        assertEquals("张小三", backend.member(PHONE).get("member_truename").getAsString());

        click(info, R.id.linear_address_UserInfoActivity);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        findEdit(dialog.getWindow().getDecorView()).setText("河北省-石家庄市-桥西区");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "河北省-石家庄市-桥西区".equals(backend.member(PHONE).get("diqu").getAsString()));
        waitUntil(() -> "河北省-石家庄市-桥西区".equals(text(info, R.id.tv_address_UserInfoActivity)));

        // The avatar: from the album, uploaded as "icon".
        click(info, R.id.linear_head_UserInfoActivity);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        File picture = File.createTempFile("head", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3, 4});
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setCompressPath(picture.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        waitUntil(() -> backend.member(PHONE).get("member_avatar").getAsString().startsWith(backend.baseUrl() + "files/"));
        assertEquals("\u0001\u0002\u0003\u0004", post(backend.member(PHONE).get("member_avatar").getAsString()));

        // Back on the My tab, which reloads the profile when it comes to the front.
        main.pause().resume();
        waitUntil(() -> "张小三".equals(text(main.get(), R.id.tv_name_myfragment)));
    }

    private static EditText findEdit(View root) {
        if (root instanceof EditText) {
            return (EditText) root;
        }
        for (int k = 0; root instanceof ViewGroup && k < ((ViewGroup) root).getChildCount(); k++) {
            EditText e = findEdit(((ViewGroup) root).getChildAt(k));
            if (e != null) {
                return e;
            }
        }
        return null;
    }

    @Test
    public void aboutUsCustomerServiceAndTheTaskPage() throws IOException {
        MainActivity main = myTab(PHONE, "张三").get();
        click(main, R.id.linear_gywomen_myfragment);
        AboutUsActivity about = next(main, AboutUsActivity.class);
        waitUntil(() -> text(about, R.id.tv_content_AboutUsActivity).startsWith("本平台为会员提供联盟商家消费"));

        click(main, R.id.linear_kefu_myfragment);
        CustomerServiceActivity kf = next(main, CustomerServiceActivity.class);
        waitUntil(() -> text(kf, R.id.tv_content_AboutUsActivity).equals("客服工作时间：每天 9:00-21:00"));
        assertTrue(text(kf, R.id.tv_phone_AboutUsActivity).endsWith("4000000000"));

        click(main, R.id.img_task);
        WebActivity web = next(main, WebActivity.class);
        String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(backend.baseUrl().replace("mobile/", "") + "wap/tmpl/member/task.html?key="
                + LCApplication.getUserInfo().getKey(), url);
        assertTrue(post(url).contains("每日签到 +1 未完成"));
        post("Api/signSave", "key", LCApplication.getUserInfo().getKey());
        assertTrue(post(url).contains("每日签到 +1 已完成"));
    }

    @Test
    public void bankCardsAreAddedWithAnSmsCodeAndDeletedAfterConfirming() {
        UserInfoActivity info = userInfo();
        click(info, R.id.tv_bank_UserInfoActivity);
        MyBankActivity banks = next(info, MyBankActivity.class);
        waitUntil(() -> rows(banks, R.id.tv_bankNum).equals(List.of("6222     ****     ****     4567")));

        click(banks, R.id.img_addbank_MyBankActivity);
        AddBankActivity add = next(banks, AddBankActivity.class);
        type(add, R.id.et_bankName_AddBankActivity, "中国建设银行");
        type(add, R.id.et_kaihu_AddBankActivity, "石家庄裕华支行");
        type(add, R.id.et_bank_username, "张三");
        type(add, R.id.et_phone_AddBankActivity, "13800000001");
        type(add, R.id.et_bankNum_AddBankActivity, "6217000010001112222");
        click(add, R.id.tv_sendCode_AddBankActivity);
        waitUntil(() -> "59S后重新发送".equals(text(add, R.id.tv_sendCode_AddBankActivity)));
        type(add, R.id.et_code_AddBankActivity, backend.lastSms("13800000001"));
        click(add, R.id.tv_queren_AddBankActivity);
        waitUntil(add::isFinishing);
        assertEquals("添加成功！", toast());
        assertEquals(2, backend.state().getAsJsonArray("banks").size());

        InstrumentationRegistry.getInstrumentation().callActivityOnResume(banks);
        waitUntil(() -> rows(banks, R.id.tv_bankNum).size() == 2);
        assertEquals("中国建设银行", rows(banks, R.id.tv_bankName).get(1));
        View del = banks.findViewById(R.id.recyclerview_MyBankActivity);
        ((RecyclerView) del).getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_del).performClick();
        assertEquals("确定删除？", dialogMessage());
        ShadowDialog.getLatestDialog().findViewById(com.base.R.id.base_dialog_right).performClick();
        waitUntil(() -> rows(banks, R.id.tv_bankNum).size() == 1);
        assertEquals(1, backend.state().getAsJsonArray("banks").size());
        assertEquals("中国工商银行", rows(banks, R.id.tv_bankName).get(0));
    }

    @Test
    public void addingACardChecksItsFieldsThePhoneAndTheCode() {
        logIn(PHONE);
        AddBankActivity add = Robolectric.buildActivity(AddBankActivity.class).setup().get();
        click(add, R.id.tv_queren_AddBankActivity);
        assertEquals("银行名称不能为空", dialogMessage());
        type(add, R.id.et_bankName_AddBankActivity, "中国建设银行");
        type(add, R.id.et_kaihu_AddBankActivity, "石家庄裕华支行");
        type(add, R.id.et_bank_username, "张三");
        click(add, R.id.tv_queren_AddBankActivity);
        assertEquals("手机号不能为空", dialogMessage());
        type(add, R.id.et_phone_AddBankActivity, "1380000");
        click(add, R.id.tv_sendCode_AddBankActivity);
        assertEquals("请输入正确的手机号", dialogMessage());
        type(add, R.id.et_phone_AddBankActivity, "13800000001");
        type(add, R.id.et_bankNum_AddBankActivity, "6217000010001112222");
        click(add, R.id.tv_queren_AddBankActivity);
        assertEquals("验证码不能为空", dialogMessage());
        type(add, R.id.et_code_AddBankActivity, "000000");
        click(add, R.id.tv_queren_AddBankActivity);
        waitUntil(() -> "验证码错误".equals(dialogMessage()));
        assertEquals(1, backend.state().getAsJsonArray("banks").size());
    }

    /** TiXianActivity from the My tab's points wallet, with its balance and fee shown. */
    private TiXianActivity tiXian() {
        MainActivity main = myTab(PHONE, "张三").get();
        click(main, R.id.linear_jifen_myfragment);
        MyJiFenActivity wallet = next(main, MyJiFenActivity.class);
        click(wallet, R.id.tv_TiXian_MyJiFenActivity);
        TiXianActivity tiXian = next(wallet, TiXianActivity.class);
        waitUntil(() -> "1200.00".equals(text(tiXian, R.id.tv_money_TiXianActivity)));
        assertEquals("提现手续费2%，预计1-3工作日到账", text(tiXian, R.id.tv_feilv_TiXianActivity));
        return tiXian;
    }

    /** Opens the card popup and taps its first card. */
    private static void pickCard(TiXianActivity tiXian) {
        click(tiXian, R.id.tv_next_TiXianActivity);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        waitUntil(() -> popup.getContentView().findViewById(R.id.tv_bank) != null);
        assertEquals("中国工商银行(4567)", ((TextView) popup.getContentView().findViewById(R.id.tv_bank)).getText().toString());
        popup.getContentView().findViewById(R.id.linear).performClick();
    }

    @Test
    public void withdrawingMovesTheBalanceAndShowsWhatWasSubmitted() {
        TiXianActivity tiXian = tiXian();
        type(tiXian, R.id.et_money_TiXianActivity, "100");
        pickCard(tiXian);
        waitUntil(tiXian::isFinishing);
        TiXianDetailsActivity details = next(tiXian, TiXianDetailsActivity.class);
        assertEquals("中国工商银行(4567)", text(details, R.id.tv_bank_TiXianDetailsActivity));
        assertEquals("100", text(details, R.id.tv_money_TiXianDetailsActivity));
        assertEquals("1100.00", backend.member(PHONE).get("available_predeposit").getAsString());
        assertEquals("100.00", backend.state().getAsJsonArray("withdrawals").get(0).getAsJsonObject().get("money").getAsString());
    }

    @Test
    public void withdrawingRefusesMoreThanTheBalance() {
        TiXianActivity tiXian = tiXian();
        click(tiXian, R.id.tv_quanbu_TiXianActivity);
        assertEquals("1200.00", text(tiXian, R.id.et_money_TiXianActivity));
        type(tiXian, R.id.et_money_TiXianActivity, "1200.01");
        pickCard(tiXian);
        waitUntil(() -> "提现金额超出可提现余额".equals(dialogMessage()));
        assertEquals("1200.00", backend.member(PHONE).get("available_predeposit").getAsString());
        assertEquals(0, backend.state().getAsJsonArray("withdrawals").size());
    }

    @Test
    public void levelAndEquityCountTheTeamsStores() {
        // 王五, invited by 张三, has his store opened.
        synchronized (backend) {
            row("stores", "store_id", "5").addProperty("joinin_state", "1000");
        }
        MainActivity main = myTab(PHONE, "张三").get();
        click(main, R.id.my_Level);
        MemberIncomeActivity income = next(main, MemberIncomeActivity.class);
        waitUntil(() -> "金卡会员".equals(text(income, R.id.level_name)));
        assertEquals("张三", text(income, R.id.name));
        assertEquals("2", text(income, R.id.store_count));
        assertEquals("28", text(income, R.id.upgrade));
        assertEquals("下一等级：钻石会员", text(income, R.id.next_level));
        assertEquals(List.of("普通会员", "银卡会员", "金卡会员", "钻石会员"), rows(income, R.id.member_name));
    }

    @Test
    public void theTeamPagesThroughTheInviteesAndTheReferralEarningsShowTheirRecords() throws IOException {
        for (int k = 10; k < 20; k++) {
            post("Connect/get_sms_captcha.html", "phone", "139000000" + k, "type", "1");
            post("Connect/sms_register.html", "phone", "139000000" + k, "captcha", backend.lastSms("139000000" + k),
                    "password", "123456", "client", "android", "invitation_code", "ZS1001");
        }
        MainActivity main = myTab(PHONE, "张三").get();
        click(main, R.id.linear_wodetuijian_myfragment);
        MyTeamActivity team = next(main, MyTeamActivity.class);
        waitUntil(() -> "12".equals(text(team, R.id.tem_sum)));
        assertEquals("10", text(team, R.id.today_count));
        assertEquals("1", text(team, R.id.store_count));
        RefreshRecyclerView list = team.findViewById(R.id.recycelerview_MyTeamActivity);
        waitUntil(() -> list.getAdapter().getData().size() == 10);
        // Scrolling to the end loads the last page: 12 members in all, and no page after it.
        for (int k = 0; k < 3; k++) {
            list.getRecyclerView().scrollToPosition(list.getAdapter().getItemCount() - 1);
            waitUntil(() -> list.getAdapter().getData().size() == 12);
        }
        assertEquals("13900000019", ((MyTeam.DataBean.ListBean) list.getAdapter().getData().get(11)).getMember_mobile());

        UserInfoActivity info = userInfo();
        click(info, R.id.tv_tuijian_UserInfoActivity);
        MyTuiJianActivity tuiJian = next(info, MyTuiJianActivity.class);
        waitUntil(() -> "177.00".equals(text(tuiJian, R.id.tv_leijishouyi_MyTuiJianActivity)));
        assertEquals("1300.00", text(tuiJian, R.id.tv_zichang_MyTuiJianActivity));
        assertEquals("0.00", text(tuiJian, R.id.tv_zuorishouyi_MyTuiJianActivity));
        click(tuiJian, R.id.tv_tuandui_MyTuiJianActivity);
        next(tuiJian, MyTeamActivity.class);
        click(tuiJian, R.id.tv_mingxi_MyTuiJianActivity);
        IncomeDetailsActivity details = next(tuiJian, IncomeDetailsActivity.class);
        waitUntil(() -> !rows(details, R.id.tv_name).isEmpty());
        assertEquals("邀请好友注册奖励", rows(details, R.id.tv_name).get(0));
        assertEquals("+10.00", rows(details, R.id.tv_state).get(0));

        // Left before the team list answers: the answer is dropped.
        synchronized (backend) {
            Robolectric.buildActivity(MyTeamActivity.class).setup().pause().stop().destroy();
        }
        runFor(2000);
    }

    @Test
    public void alipayBindingIsRefusedByTheAuthAndABoundAccountIsUnbound() {
        UserInfoActivity info = userInfo();
        click(info, R.id.tv_alipay_UserInfoActivity);
        AlipayActivity alipay = next(info, AlipayActivity.class);
        assertEquals("立即绑定", text(alipay, R.id.bind_bt));
        click(alipay, R.id.bind_bt);
        waitUntil(() -> "授权失败".equals(toast()));
        assertTrue(!backend.member(PHONE).has("third") || backend.member(PHONE).getAsJsonObject("third").size() == 0);

        // An account bound before: the profile says so, and the screen shows its nickname.
        synchronized (backend) {
            JsonObject third = new JsonObject();
            third.add("1", com.google.gson.JsonParser.parseString("{\"unionid\":\"2088001\",\"nickname\":\"张三的支付宝\",\"avatar\":\"\"}"));
            backend.member(PHONE).add("third", third);
        }
        UserInfoActivity again = userInfo();
        click(again, R.id.tv_alipay_UserInfoActivity);
        AlipayActivity bound = next(again, AlipayActivity.class);
        assertEquals("解除支付宝绑定", text(bound, R.id.bind_bt));
        waitUntil(() -> "张三的支付宝".equals(text(bound, R.id.alipay_tv)));
        click(bound, R.id.bind_bt);
        waitUntil(() -> "解绑成功".equals(dialogMessage()));
        assertEquals("立即绑定", text(bound, R.id.bind_bt));
        assertEquals(0, backend.member(PHONE).getAsJsonObject("third").size());
    }

    @Test
    public void aStoreMemberWritesOffAConsumptionCode() throws IOException {
        post("Login/index.html", "username", "13800000002", "password", "123456", "client", "android");
        // 李四 owns 老街火锅, where order 2020005555 is paid and not yet used.
        MainActivity main = myTab("13800000002", "李四").get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.linear_hexiao_myfragment).getVisibility());
        click(main, R.id.linear_hexiao_myfragment);
        WriteOffActivity writeOff = next(main, WriteOffActivity.class);
        waitUntil(() -> rows(writeOff, R.id.tv_record_title).size() == 2);

        type(writeOff, R.id.et_code_WriteOffActivity, "88000000000000009999");
        click(writeOff, R.id.tv_hexiao_WriteOffActivity);
        waitUntil(() -> "消费码无效".equals(dialogMessage()));

        type(writeOff, R.id.et_code_WriteOffActivity, "88000000000000000005");
        click(writeOff, R.id.tv_hexiao_WriteOffActivity);
        waitUntil(() -> "核销成功".equals(toast()));
        assertTrue(text(writeOff, R.id.tv_info_WriteOffActivity).contains("已消费"));
        assertEquals(30, row("orders", "order_id", "5").get("order_state").getAsInt());
        waitUntil(() -> rows(writeOff, R.id.tv_record_money).contains("已消费"));

        // Checking one order of the list (member/query).
        click(writeOff, R.id.linear);
        waitUntil(() -> text(writeOff, R.id.tv_info_WriteOffActivity).startsWith("订单号：2020002222"));
        assertTrue(text(writeOff, R.id.tv_info_WriteOffActivity).endsWith("待消费"));
    }

    @Test
    public void consumptionRecordsListThePaidOrders() {
        MainActivity main = myTab(PHONE, "张三").get();
        click(main, R.id.consumer_details);
        ConsumerDetailsActivity records = next(main, ConsumerDetailsActivity.class);
        waitUntil(() -> rows(records, R.id.tv_record_title).size() == 2);
        assertEquals(List.of("￥67.00", "￥268.00"), rows(records, R.id.tv_record_money));
        assertEquals(List.of("老街火锅", "悦享酒店"), rows(records, R.id.tv_record_title));
    }
}
