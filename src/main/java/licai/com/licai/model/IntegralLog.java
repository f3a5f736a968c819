package licai.com.licai.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

/**
 * One page of the points log (member/integrallog). Field names are the JSON keys.
 */
public class IntegralLog implements Serializable {

    /**
     * Number of pages; load-more stops at it.
     */
    private int page_total;
    private List<ListBean> list;

    public static Type getClassType() {
        return new TypeToken<Base<IntegralLog>>() {
        }.getType();
    }

    public int getPage_total() {
        return page_total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String pl_desc;
        /**
         * Signed change, e.g. "+10" or "-300".
         */
        private String pl_points;
        private String pl_addtime;

        public String getPl_desc() {
            return pl_desc;
        }

        public String getPl_points() {
            return pl_points;
        }

        public String getPl_addtime() {
            return pl_addtime;
        }
    }
}
