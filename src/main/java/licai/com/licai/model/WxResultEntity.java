/*
 * Immutable pair of an open id and a token, set once in the constructor and only readable
 * afterward.
 */
package licai.com.licai.model;

public class WxResultEntity {
    private String openId;
    private String token;

    public WxResultEntity(String openId, String token) {
        this.openId = openId;
        this.token = token;
    }

    public String getOpenId() {
        return openId;
    }

    public String getToken() {
        return token;
    }
}
