/*
 * Carries the two fields of the WeChat user-info reply that the app keeps, the nickname and the
 * avatar URL, with setters through which fastjson fills them.
 */
package licai.com.licai.model;

import java.io.Serializable;

/**
 * The WeChat user info (sns/userinfo), parsed with fastjson.
 */
public class WeiXinInfo implements Serializable {

    private String nickname;
    private String headimgurl;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
