/*
 * Resets a password by phone: one button requests an SMS code and the other submits the phone, the
 * code and the new password twice. Both paths check the inputs first and then call API, whose
 * replies come back through onCompleteData keyed by whichAPI. A successful code request starts a
 * countdown: a Timer thread posts codeRun to the main-thread handler once a second, codeRun
 * decrements time and relabels the button, and at zero it restores the label and cancels the
 * timer. While time is nonzero sendCode sends nothing, and onDestroy stops the countdown.
 */
package licai.com.licai.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.model.Base;
import com.base.util.Tool;

import crossoverone.statuslib.AndroidBug5497Workaround;
import crossoverone.statuslib.StatusUtil;

import java.util.Timer;
import java.util.TimerTask;

import licai.com.licai.R;
import licai.com.licai.net.API;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends BaseActivity {

    @BindView(R.id.et_phone_ForgetPasswordActivity)
    EditText etPhone;
    @BindView(R.id.et_code_ForgetPasswordActivity)
    EditText etCode;
    @BindView(R.id.tv_sendCode_ForgetPasswordActivity)
    TextView tvSendCode;
    @BindView(R.id.et_new_psw_ForgetPasswordActivity)
    EditText etNewPsw;
    @BindView(R.id.et_psw_ForgetPasswordActivity)
    EditText etPsw;

    /**
     * Seconds left before another code may be requested; 0 means no countdown is running.
     */
    private int time = 0;
    /**
     * Bound to the main looper so codeRun, posted from the Timer thread, touches views on the UI
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable codeRun = new Runnable() {
        @Override
        public void run() {
            time--;
            // Starting from 59, the 59th tick brings time to 0, so about 59 seconds pass before
            // the button label and colour are restored and the timer stops.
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
    private Timer timer;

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


    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }


    @Override
    protected void initView() {
        AndroidBug5497Workaround.assistActivity(this);
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
    }


    @OnClick({R.id.tv_sendCode_ForgetPasswordActivity, R.id.tv_ForgetPasswordActivity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sendCode_ForgetPasswordActivity:
                sendCode();
                break;
            case R.id.tv_ForgetPasswordActivity:
                updatePassWord();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void sendCode() {
        String phoneNum = Tool.getTextViewContent(etPhone);
        // A null from Tool.getTextViewContent is treated as an empty field.
        if (phoneNum == null) {
            initReturnBack("手机号不能为空");
            return;
        } else {
            if (!isMobileNO(phoneNum)) {
                initReturnBack("请输入正确的手机号");
                return;
            }
        }
        // Returns quietly while a countdown runs, so repeated taps send one request per period.
        if (time != 0)
            return;
        new API(this, Base.getClassType()).sendCode(phoneNum, "2");
        // The dialog is closed in onCompleteData once the reply arrives.
        loadingDialog.show();
    }

    /**
     * 修改密码
     */
    private void updatePassWord() {
        String phoneNum = Tool.getTextViewContent(etPhone);
        String code = Tool.getTextViewContent(etCode);
        String pswNew = Tool.getTextViewContent(etNewPsw);
        String pswAgain = Tool.getTextViewContent(etPsw);

        // Checks run in field order and stop at the first failure, so only one message shows at a
        // time.
        if (phoneNum == null) {
            initReturnBack("手机号不能为空");
            return;
        } else {
            if (!isMobileNO(phoneNum)) {
                initReturnBack("请输入正确的手机号");
                return;
            }
        }
        if (code == null) {
            initReturnBack("验证码不能为空");
            return;
        }
        if (pswNew == null) {
            initReturnBack("请输入新密码");
            return;
        } else {
            if (pswAgain == null) {
                initReturnBack("请再次输入密码");
                return;
            } else {
                // The two entries must be equal strings; both are still sent, with pswAgain as the
                // fourth argument.
                if (!pswNew.equals(pswAgain)) {
                    initReturnBack("两次输入密码不一致");
                    return;
                }
            }
        }
        new API(this, Base.getClassType()).editPassWord(phoneNum, code, pswNew, pswAgain);
        loadingDialog.show();
    }

    @Override
    public void onCompleteData(Base data, int whichAPI) {
        super.onCompleteData(data, whichAPI);
        closeLoadingDialog();
        switch (whichAPI) {
            case API.whichAPI.sendCode://发送验证码
                if (data.getCode().equals("200")) {
                    showToast("验证码已发送");
                    // Set only on a "200" reply, so after a failed request the button can be used
                    // again at once.
                    time = 59;
                    tvSendCode.setBackgroundResource(R.drawable.tv_bag);
                    tvSendCode.setText(time + "S后重新发送");
                    tvSendCode.setTextColor(getResources().getColor(R.color.white));
                    // A new Timer is made for each successful request; its first tick comes one
                    // second later, then one every second.
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            handler.post(codeRun);
                        }
                    }, 1000, 1000);
                } else {
                    initReturnBack(data.getMessage());
                }
                break;
            case API.whichAPI.editPassword://修改密码
                if (data.getCode().equals("200")) {
                    // On success the login screen opens and this one finishes.
                    goActivity(LoginActivity.class);
                    finishAnim();
                } else {
                    initReturnBack(data.getMessage());
                }
                break;
        }
    }
}
