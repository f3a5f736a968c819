package licai.com.licai.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;

/**
 * The logged-in member, kept by LCApplication and persisted by LoginManager (hence Serializable).
 * The login reply fills it; WeChat/Alipay sign-in builds one from key and username.
 */
public class UserInfo implements Serializable {

    /**
     * Sent as "key" by almost every request.
     */
    private String key;
    private String username;
    /**
     * The member's position as text; the nearby-store list sends them as latitude/longitude.
     */
    private String lat;
    private String lng;

    public static Type getClassType() {
        return new TypeToken<Base<UserInfo>>() {
        }.getType();
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
