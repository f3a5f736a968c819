package licai.com.licai.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;

/**
 * A text page from the server: "about us" (member/about) and customer service (member/kf).
 */
public class PageInfo implements Serializable {

    /**
     * The text, HTML allowed.
     */
    private String content;
    /**
     * The service phone; customer service only.
     */
    private String phone;

    public static Type getClassType() {
        return new TypeToken<Base<PageInfo>>() {
        }.getType();
    }

    public String getContent() {
        return content;
    }

    public String getPhone() {
        return phone;
    }
}
