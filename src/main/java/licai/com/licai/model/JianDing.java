/*
 * Gson bean for one page of appraisal requests. count gives the number of pages for paging, and
 * list holds the rows of this page. Each row carries the member's id, name, avatar and a numeric
 * status.
 */
package licai.com.licai.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Appraisal requests, one page (appraisal lists of a member and of an appraiser).
 */
public class JianDing implements Serializable {

    /**
     * Number of pages.
     */
    private int count;
    /**
     * Holds only the current page; paging stops once the page number reaches count.
     */
    private List<ListBean> list;

    public static Type getClassType() {
        return new TypeToken<Base<JianDing>>() {
        }.getType();
    }

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * status is compared as an int, so any value other than 2 counts as not finished.
     */
    public static class ListBean implements Serializable {

        private int member_id;
        private String member_name;
        private String avator;
        /**
         * 2 means the appraisal is finished.
         */
        private int status;

        public int getMember_id() {
            return member_id;
        }

        public String getMember_name() {
            return member_name;
        }

        public String getAvator() {
            return avator;
        }

        public int getStatus() {
            return status;
        }
    }
}
