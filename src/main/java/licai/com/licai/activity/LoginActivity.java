/*
 * Login screen that signs a user in by phone and password, or through WeChat or Alipay
 * authorization. On start, the phone and password saved in the "user" preferences fill the input
 * fields, and a successful login writes them back and opens MainActivity. Clicks start each path,
 * and server replies return through onCompleteData, chosen by request code. The WeChat path comes
 * back through onNewIntent, fetches the profile over HTTP and registers it. The Alipay path
 * fetches a signing key from the server, runs AuthTask on a worker thread and hands the result to
 * mHandler, and both paths share the openid and type fields that the WXregister reply reads.
 */
package licai.com.licai.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.AuthTask;
import com.base.baseClass.BaseActivity;
import com.base.config.BPConfig;
import com.base.model.Base;
import com.base.util.Tool;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import crossoverone.statuslib.AndroidBug5497Workaround;
import crossoverone.statuslib.StatusUtil;

import java.io.IOException;
import java.net.URI;
import java.util.Map;

import licai.com.licai.LCApplication;
import licai.com.licai.R;
import licai.com.licai.Utils.LogUtils;
import licai.com.licai.model.AliAuthInfo;
import licai.com.licai.model.AuthResult;
import licai.com.licai.model.OrderInfoUtil2_0;
import licai.com.licai.model.UserInfo;
import licai.com.licai.model.WeiXinInfo;
import licai.com.licai.model.WxALiLoginUserInfo;
import licai.com.licai.net.API;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_phone_LoginActivity)
    EditText etPhone;
    @BindView(R.id.et_psw_LoginActivity)
    EditText etPsw;

    /**
     * The login values are read by login() or loaded from preferences. The openid and type values
     * are set by a third-party path and later passed on to RegisterActivity.
     */
    private  String phone,password,openid,type;
    private SharedPreferences sp ;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; 0 means none yet.
     */
    long time = 0;

    @Override
    protected void onBackKey() {

        // A second press within 2000 ms exits. For example, a press at 10000 shows the toast and
        // stores 10000; a press at 11500 gives 1500 and exits; a press at 12500 instead gives
        // 2500, shows the toast again and stores 12500.
        long now = System.currentTimeMillis();
        if (now-time>2000){
            showToast("再按一次退出程序");
            time =now;
        }else {
            finish();
            System.exit(0);
        }
    }

    /**
     * Created on the main thread, so messages posted from the Alipay worker thread are handled on
     * the main thread, where toasts and the next API call can run.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                // SDK_PAY_FLAG falls through, so a message with either flag is parsed as an
                // authorization result.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        showToast("授权成功");
                        LogUtils.d(authResult.getResult());
                        authResult.getAuthCode();
                        // openid and type are kept so that a "100" reply to WXregister can pass
                        // them to RegisterActivity; "2" marks the Alipay path, and "1" marks
                        // WeChat.
                        openid= authResult.getAlipayOpenId();
                        type="2";
                        new API(LoginActivity.this, WxALiLoginUserInfo.getClassType()).weiXinRegitst(type,authResult.getAlipayOpenId(),"","");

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

    @Override
    protected void initView() {
        // White status bar; the two true flags are passed to StatusUtil to set the status bar
        // style.
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);

        // Records this class in the shared BPConfig so other code can refer to the login screen.
        BPConfig.LoginActivity = LoginActivity.class;
       setPassword();
    }

    private void setPassword() {
        AndroidBug5497Workaround.assistActivity(this);
        // Returns "" for a key that was never saved, so a first launch shows empty fields.
        sp = getSharedPreferences("user", MODE_PRIVATE);
        phone = sp.getString("userPhone","");
        password = sp.getString("userPassword","");
        etPhone.setText(phone);
        etPsw.setText(password);
    }

    private void login() {
        phone=Tool.getTextViewContent(etPhone);
        password=Tool.getTextViewContent(etPsw);
        // The phone is checked only for null, while the password must also be non-empty; each
        // failure shows its own message through initReturnBack and sends no request.
        if (phone!=null){
            if (password!=null&&!password.equals("")){
                loadingDialog.show();
                // The loading dialog stays up until onCompleteData closes it.
                new API(this, UserInfo.getClassType()).login(phone,password, "android");
            }else {
                initReturnBack("密码不能为空");
            }
        }else {
            initReturnBack("手机号不能为空");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @OnClick({R.id.tv_upsword_LoginActivity, R.id.tv_LoginActivity, R.id.tv_register_LoginActivity,R.id.user_agreement,R.id.linear_alipay_LoginActivity,R.id.linear_wechat_LoginActivity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_wechat_LoginActivity:
                // Without the WeChat app there is nothing to send the request to, so the method
                // returns before building it.
                boolean installed = LCApplication.app.getMsgApi().isWXAppInstalled();
                if (!installed) {
                    showToast("您还未安装微信客户端");
                    return;
                }
                SendAuth.Req req = new SendAuth.Req();
                // The scope asks WeChat for user profile access, and the state string is sent with
                // the request.
                req.scope = "snsapi_userinfo";
                req.state = "diandi_wx_login";
                LCApplication.app.getMsgApi().sendReq(req);
                break;
            case R.id.linear_alipay_LoginActivity:
                // Only requests the signing key; the reply under alipayAuthInfo starts the actual
                // authorization.
                new API(this, AliAuthInfo.getClassType()).getAlipayAuthInfo();
                break;
            case R.id.user_agreement:
                Intent intent = new Intent(this, CommenWebActivity.class);
                // Resolving the absolute path against BASE_URL keeps its scheme and host and
                // replaces any path on it.
                intent.putExtra("url", URI.create(BPConfig.BASE_URL).resolve("/wap/tmpl/member/document.html").toString());
                goActivity(intent);
                break;
            case R.id.tv_register_LoginActivity:
                goActivity(RegisterActivity.class);
               break;
            case R.id.tv_LoginActivity:
                login();
                break;
            case R.id.tv_upsword_LoginActivity:
                goActivity(ForgetPasswordActivity.class);
                break;

        }
    }

    @Override
    public void onCompleteData(Base model, int requestCode) {
        super.onCompleteData(model, requestCode);
        // The dialog is closed for every reply, including ones that need no dialog.
        closeLoadingDialog();
        switch (requestCode){
            // 手机号登录
            case API.whichAPI.login:
                 if (model.getCode().equals("200")){
                     UserInfo userInfo = (UserInfo) model.getResult();
                     LCApplication.setUserInfo(userInfo);
                     sp=getSharedPreferences("user", MODE_PRIVATE);
                     SharedPreferences.Editor editor = sp.edit();
                     editor.putString("userPhone",phone);
                     // These saved values are what setPassword puts back into the fields on the
                     // next launch.
                     editor.putString("userPassword",password);
                     editor.putBoolean("isSave",true);
                     editor.commit();
                     goActivity(MainActivity.class);
                      // The password field is cleared before this activity closes.
                      etPsw.setText("");
                    finishAnim();
                 }else {
                    initReturnBack(model.getMessage());
                 }
                 break;
            // 微信/支付宝第三方登录
            case API.whichAPI.WXregister:
                // "100" sends the user to registration with the type and id from the third-party
                // login; codes other than "100" and "200" do nothing.
                if (model.getCode().equals("100")){
                    Intent intent = new Intent(this, RegisterActivity.class);
                    intent.putExtra("tyep",type);
                    intent.putExtra("unionid",openid);
                    LogUtils.e(openid);
                    LogUtils.e(type);
                    goActivity(intent);
                }else if (model.getCode().equals("200")){
                    WxALiLoginUserInfo wxInfo = (WxALiLoginUserInfo) model.getResult();
                    // Only the key and username from the third-party reply are copied into the
                    // session's UserInfo.
                    UserInfo info=new UserInfo();
                    info.setKey(wxInfo.getKey());
                    info.setUsername(wxInfo.getUsername());
                    LCApplication.setUserInfo(info);
                    sp = getSharedPreferences("user", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    // Saves whatever phone and password the fields currently hold, which may be
                    // values loaded from preferences at start.
                    editor.putString("userPhone",phone);
                    editor.putString("userPassword",password);
                    editor.putBoolean("isSave",true);
                    editor.commit();
                    goActivity(MainActivity.class);
                    finish();
                }
                break;
            // 支付宝授权信息
            case API.whichAPI.alipayAuthInfo:
                if (model.getCode().equals("200")){
                    AliAuthInfo aliAuthInfo= (AliAuthInfo) model.getResult();
                    // A missing result or empty key ends the Alipay path with no message.
                    if (aliAuthInfo!=null&&!TextUtils.isEmpty(aliAuthInfo.getRsaPrivateKey())){
                        //唤醒支付宝
                        aliPayLogin(aliAuthInfo.getRsaPrivateKey());
                    }
                }
                break;
        }
    }
    /** 用于微信登录 */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // setIntent comes first so that getIntent returns this new intent with the "unionid" and
        // "token" extras, not the one that started the activity.
        openid = getIntent().getStringExtra("unionid");
        String token = getIntent().getStringExtra("token");
        // The fetch runs when either extra is present, so one of the two values may be null in the
        // request.
        if (openid==null&&token==null){
            Log.e("wxlogin","openid:"+openid);
        }else {
            getWeiXinMsg(token, openid);
        }
    }

    private void getWeiXinMsg(String access_token, String openid) {
        // Builds the profile request URL from the token and openid, adding them without encoding.
        StringBuffer url =new StringBuffer();
        url.append("https://api.weixin.qq.com/sns/userinfo?");
        url.append("access_token="+access_token);
        url.append("&openid="+openid);
        LogUtils.i("getUserMesg：openid="+openid);
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url.toString()).method("GET",null).build();
        Call call = client.newCall(request);
        // enqueue runs the callbacks on an OkHttp background thread, not on the main thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Replies other than HTTP 200, and failures, end the WeChat path with no message.
                if(response.code() == 200){
                    String json=response.body().string();
                    LogUtils.d("ERR_OK"+"login--"+json);
                    final WeiXinInfo weiXinInfo = JSON.parseObject(json, WeiXinInfo.class);
                    LogUtils.d(weiXinInfo.getNickname());
                    type= "1";
                    // The parsed nickname and avatar URL are sent with the openid to register or
                    // log in the WeChat user; the reply arrives under WXregister.
                    new API(LoginActivity.this, WxALiLoginUserInfo.getClassType()).weiXinRegitst(type,openid,weiXinInfo.getNickname(),weiXinInfo.getHeadimgurl());
                }
            }
        });
    }
    /**
     *  获得支付宝登录token
     */
    public void aliPayLogin(String rsaPrivateKey) {
        // 构建授权参数
        Map<String, String> authInfoMap = OrderInfoUtil2_0.buildAuthInfoMap( "YOUR_ALIPAY_PID", "YOUR_ALIPAY_APP_ID",""+System.currentTimeMillis(), true);
        // The signed string is the ordered parameters joined by "&" to the signature made with the
        // server-supplied private key.
        String info = OrderInfoUtil2_0.buildOrderParam(authInfoMap);
        String sign = OrderInfoUtil2_0.getSign(authInfoMap, rsaPrivateKey, true);
        final String authInfo = info + "&" + sign;
        // authV2 blocks while the Alipay app or page runs, so it runs on a new thread instead of
        // the main thread.
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(LoginActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);
                Message msg = new Message();
                // The result map goes to mHandler under SDK_AUTH_FLAG.
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }
    /**
     * Message codes for mHandler; both reach the same authorization branch.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
