/*
 * Walks the start screen and the account screens as a user would, checking both the screens opened
 * and what the backend stores. The start screen is driven through its three permission requests in
 * order, storage, camera, then location. Register and password reset read their codes from the
 * backend's SMS record. Third-party sign-in covers a missing WeChat app, a refusing Alipay SDK,
 * and a granted Alipay reply fed into the login screen's handler.
 */
package licai.com.licai;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.base.util.LoginManager;
import com.base.util.PermissionManager;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import licai.com.licai.activity.CommenWebActivity;
import licai.com.licai.activity.ForgetPasswordActivity;
import licai.com.licai.activity.LodingActivity;
import licai.com.licai.activity.LoginActivity;
import licai.com.licai.activity.MainActivity;
import licai.com.licai.activity.RegisterActivity;
import licai.com.licai.model.UserInfo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start and the account jobs: permissions and the first screen, log in, register, reset a
 * password, the user agreement and third-party sign-in.
 */
public class AccountTest extends AppTest {
    private static final String NEW_PHONE = "13900000009";

    /** Runs action, which must end in System.exit(0); a SecurityManager keeps the JVM alive. */
    static void assertExits(Runnable action) {
        // checkPermission is left empty so that only exit is blocked and everything else the
        // action does stays allowed.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // Unwinds out of System.exit into the catch below, carrying the status so exit 0
                // can be told from any other.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
            // Reached only when the action returns without calling exit.
            fail("no System.exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Removed in finally, so later tests run without the manager even when an assertion
            // fails.
            System.setSecurityManager(null);
        }
    }

    /** Waits until the activity has started a screen, then builds it. */
    static <T extends Activity> T await(Activity from, Class<T> expected) {
        // Peeking leaves the started intent queued for next to take.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, expected);
    }

    /** Answers the last permission request as the user would. */
    private static void answer(Activity activity, int expectedCode, String[] expected, int result) {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(expectedCode, asked.requestCode);
        assertArrayEquals(expected, asked.requestedPermissions);
        // Every permission in the group gets the same result: 0 means granted, -1 denied, as in
        // PackageManager.
        int[] results = new int[expected.length];
        Arrays.fill(results, result);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
    }

    /** Types into the screen, taps the send-code button and gives the code that was sent. */
    private String sendCode(Activity screen, int phoneId, int buttonId, String phone) {
        type(screen, phoneId, phone);
        click(screen, buttonId);
        // Waiting for the sent toast makes sure the backend has recorded the SMS before lastSms
        // reads it.
        waitUntil(() -> "验证码已发送".equals(toast()));
        return backend.lastSms(phone);
    }

    /** Destroys the closed screen while its code countdown runs, then lets a tick pass. */
    private static void closeDuringTheCountdown(Activity screen) {
        // The 1.5s run lets at least one countdown tick arrive after destroy.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(screen);
        runFor(1500);
    }

    private LoginActivity loginScreen() {
        // Cleared so the login screen starts with no current member.
        LCApplication.setUserInfo(null);
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** The screens the start screen opened once it closed (permission dialogs left out). */
    private static List<String> screensStarted(Activity loding) throws InterruptedException {
        // After the finish it sleeps and idles the main looper, so screens started around the
        // close are queued before they are drained.
        waitUntil(loding::isFinishing);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> started = new ArrayList<>();
        // getNextStartedActivity removes each intent as it returns it, so the loop empties the
        // queue.
        for (Intent i; (i = shadowOf(loding).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null) started.add(i.getComponent().getShortClassName());
        }
        return started;
    }

    @Test
    public void startAsksStorageCameraLocationThenOpensLoginOnce() throws Exception {
        LCApplication.setUserInfo(null);
        LodingActivity loding = Robolectric.buildActivity(LodingActivity.class).setup().get();
        // Grants all three groups in the order the screen asks, with request codes 1, 2 and 3.
        answer(loding, 1, PermissionManager.STORAGE, 0);
        answer(loding, 2, PermissionManager.CAMERA, 0);
        answer(loding, 3, PermissionManager.LOCATION, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Right after the last grant the screen is still open; screensStarted then waits for it to
        // finish and checks that the login screen opened exactly once.
        assertFalse("closes only after its pause", loding.isFinishing());
        assertEquals(Arrays.asList(".activity.LoginActivity"), screensStarted(loding));

        // a later start with only storage still to allow: its two answers lead on once
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionManager.CAMERA);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionManager.LOCATION);
        loding = Robolectric.buildActivity(LodingActivity.class).setup().get();
        // Only storage is answered; a single entry in the list shows the granted groups did not
        // open a second login screen.
        answer(loding, 1, PermissionManager.STORAGE, 0);
        assertEquals(Arrays.asList(".activity.LoginActivity"), screensStarted(loding));
    }

