/*
 * Lets the user link or unlink an Alipay account and shows the linked account's nickname and
 * avatar. The "aliBind" intent extra sets the starting state in aliBindStatu. Every server reply
 * arrives in onCompleteData, which moves the flow along: linking first fetches a signing key, then
 * aliPayLogin runs the Alipay authorization on a worker thread. mHandler receives that result on
 * the UI thread and posts bindLogin. A successful bind or unbind flips aliBindStatu and the button
 * label together, because the button's action is chosen from aliBindStatu alone.
 */
package licai.com.licai.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.base.baseClass.BaseActivity;
import com.base.model.Base;

import crossoverone.statuslib.StatusUtil;

import java.util.Map;

import licai.com.licai.R;
import licai.com.licai.Utils.ImageUtils;
import licai.com.licai.Utils.LogUtils;
import licai.com.licai.model.AliAuthInfo;
import licai.com.licai.model.AuthResult;
import licai.com.licai.model.OrderInfoUtil2_0;
import licai.com.licai.model.PayResult;
import licai.com.licai.model.ThirdInfoEntity;
import licai.com.licai.net.API;

public class AlipayActivity extends BaseActivity {
    @BindView(R.id.img_bank_AlipayActivity)
    ImageView back;
    /**
     * Message codes that mHandler switches on; aliPayLogin posts SDK_AUTH_FLAG with the
     * authorization result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    @BindView(R.id.bind_bt)
    TextView bind_bt;
    @BindView(R.id.alipay_tv)
    TextView alipayTv;
    @BindView(R.id.alipay_iv)
    ImageView alipayIv;
    /**
     * "0" means not linked and "1" means linked. Any other value, including a missing extra,
     * leaves the button label as laid out and makes its click do nothing.
     */
    private String aliBindStatu;
    private String openid;

    @SuppressWarnings("unused")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                    } else {
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        showToast("授权成功");
                        LogUtils.d("ERR_OK-" + authResult.getResultStatus());
                        String authCode = authResult.getAuthCode();
                        String aliSub = authResult.getUserId();
                        openid = authResult.getAlipayOpenId();
                        //跳转绑定
                        new API(AlipayActivity.this, Base.getClassType()).bindLogin("1", aliSub, "", "", authCode);
                    } else {
                        // 其他状态值则为授权失败
                        showToast("授权失败");

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Signature computed by the most recent aliPayLogin call.
     */
    String sign;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alipay;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        aliBindStatu = getIntent().getStringExtra("aliBind");
        if ("0".equals(aliBindStatu)) {
            bind_bt.setText("立即绑定");
        } else if ("1".equals(aliBindStatu)) {
            bind_bt.setText("解除支付宝绑定");
            // Already linked, so this loads the linked account's nickname and avatar; the reply
            // lands in the thirdUserInfo case.
            new API(this, ThirdInfoEntity.getClassType()).thirdUserInfo("1");
        }
    }

    @OnClick({R.id.bind_bt, R.id.img_bank_AlipayActivity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_bank_AlipayActivity:
                onBackKey();
                break;
            case R.id.bind_bt:
                if ("0".equals(aliBindStatu)) {
                    // Starts linking: the reply to this request supplies the private key that
                    // aliPayLogin signs with.
                    new API(this, AliAuthInfo.getClassType()).getAlipayAuthInfo();

                } else if ("1".equals(aliBindStatu)) {
                    new API(this, Base.getClassType()).unBind("1");
                }
                break;
        }
    }

    String privateKey = "";

    @Override
    public void onCompleteData(Base base, int whichAPI) {
        super.onCompleteData(base, whichAPI);
        // Runs for every reply before the switch, so the loading dialog closes whether or not the
        // request succeeded.
        closeLoadingDialog();
        switch (whichAPI) {
            case API.whichAPI.alipayAuthInfo:
                // Stops quietly unless the code is "200", the result is present and the key is
                // non-empty, so the authorization step opens only with a usable key.
                if (base.getCode().equals("200")) {
                    AliAuthInfo model = (AliAuthInfo) base.getResult();
                    if (null != model) {
                        privateKey = model.getRsaPrivateKey();
                        if (!TextUtils.isEmpty(privateKey)) {
                            aliPayLogin(privateKey);
                        }
                    }
                }
                break;
            case API.whichAPI.bindLogin:
                if (base.getCode().equals("200")) {
                    initReturnBack(base.getMessage());
                    bind_bt.setText("解除支付宝绑定");
                    // Switching the state to linked here makes the next button press unbind
                    // instead of starting another authorization.
                    aliBindStatu = "1";
                    new API(this, ThirdInfoEntity.getClassType()).thirdUserInfo("1");
                } else {
                    initReturnBack(base.getMessage());
                }
                break;
            case API.whichAPI.unBind:
                if (base.getCode().equals("200")) {
                    initReturnBack("解绑成功");
                    bind_bt.setText("立即绑定");
                    // Back to unlinked: the state, label, name text and icon all return to their
                    // defaults.
                    aliBindStatu = "0";
                    alipayTv.setText("支付宝");
                    alipayIv.setImageResource(R.mipmap.zhifubao);
                } else {
                    initReturnBack(base.getMessage());
                }
                break;
            /*第三方用户信息*/
            case API.whichAPI.thirdUserInfo:
                if (base.getCode().equals("200")) {
                    ThirdInfoEntity thirdUserInfo = (ThirdInfoEntity) base.getResult();
                    String nickName = thirdUserInfo.getNickname();
                    String avator = thirdUserInfo.getAvatar();
                    LogUtils.d("ERR_OK--avator:" + avator);
                    alipayTv.setText(nickName);
                    // A null or empty avatar URL falls back to the default head image instead of
                    // loading anything.
                    if (null == avator || avator.equals("")) {
                        alipayIv.setImageResource(R.mipmap.head);
                    } else {
                        ImageUtils.setImageBitmap(avator, alipayIv);
                    }
                } else {
                    initReturnBack(base.getMessage());
                }
                break;
        }
    }

    /**
     * 支付宝登录
     *
     * @param privateKey
     */
    public void aliPayLogin(String privateKey) {
        boolean rsa2 = true; // RSA2/RSA签名方式
        // Builds the authorization parameters for RSA2 signing, with the current time in
        // milliseconds as a string.
        Map<String, String> authInfoMap = OrderInfoUtil2_0.buildAuthInfoMap("YOUR_ALIPAY_PID", "YOUR_ALIPAY_APP_ID", System.currentTimeMillis() + "", rsa2);

        String info = OrderInfoUtil2_0.buildOrderParam(authInfoMap);

        // The final string is the parameter string, then "&", then the signature computed over the
        // same map with the server-supplied key.
        sign = OrderInfoUtil2_0.getSign(authInfoMap, privateKey, rsa2);
        final String authInfo = info + "&" + sign;

        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(AlipayActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);

                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }
}
