/*
 * Maps the articleAdv reply into banners, each holding an image URL and the page it opens.
 * getClassType gives Gson the generic Base<SchoolAdv> type.
 */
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

    /**
     * Null when the key is absent.
     */
    private List<AdvListBean> adv_list;

    /**
     * Erasure would drop Base's type argument, so the anonymous TypeToken subclass keeps it for
     * Gson.
     */
    public static Type getClassType() {
        return new TypeToken<Base<SchoolAdv>>() {
        }.getType();
    }

    public List<AdvListBean> getAdv_list() {
        return adv_list;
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

        public String getAdv_link() {
            return adv_link;
        }
    }
}
