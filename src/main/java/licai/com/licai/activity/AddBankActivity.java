/*
 * Collects a bank card's name, branch, holder name, phone, card number and SMS code, and submits
 * them through API.addbank once every field is non-empty. The send-code button asks API.sendCode
 * for a code. Only a "200" reply starts a 59-second countdown: a Timer thread posts codeRun to the
 * main-thread handler each second, and codeRun relabels the button until time returns to zero. The
 * shared time field also blocks re-sending while the countdown runs. Both network calls report
 * back through onCompleteData, and whichAPI tells them apart.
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

public class AddBankActivity extends BaseActivity {


    @BindView(R.id.et_bankName_AddBankActivity)
    EditText etBankName;
    @BindView(R.id.et_kaihu_AddBankActivity)
    EditText etKaihu;
    @BindView(R.id.et_bankNum_AddBankActivity)
    EditText etBankNum;
    @BindView(R.id.et_phone_AddBankActivity)
    EditText etPhone;
    @BindView(R.id.et_code_AddBankActivity)
    EditText etCode;
    @BindView(R.id.tv_sendCode_AddBankActivity)
    TextView tvSendCode;
    @BindView(R.id.et_bank_username)
    EditText etBankUsername;
    /**
     * Seconds left in the resend countdown. Zero means no countdown is running, so sendCode may
     * request a new code.
     */
    private int time = 0;
    /**
     * Bound to the main looper, so codeRun, posted from the Timer's background thread, touches the
     * views on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Runs once per second on the main thread. Starting from 59, the first tick shows 58. The 59th
     * tick brings time to 0, restores the button's label, background and text color, and cancels
     * the Timer so no more ticks are posted.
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
     * A new Timer is created for each successful send; the field stays null until the first one.
     */
    private Timer timer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank;
    }

    @Override
    protected void initView() {
        AndroidBug5497Workaround.assistActivity(this);

        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
    }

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

    @OnClick({R.id.img_bank_AddBankActivity, R.id.tv_queren_AddBankActivity, R.id.tv_sendCode_AddBankActivity})
    public void onViewClicked(View view) {
        // Hides the soft keyboard on each of the three clicks, before branching on the view id.
        Tool.dismissSoftInputFromWindow(view);
        switch (view.getId()) {
            case R.id.img_bank_AddBankActivity://返回
                onBackKey();
                break;
            case R.id.tv_queren_AddBankActivity://确认
                String bankName = Tool.getTextViewContent(etBankName);
                String kaihu = Tool.getTextViewContent(etKaihu);
                String phone = Tool.getTextViewContent(etPhone);
                String code = Tool.getTextViewContent(etCode);
                String bankNum = Tool.getTextViewContent(etBankNum);
                String username = Tool.getTextViewContent(etBankUsername);
                // Fields are checked in this fixed order and only the first empty one is reported.
                // Both null and "" from Tool.getTextViewContent count as empty.
                if (bankName == null || bankName.equals("")) {
                    initReturnBack("银行名称不能为空");
                    return;
                }
                if (kaihu == null || kaihu.equals("")) {
                    initReturnBack("开户行不能为空");
                    return;
                }
                if (username == null || username.equals("")) {
                    initReturnBack("持卡人姓名不能为空");
                    return;
                }
                if (phone == null || phone.equals("")) {
                    initReturnBack("手机号不能为空");
                    return;
                }
                if (bankNum == null || bankNum.equals("")) {
                    initReturnBack("银行卡号不能为空");
                    return;
                }
                if (code == null || code.equals("")) {
                    initReturnBack("验证码不能为空");
                    return;
                }
                // The argument order differs from the check order: card number comes before phone
                // and code, and the holder name goes last. The reply arrives in onCompleteData
                // under whichAPI.addbank.
                new API(this, Base.getClassType()).addbank(bankName, kaihu, bankNum, phone, code,username);
                break;
            case R.id.tv_sendCode_AddBankActivity://发送验证码
                sendCode();
                break;
        }
    }

    /**
     * Requests an SMS code for the phone field after isMobileNO accepts it. The loading dialog
     * shown here is closed in onCompleteData.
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
        // While a countdown is running (time above 0), a further request is dropped without a
        // message, after the phone checks have passed.
        if (time != 0) {
            return;
        }
        new API(this, Base.getClassType()).sendCode(phone, "4");
        loadingDialog.show();
    }

    @Override
    public void onCompleteData(Base base, int whichAPI) {
        // The loading dialog is closed on every reply, whatever its code, before branching on
        // whichAPI.
        super.onCompleteData(base, whichAPI);
        closeLoadingDialog();
        switch (whichAPI) {
            case API.whichAPI.sendCode://获取验证码
                if (base.getCode().equals("200")) {
                    showToast("验证码已发送");
                    // Sets the countdown length. The button reads 59 right away, then counts down
                    // to 1 over the next 58 seconds before resetting.
                    time = 59;
                    tvSendCode.setBackgroundResource(R.drawable.tv_bag);
                    tvSendCode.setText(time + "S后重新发送");
                    tvSendCode.setTextColor(getResources().getColor(R.color.white));
                    // schedule(task, 1000, 1000) runs the task first after one second and then
                    // every second. The task only posts codeRun because a TimerTask does not run
                    // on the main thread.
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            handler.post(codeRun);
                        }
                    }, 1000, 1000);
                } else {
                    // Any code other than "200" shows the server's message and leaves time at 0,
                    // so the user can request a code again at once.
                    initReturnBack(base.getMessage());
                }
                break;
            case API.whichAPI.addbank:
                if (base.getCode().equals("200")) {
                    showToast("添加成功！");
                    // On success the activity closes. On failure it stays open with the entered
                    // values intact.
                    finishAnim();
                } else {
                    initReturnBack(base.getMessage());
                }
                break;
        }
    }
}
