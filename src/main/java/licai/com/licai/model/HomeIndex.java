package licai.com.licai.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 首页 (index): the banner images. Field names are the JSON keys.
 */
public class HomeIndex implements Serializable {

    private List<AdvBean> adv;

    public static Type getClassType() {
        return new TypeToken<Base<HomeIndex>>() {
        }.getType();
    }

    public List<AdvBean> getAdv() {
        return adv;
    }

    public static class AdvBean implements Serializable {
        /**
         * The image URL.
         */
        private String adv_code;

        public String getAdv_code() {
            return adv_code;
        }
    }
}
