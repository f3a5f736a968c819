package licai.com.licai.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

/**
 * The two school banners (articleAdv).
 */
public class SchoolAdv implements Serializable {

    private List<AdvListBean> adv_list;

    public static Type getClassType() {
        return new TypeToken<Base<SchoolAdv>>() {
        }.getType();
    }

    public List<AdvListBean> getAdv_list() {
        return adv_list;
    }

    public void setAdv_list(List<AdvListBean> adv_list) {
        this.adv_list = adv_list;
    }

    public static class AdvListBean implements Serializable {

        /**
         * The image URL.
         */
        private String adv_code;
        /**
         * The page the banner opens.
         */
        private String adv_link;

        public String getAdv_code() {
            return adv_code;
        }

        public void setAdv_code(String adv_code) {
            this.adv_code = adv_code;
        }

        public String getAdv_link() {
            return adv_link;
        }

        public void setAdv_link(String adv_link) {
            this.adv_link = adv_link;
        }
    }
}