    @Test
    public void refusingAPermissionShowsItsMessageAndEnds() {
        String[][] groups = {PermissionManager.STORAGE, PermissionManager.CAMERA, PermissionManager.LOCATION};
        String[] messages = {"必须允许文件夹读写权限才能使用本软件！", "必须允许照相机权限才能使用本软件！", "必须允许定位权限才能使用本软件！"};
        // Refuses the first group, then the second after granting the first, then the third after
        // granting two; each refusal must show its own message and exit with status 0.
        for (int refused = 0; refused < 3; refused++) {
            LodingActivity loding = Robolectric.buildActivity(LodingActivity.class).setup().get();
            for (int k = 0; k < refused; k++) {
                answer(loding, k + 1, groups[k], 0);
            }
            int code = refused + 1;
            // A per-loop copy, so the lambda captures a final value.
            assertExits(() -> answer(loding, code, groups[code - 1], -1));
            assertEquals(messages[refused], toast());
            assertTrue(loding.isFinishing());
        }
    }

    @Test
    public void logInIsRememberedForTheNextStart() {
        LoginActivity login = loginScreen();
        type(login, R.id.et_phone_LoginActivity, PHONE);
        type(login, R.id.et_psw_LoginActivity, "123456");
        click(login, R.id.tv_LoginActivity);
        await(login, MainActivity.class);
        // The app must hold the same key the backend stored for the member.
        String key = backend.member(PHONE).get("key").getAsString();
        assertEquals(key, LCApplication.getUserInfo().getKey());
        assertTrue(login.isFinishing());
        // The password field is emptied once the login succeeds.
        assertEquals("", ((TextView) login.findViewById(R.id.et_psw_LoginActivity)).getText().toString());

        // the next start: a new process with the permissions already granted
        ReflectionHelpers.setStaticField(LCApplication.class, "userInfo", null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionManager.STORAGE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionManager.CAMERA);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionManager.LOCATION);
        LodingActivity loding = Robolectric.buildActivity(LodingActivity.class).setup().get();
        await(loding, MainActivity.class);
        assertEquals(key, LCApplication.getUserInfo().getKey());
        // the login screen fills in the remembered phone and password
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(PHONE, ((TextView) again.findViewById(R.id.et_phone_LoginActivity)).getText().toString());
    }

    @Test
    public void logInRefusesEmptyFieldsAndAWrongPassword() {
        LoginActivity login = loginScreen();
        // The phone is checked before the password: the first click shows the phone message, and
        // the second, with a phone typed, the password one.
        type(login, R.id.et_phone_LoginActivity, "");
        type(login, R.id.et_psw_LoginActivity, "");
        click(login, R.id.tv_LoginActivity);
        assertEquals("手机号不能为空", dialogMessage());
        type(login, R.id.et_phone_LoginActivity, PHONE);
        click(login, R.id.tv_LoginActivity);
        assertEquals("密码不能为空", dialogMessage());
        type(login, R.id.et_psw_LoginActivity, "654321");
        click(login, R.id.tv_LoginActivity);
        // This message comes from the backend's reply, hence the wait; afterwards there is no
        // current user and no new screen.
        waitUntil(() -> "账号或密码错误".equals(dialogMessage()));
        assertNull(LCApplication.getUserInfo());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void registerWithSmsCodeAndInvitationCode() {
        LoginActivity login = loginScreen();
        click(login, R.id.tv_register_LoginActivity);
        RegisterActivity reg = next(login, RegisterActivity.class);
        String code = sendCode(reg, R.id.et_phone_RegisterActivity, R.id.tv_sendCode_RegisterActivity, NEW_PHONE);
        TextView button = reg.findViewById(R.id.tv_sendCode_RegisterActivity);
        // The countdown shows 59 right after sending and drops by one each tick.
        assertEquals("59S后重新发送", button.getText().toString());
        waitUntil(() -> "58S后重新发送".equals(button.getText().toString()));
        type(reg, R.id.et_code_RegisterActivity, code);
        type(reg, R.id.et_psw_RegisterActivity, "abc123");
        // The invitation code makes the backend record inviter_id 1 on the new member.
        type(reg, R.id.invitation_code, "ZS1001");
        click(reg, R.id.tv_RegisterActivity);
        LoginActivity back = await(reg, LoginActivity.class);
        assertTrue(reg.isFinishing());
        closeDuringTheCountdown(reg);
        JsonObject member = backend.member(NEW_PHONE);
        assertEquals(1, member.get("inviter_id").getAsInt());

        // The new account must log in with the password chosen at registration.
        type(back, R.id.et_phone_LoginActivity, NEW_PHONE);
        type(back, R.id.et_psw_LoginActivity, "abc123");
        click(back, R.id.tv_LoginActivity);
        await(back, MainActivity.class);
        assertEquals(member.get("key").getAsString(), LCApplication.getUserInfo().getKey());
    }

    @Test
    public void resetAForgottenPassword() {
        LoginActivity login = loginScreen();
        click(login, R.id.tv_upsword_LoginActivity);
        ForgetPasswordActivity forget = next(login, ForgetPasswordActivity.class);
        String code = sendCode(forget, R.id.et_phone_ForgetPasswordActivity, R.id.tv_sendCode_ForgetPasswordActivity, PHONE);
        type(forget, R.id.et_code_ForgetPasswordActivity, code);
        type(forget, R.id.et_new_psw_ForgetPasswordActivity, "654321");
        type(forget, R.id.et_psw_ForgetPasswordActivity, "654321");
        click(forget, R.id.tv_ForgetPasswordActivity);
        LoginActivity back = await(forget, LoginActivity.class);
        assertTrue(forget.isFinishing());
        closeDuringTheCountdown(forget);

        type(back, R.id.et_phone_LoginActivity, PHONE);
        // The old password must now be refused.
        type(back, R.id.et_psw_LoginActivity, "123456");
        click(back, R.id.tv_LoginActivity);
        waitUntil(() -> "账号或密码错误".equals(dialogMessage()));
        type(back, R.id.et_psw_LoginActivity, "654321");
        click(back, R.id.tv_LoginActivity);
        await(back, MainActivity.class);
    }

    @Test
    public void smsCodeScreensRefuseBadInput() {
        LoginActivity login = loginScreen();
        click(login, R.id.tv_register_LoginActivity);
        RegisterActivity reg = next(login, RegisterActivity.class);
        // A seven-digit number fails the phone check before any SMS, so lastSms stays null.
        type(reg, R.id.et_phone_RegisterActivity, "1380000");
        click(reg, R.id.tv_sendCode_RegisterActivity);
        assertEquals("请输入正确的手机号", dialogMessage());
        assertNull(backend.lastSms("1380000"));
        String code = sendCode(reg, R.id.et_phone_RegisterActivity, R.id.tv_sendCode_RegisterActivity, NEW_PHONE);
        // Picks six digits that differ from the sent code, so the entry is wrong whatever code was
        // sent.
        type(reg, R.id.et_code_RegisterActivity, code.equals("000000") ? "111111" : "000000");
        type(reg, R.id.et_psw_RegisterActivity, "abc123");
        click(reg, R.id.tv_RegisterActivity);
        waitUntil(() -> "验证码错误".equals(dialogMessage()));
        // A wrong code creates no member.
        assertNull(backend.member(NEW_PHONE));

        // login is still live, so the reset screen opens from it directly.
        click(login, R.id.tv_upsword_LoginActivity);
        ForgetPasswordActivity forget = next(login, ForgetPasswordActivity.class);
        type(forget, R.id.et_phone_ForgetPasswordActivity, NEW_PHONE);
        // NEW_PHONE was never registered, so the backend refuses to send a code.
        click(forget, R.id.tv_sendCode_ForgetPasswordActivity);
        waitUntil(() -> "该手机号未注册".equals(dialogMessage()));
        type(forget, R.id.et_phone_ForgetPasswordActivity, PHONE);
        type(forget, R.id.et_code_ForgetPasswordActivity, "123456");
        type(forget, R.id.et_new_psw_ForgetPasswordActivity, "654321");
        // The two passwords differ in one digit; the mismatch is caught before any request and the
        // stored password stays unchanged.
        type(forget, R.id.et_psw_ForgetPasswordActivity, "654320");
        click(forget, R.id.tv_ForgetPasswordActivity);
        assertEquals("两次输入密码不一致", dialogMessage());
        assertEquals("123456", backend.member(PHONE).get("member_passwd").getAsString());
    }

    @Test
    public void readTheUserAgreement() throws Exception {
        // The agreement page sits under wap/ beside the mobile API root, so mobile/ is cut from
        // the base URL.
        String url = backend.baseUrl().replace("mobile/", "") + "wap/tmpl/member/document.html";
        LoginActivity login = loginScreen();
        click(login, R.id.user_agreement);
        assertEquals(url, loaded(next(login, CommenWebActivity.class)));
        click(login, R.id.tv_register_LoginActivity);
        RegisterActivity register = next(login, RegisterActivity.class);
        click(register, R.id.user_agreement);
        assertEquals(url, loaded(next(register, CommenWebActivity.class)));
        // Fetches the page itself to check that the URL serves the agreement heading, not only
        // that the screen loaded it.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("<h3>用户协议</h3>"));
        }
    }

    private static String loaded(CommenWebActivity web) {
        com.base.web.ProgressWebView view = web.findViewById(R.id.web_CommenWebActivity);
        // The shadow WebView records the last URL passed to it.
        return shadowOf(view.getWebView()).getLastLoadedUrl();
    }

    @Test
    public void thirdPartySignIn() {
        LoginActivity login = loginScreen();
        click(login, R.id.linear_wechat_LoginActivity);
        // No WeChat app is installed under Robolectric, so the WeChat button stops at this toast.
        assertEquals("您还未安装微信客户端", toast());

        // Alipay: the auth info comes from the backend, then the Alipay SDK (no Alipay app) refuses
        click(login, R.id.linear_alipay_LoginActivity);
        // Retries the wait up to five times, since the SDK can take longer than one wait to give
        // up.
        for (int tries = 0; tries < 5 && !"授权失败".equals(toast()); tries++) {
            try {
                waitUntil(() -> "授权失败".equals(toast()));
            } catch (AssertionError slow) {
                // the SDK takes some seconds to give up
            }
        }
        assertEquals("授权失败", toast());
        assertNull(LCApplication.getUserInfo());

        // an Alipay id that no member has bound yet, as the Alipay app would answer it
        Map<String, String> granted = new HashMap<>();
        granted.put("resultStatus", "9000");
        // A reply in Alipay's result format whose alipay_open_id no member has bound yet.
        granted.put("result", "success=\"true\"&auth_code=\"A1\"&result_code=\"200\"&alipay_open_id=\"ali-new\"&user_id=\"2088\"");
        Handler handler = ReflectionHelpers.getField(login, "mHandler");
        // Posts the reply to the login screen's own handler, as the SDK's callback would, so the
        // flow continues without the Alipay app.
        handler.obtainMessage(2, granted).sendToTarget();
        RegisterActivity reg = await(login, RegisterActivity.class);
        // Registration opens with type "2" and the Alipay id as extras and shows the first-login
        // binding hint.
        assertEquals("2", reg.getIntent().getStringExtra("tyep"));
        assertEquals("ali-new", reg.getIntent().getStringExtra("unionid"));
        assertEquals("该支付宝首次登录，请绑定您的手机号", ((TextView) reg.findViewById(R.id.hint_login)).getText().toString());
        String code = sendCode(reg, R.id.et_phone_RegisterActivity, R.id.tv_sendCode_RegisterActivity, NEW_PHONE);
        type(reg, R.id.et_code_RegisterActivity, code);
        type(reg, R.id.et_psw_RegisterActivity, "abc123");
        click(reg, R.id.tv_RegisterActivity);
        await(reg, MainActivity.class);
        JsonObject member = backend.member(NEW_PHONE);
        // After registering, the backend binds the Alipay id under "2" and the app logs straight
        // in, skipping the login screen.
        assertEquals("ali-new", member.getAsJsonObject("bind").get("2").getAsString());
        UserInfo user = LCApplication.getUserInfo();
        assertEquals(member.get("key").getAsString(), user.getKey());
        // The user is also saved through LoginManager, not only held in memory.
        assertEquals(user.getKey(), ((UserInfo) LoginManager.getInstance().readUserInfo()).getKey());
    }
}
