/*
 * Gson bean for the appraisers list, unwrapped from a Base envelope through getClassType. Each row
 * holds an appraiser's identity, avatar, level, count of appraisals done and fee.
 */
package licai.com.licai.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

/**
 * The appraisers list (Gemmologist).
 */
public class Gemmol implements Serializable {

    private List<ListBean> list;

    /**
     * The generic type is captured so Gson can fill the list with ListBean rows rather than maps.
     */
    public static Type getClassType() {
        return new TypeToken<Base<Gemmol>>() {
        }.getType();
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        /**
         * An int id, unlike the other fields, which are text.
         */
        private int member_id;
        private String member_name;
        private String avator;
        private String level;
        /**
         * Number of appraisals done, shown as text.
         */
        private int count;
        /**
         * The appraisal fee as numeric text ("12.5"); it is parsed with Float.parseFloat.
         */
        private String money;

        public int getMember_id() {
            return member_id;
        }

        public String getMember_name() {
            return member_name;
        }

        public String getAvator() {
            return avator;
        }

        public String getLevel() {
            return level;
        }

        public int getCount() {
            return count;
        }

        public String getMoney() {
            return money;
        }
    }
}
