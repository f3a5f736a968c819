/*
 * Maps the team reply: a data object with three counters and one page of member rows, each row
 * carrying name, level, mobile and the two binding flags. getClassType gives Gson the generic
 * Base<MyTeam> type. Nothing here is computed, so every value is as the server sent it.
 */
package licai.com.licai.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

/**
 * The member's team (myteam): counts and one page of members.
 */
public class MyTeam implements Serializable {

    private DataBean data;

    /**
     * The anonymous TypeToken subclass keeps the type argument that erasure would drop, so the
     * envelope's payload becomes a MyTeam.
     */
    public static Type getClassType() {
        return new TypeToken<Base<MyTeam>>() {
        }.getType();
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * The counts are JSON numbers and default to 0 when absent.
         */
        private int zcount;
        private int storecount;
        private int daycount;
        private List<ListBean> list;

        public int getZcount() {
            return zcount;
        }

        public int getStorecount() {
            return storecount;
        }

        public int getDaycount() {
            return daycount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            private String member_name;
            private String member_level;
            private String member_mobile;
            /**
             * "1" when WeChat / Alipay is bound, anything else shows "否".
             */
            private String member_wxopenid;
            /**
             * Follows the same "1" rule as member_wxopenid above, for Alipay.
             */
            private String member_zfbopenid;

            public String getMember_name() {
                return member_name;
            }

            public String getMember_level() {
                return member_level;
            }

            public String getMember_mobile() {
                return member_mobile;
            }

            public String getMember_wxopenid() {
                return member_wxopenid;
            }

            public String getMember_zfbopenid() {
                return member_zfbopenid;
            }
        }
    }
}
