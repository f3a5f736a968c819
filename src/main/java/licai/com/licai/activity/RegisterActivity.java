/*
 * Runs one screen for either plain account registration or, when launched with a "tyep" extra of
 * "1" or "2", for binding a phone number to a first-time third-party login keyed by the "unionid"
 * extra. Clicks arrive through onViewClicked, which validates the form and sends a request through
 * API. The answer comes back asynchronously in onCompleteData, which switches on which request it
 * was. The mode string weiOrAli is read once in initView and checked again in register, so both
 * must agree on its values. A successful send-code response starts a 59-second countdown that
 * sendCode, codeRun and onDestroy share through the time and timer fields.
 */
package licai.com.licai.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.config.BPConfig;
import com.base.model.Base;
import com.base.util.Tool;

import crossoverone.statuslib.AndroidBug5497Workaround;
import crossoverone.statuslib.StatusUtil;

import java.net.URI;
import java.util.Timer;
import java.util.TimerTask;

import licai.com.licai.LCApplication;
import licai.com.licai.R;
import licai.com.licai.Utils.LogUtils;
import licai.com.licai.model.UserInfo;
import licai.com.licai.model.WxALiLoginUserInfo;
import licai.com.licai.net.API;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.et_phone_RegisterActivity)
    EditText etPhone;
    @BindView(R.id.et_code_RegisterActivity)
    EditText etCode;
    @BindView(R.id.tv_sendCode_RegisterActivity)
    TextView tvSendCode;
    @BindView(R.id.et_psw_RegisterActivity)
    EditText etPsw;
    @BindView(R.id.hint_login)
    TextView hintLogin;
    @BindView(R.id.tv_RegisterActivity)
    TextView tv_RegisterActivity;
    @BindView(R.id.invitation_code)
    EditText invitation_code;
    /**
     * Its background thread only posts codeRun and never touches views itself.
     */
    private Timer timer;
    /**
     * Seconds left before another code may be requested; 0 means idle, and sendCode refuses while
     * it is nonzero.
     */
    private int time = 0;
    /**
     * Bound to the main looper so countdown ticks from the timer thread update views on the UI
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept as fields, not locals, so the third-party login success in onCompleteData can save the
     * values that were typed when the request was sent.
     */
    String phone;
    String psw;

    private String openId;
    /**
     * Null or empty selects plain registration, while "1" and "2" select the two binding modes.
     */
    private String weiOrAli = "";

    @Override
    protected void initView() {
        AndroidBug5497Workaround.assistActivity(this);
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        Intent intent = getIntent();
        // getStringExtra yields null when the extra is absent, so neither branch below matches and
        // the screen stays in plain registration mode.
        weiOrAli = intent.getStringExtra("tyep");
        if ("1".equals(weiOrAli)) {
            hintLogin.setText("该微信首次登录，请绑定您的手机号");
            tv_RegisterActivity.setText("验证登录");
            openId = getIntent().getStringExtra("unionid");
            showToast(openId);
            LogUtils.e(openId);
        } else if ("2".equals(weiOrAli)) {
            hintLogin.setText("该支付宝首次登录，请绑定您的手机号");
            tv_RegisterActivity.setText("验证登录");
            openId = getIntent().getStringExtra("unionid");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    /**
     * Checks the phone and then the code, stopping at the first failure with a message. It then
     * picks the request by mode: both binding modes call weiLogin with the same arguments, told
     * apart only by weiOrAli, while an empty mode calls register. The password and invite code are
     * passed as read, with no checks here.
     */
    private void register() {
        phone = Tool.getTextViewContent(etPhone);
        String code = Tool.getTextViewContent(etCode);
        psw = Tool.getTextViewContent(etPsw);
        String inviteCode = invitation_code.getText().toString();
        // A null from Tool.getTextViewContent is treated as a missing field.
        if (phone == null) {
            initReturnBack("手机号不能为空");
            return;
        }
        if (!isMobileNO(phone)) {
            initReturnBack("请输入正确的手机号");
            return;
        }
        if (code == null) {
            initReturnBack("验证码不能为空");
            return;
        }
        if ("1".equals(weiOrAli)) {
            new API(RegisterActivity.this, WxALiLoginUserInfo.getClassType())
                    .weiLogin(phone, code, psw, "android", weiOrAli, openId, inviteCode);
        } else if ("2".equals(weiOrAli)) {
            new API(RegisterActivity.this, WxALiLoginUserInfo.getClassType())
                    .weiLogin(phone, code, psw, "android", weiOrAli, openId, inviteCode);
        } else if (TextUtils.isEmpty(weiOrAli)) {
            new API(RegisterActivity.this, Base.getClassType()).register(phone, code, psw, "android", inviteCode);

        }
        // The dialog is closed in onCompleteData when the response arrives.
        loadingDialog.show();
    }

    /**
     * Runs the same phone checks as register before requesting a code. The time guard makes taps
     * during the countdown do nothing, so at most one request per 59 seconds starts from here.
     */
    private void sendCode() {
        String phone = Tool.getTextViewContent(etPhone);
        if (phone == null) {
            initReturnBack("手机号不能为空");
            return;
        }
        if (!isMobileNO(phone)) {
            initReturnBack("请输入正确的手机号");
            return;
        }
        if (time != 0) {
            return;
        }
        new API(RegisterActivity.this, Base.getClassType()).sendCode(phone, "1");
        loadingDialog.show();
    }

    @OnClick({R.id.tv_sendCode_RegisterActivity, R.id.tv_RegisterActivity,R.id.user_agreement,R.id.tv_goLogin_RegisterActivity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_agreement:
                Intent intent = new Intent(this, CommenWebActivity.class);
                // Because the path starts with a slash, URI.resolve keeps only the scheme and host
                // of BPConfig.BASE_URL and replaces its whole path.
                intent.putExtra("url", URI.create(BPConfig.BASE_URL).resolve("/wap/tmpl/member/document.html").toString());
                goActivity(intent);
                break;
            case R.id.tv_sendCode_RegisterActivity:
                sendCode();
                break;
            case R.id.tv_RegisterActivity:
                register();
                break;
            case R.id.tv_goLogin_RegisterActivity:
                goActivity(LoginActivity.class);
                break;
        }
    }

    @Override
    public void onCompleteData(Base base, int whichAPI) {
        super.onCompleteData(base, whichAPI);
        // Closed before the switch so that every response, success or failure, ends the loading
        // state.
        closeLoadingDialog();
        switch (whichAPI) {
            case API.whichAPI.sendCode:
                if (base.getCode().equals("200")) {
                    showToast("验证码已发送");
                    // With a one-second delay and period, codeRun first shows 58 and reaches 0
                    // after 59 ticks, which makes sending available again.
                    time = 59;
                    tvSendCode.setBackgroundResource(R.drawable.tv_bag);
                    tvSendCode.setText(time + "S后重新发送");
                    tvSendCode.setTextColor(getResources().getColor(R.color.white));
                    timer = new Timer();
                    timer.schedule(new TimerTask() {

                        @Override
                        public void run() {
                            handler.post(codeRun);
                        }
                    }, 1000, 1000);
                } else {
                    initReturnBack(base.getMessage());
                }
                break;
            case API.whichAPI.register:
                if (base.getCode().equals("200")) {
                    // Plain registration does not log the user in; it opens the login screen and
                    // closes this one.
                    goActivity(LoginActivity.class);
                    finishAnim();
                } else {
                    initReturnBack(base.getMessage());
                }
                break;
            case API.whichAPI.weiLogin:
                if (base.getCode().equals("200")) {
                    // The cast holds because weiLogin requests were built with
                    // WxALiLoginUserInfo.getClassType().
                    WxALiLoginUserInfo wxLoginUserInfo = (WxALiLoginUserInfo) base.getResult();
                    UserInfo userInfo = new UserInfo();
                    userInfo.setKey(wxLoginUserInfo.getKey());
                    userInfo.setUsername(wxLoginUserInfo.getUsername());
                    LCApplication.setUserInfo(userInfo);
                    SharedPreferences preferences = getSharedPreferences("user", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("userPhone", phone);
                    editor.putString("userPassword", psw);
                    editor.putBoolean("isSave", true);
                    // commit writes synchronously, so the saved values are stored before
                    // MainActivity starts.
                    editor.commit();
                    goActivity(MainActivity.class);
                    finishAnim();
                } else {
                    initReturnBack(base.getMessage());
                }

        }
    }

    /**
     * Runs on the main thread once per second. Cancelling the timer at zero stops further ticks,
     * and time stays 0, so sendCode accepts a new request.
     */
    private Runnable codeRun = new Runnable() {

        @Override
        public void run() {
            time--;
            if (time == 0) {
                tvSendCode.setText("获取验证码");
                tvSendCode.setBackgroundResource(R.drawable.tv_bag);
                tvSendCode.setTextColor(getResources().getColor(R.color.white));
                timer.cancel();
            } else {
                tvSendCode.setText(time + "S后重新发送");
            }
        }
    };

    /**
     * Stops the countdown, whose ticks would otherwise reach the views unbound here.
     */
    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        handler.removeCallbacks(codeRun);
        super.onDestroy();
    }
}
