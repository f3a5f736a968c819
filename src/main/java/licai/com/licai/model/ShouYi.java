/*
 * Maps the shouYi records: a page count and rows, each with a description, a flag for showing the
 * year header, the year, an income or spending status, the amount and the time. All row values are
 * text, so the flags are strings such as "1" and "2", not numbers. getClassType gives Gson the
 * generic Base<ShouYi> type.
 */
package licai.com.licai.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Points / earnings records by month (shouYi).
 */
public class ShouYi implements Serializable {

    private DataBean data;

    /**
     * The anonymous TypeToken subclass keeps the type argument of Base past erasure for Gson.
     */
    public static Type getClassType() {
        return new TypeToken<Base<ShouYi>>() {
        }.getType();
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Number of pages.
         */
        private int count;
        /**
         * Null when the key is absent.
         */
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            /**
             * The description line.
             */
            private String mx;
            /**
             * "1" shows the years header above the row, "2" hides it.
             */
            private String is_show_time;
            /**
             * The header text, shown when is_show_time is "1".
             */
            private String years;
            /**
             * "1" income (shown with "+"), "2" spending.
             */
            private String status;
            /**
             * The amount; the key is spelled moeny.
             */
            private String moeny;
            /**
             * The time is text, and nothing here parses it.
             */
            private String addtime;

            public String getMx() {
                return mx;
            }

            public String getIs_show_time() {
                return is_show_time;
            }

            public String getYears() {
                return years;
            }

            public String getStatus() {
                return status;
            }

            public String getMoeny() {
                return moeny;
            }

            public String getAddtime() {
                return addtime;
            }
        }
    }
}
