package licai.com.licai.Utils;

import com.base.config.BPConfig;

/**
 * App-wide constants.
 */
public class Constant {
    /**
     * WeChat app id, the same placeholder the WeChat sign-in request carries.
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    /**
     * H5 payment page on the backend; callers append "?pay_sn=…&key=…".
     */
    public static final String H5_URL_ZFB_PAY = BPConfig.BASE_URL + "ylpay/pay";
}
