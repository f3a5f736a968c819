package licai.com.licai;

import android.app.Application;

import com.base.util.LoginManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import licai.com.licai.Utils.Constant;
import licai.com.licai.model.UserInfo;

/**
 * The application: holds the signed-in user and the WeChat API.
 */
public class LCApplication extends Application {
    public static LCApplication app;
    /**
     * Null while nobody is signed in.
     */
    private static UserInfo userInfo;
    private IWXAPI msgApi;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }

    /**
     * Called by the start screen once the permissions are granted, before the saved user is read:
     * opens the user store and registers with WeChat.
     */
    public void init() {
        LoginManager.getInstance().init(this);
        getMsgApi();
    }

    /**
     * WeChat API, registered with the app id on first use.
     */
    public IWXAPI getMsgApi() {
        if (msgApi == null) {
            msgApi = WXAPIFactory.createWXAPI(this, Constant.WX_APP_ID, true);
            msgApi.registerApp(Constant.WX_APP_ID);
        }
        return msgApi;
    }

    public static UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Keeps the user in memory and saves it for the next start; null signs out and clears it.
     */
    public static void setUserInfo(UserInfo info) {
        userInfo = info;
        if (info == null) {
            LoginManager.getInstance().clear();
        } else {
            LoginManager.getInstance().saveUserInfo(info);
        }
    }
}
