package licai.com.licai.model;

import com.base.model.Base;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;

/**
 * The WeChat Pay order the backend signs (ylpay/wxdemo, and the reel exchange's wxpay reply):
 * the fields of a WeChat PayReq, read by PayUtils.wxpay.
 */
public class WxPayBean implements Serializable {

    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * The JSON key is "package", a Java keyword: Gson maps it through the annotation, fastjson
     * through setPackage.
     */
    @SerializedName("package")
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;

    /**
     * Base<WxPayBean>, for the order screens' wxpay request.
     */
    public static Type getBaseClassType() {
        return new TypeToken<Base<WxPayBean>>() {
        }.getType();
    }

    /**
     * WxPayBean itself, not wrapped in Base: ExchangeReelActivity converts the reply's result
     * object with fastjson's toJavaObject and casts it to WxPayBean.
     */
    public static Type getClassType() {
        return WxPayBean.class;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackage() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
