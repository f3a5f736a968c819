/*
 * Holds a bind indicator, a nickname and an avatar as strings, parsed by Gson from a Base-wrapped
 * payload via getClassType.
 */
package licai.com.licai.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;

public class ThirdInfoEntity implements Serializable {

    /**
     * A string rather than a boolean, so callers compare its text, and it is null when the key is
     * missing.
     */
    private String is_bind;
    private String nickname;
    private String avatar;

    public String getIs_bind() {
        return is_bind;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setIs_bind(String is_bind) {
        this.is_bind = is_bind;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public static Type getClassType() {
        return new TypeToken<Base<ThirdInfoEntity>>() {
        }.getType();
    }
}
