package licai.com.licai.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;

/**
 * Reply of WeChat/Alipay sign-in and of the third-party register: the new session.
 */
public class WxALiLoginUserInfo implements Serializable {

    private String key;
    private String username;

    public static Type getClassType() {
        return new TypeToken<Base<WxALiLoginUserInfo>>() {
        }.getType();
    }

    public String getKey() {
        return key;
    }

    public String getUsername() {
        return username;
    }
}
