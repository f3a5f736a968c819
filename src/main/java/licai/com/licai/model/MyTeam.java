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

    public static Type getClassType() {
        return new TypeToken<Base<MyTeam>>() {
        }.getType();
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private int zcount;
        private int storecount;
        private int daycount;
        private List<ListBean> list;

        public int getZcount() {
            return zcount;
        }

        public void setZcount(int zcount) {
            this.zcount = zcount;
        }

        public int getStorecount() {
            return storecount;
        }

        public void setStorecount(int storecount) {
            this.storecount = storecount;
        }

        public int getDaycount() {
            return daycount;
        }

        public void setDaycount(int daycount) {
            this.daycount = daycount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {

            private String member_name;
            private String member_level;
            private String member_mobile;
            /**
             * "1" when WeChat / Alipay is bound, anything else shows "否".
             */
            private String member_wxopenid;
            private String member_zfbopenid;

            public String getMember_name() {
                return member_name;
            }

            public void setMember_name(String member_name) {
                this.member_name = member_name;
            }

            public String getMember_level() {
                return member_level;
            }

            public void setMember_level(String member_level) {
                this.member_level = member_level;
            }

            public String getMember_mobile() {
                return member_mobile;
            }

            public void setMember_mobile(String member_mobile) {
                this.member_mobile = member_mobile;
            }

            public String getMember_wxopenid() {
                return member_wxopenid;
            }

            public void setMember_wxopenid(String member_wxopenid) {
                this.member_wxopenid = member_wxopenid;
            }

            public String getMember_zfbopenid() {
                return member_zfbopenid;
            }

            public void setMember_zfbopenid(String member_zfbopenid) {
                this.member_zfbopenid = member_zfbopenid;
            }
        }
    }
}
