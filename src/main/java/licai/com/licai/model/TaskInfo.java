/*
 * Holds several task-related strings, an image reference and an integer sign value, parsed by Gson
 * from a Base-wrapped payload via getClassType.
 */
package licai.com.licai.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Unlike the sibling models it does not implement Serializable, so Java serialization of an
 * instance throws NotSerializableException.
 */
public class TaskInfo {

    private String recommend_shop;
    private String share_friend;
    private String share_circle;
    private String signin;

    public String getSignin() {
        return signin;
    }

    public void setSignin(String signin) {
        this.signin = signin;
    }

    /**
     * Declared among the accessors, yet Gson maps it like the fields above, since it reads fields
     * by reflection regardless of position.
     */
    private String img;
    /**
     * Stays 0 when the key is absent.
     */
    private int sign;

    public String getShare_circle() {
        return share_circle;
    }

    public void setShare_circle(String share_circle) {
        this.share_circle = share_circle;
    }

    public String getShare_friend() {
        return share_friend;
    }

    public void setShare_friend(String share_friend) {
        this.share_friend = share_friend;
    }

    public String getRecommend_shop() {
        return recommend_shop;
    }

    public void setRecommend_shop(String recommend_shop) {
        this.recommend_shop = recommend_shop;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getSign() {
        return sign;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public static Type getClassType() {
        return new TypeToken<Base<TaskInfo>>() {
        }.getType();
    }
}
