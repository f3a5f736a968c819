/*
 * Models a response made of one member summary and a list of per-entry records, each held in a
 * static nested bean. getClassType yields Base<MemberIncome>, and Gson then fills member and list,
 * building MemberBean and ListBean objects through their fields. Every type here implements
 * Serializable, so the whole object graph can go through Java serialization.
 */
package licai.com.licai.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class MemberIncome implements Serializable {

    /**
     * Null until set, because the field has no initializer, so a response without this key leaves
     * it null.
     */
    private MemberBean member;
    /**
     * Also null rather than empty when absent, so callers must check before iterating.
     */
    private List<ListBean> list;

    public static Type getClassType() {
        return new TypeToken<Base<MemberIncome>>() {
        }.getType();
    }

    public MemberBean getMember() {
        return member;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static, so Gson and Java serialization can create it without an outer MemberIncome. It must
     * stay Serializable, or serializing the parent fails with NotSerializableException.
     */
    public static class MemberBean implements Serializable {

        private String member_name;
        private String member_truename;
        private String level_name;
        private int level_n;
        private int bussinessnum;
        private String member_avatar;
        /**
         * Kept as a double, unlike the String money fields in ListBean, so it is subject to binary
         * floating-point rounding.
         */
        private double gongxian;
        private int sj;

        public String getMember_name() {
            return member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }

        public String getMember_truename() {
            return member_truename;
        }

        public void setMember_truename(String member_truename) {
            this.member_truename = member_truename;
        }

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public int getLevel_n() {
            return level_n;
        }

        public void setLevel_n(int level_n) {
            this.level_n = level_n;
        }

        public int getBussinessnum() {
            return bussinessnum;
        }

        public void setBussinessnum(int bussinessnum) {
            this.bussinessnum = bussinessnum;
        }

        public String getMember_avatar() {
            return member_avatar;
        }

        public void setMember_avatar(String member_avatar) {
            this.member_avatar = member_avatar;
        }

        public double getGongxian() {
            return gongxian;
        }

        public void setGongxian(double gongxian) {
            this.gongxian = gongxian;
        }

        public int getSj() {
            return sj;
        }

        public void setSj(int sj) {
            this.sj = sj;
        }
    }

    /**
     * One entry of the list. Like MemberBean it is static and Serializable, so each element stands
     * alone and the list can be serialized along with its parent.
     */
    public static class ListBean implements Serializable {

        private int id;
        private String level_name;
        private String money;
        /**
         * Declared as Object, so callers must check its runtime type. Under Gson, a JSON number
         * arrives as a Double and a string as a String.
         */
        private Object addtime;
        private String lirun;
        /**
         * Shares its name with MemberBean's level_n, but each record carries its own value, and
         * both default to 0.
         */
        private int level_n;
        private String info;
        private int bussinessnum;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public Object getAddtime() {
            return addtime;
        }

        public void setAddtime(Object addtime) {
            this.addtime = addtime;
        }

        public String getLirun() {
            return lirun;
        }

        public void setLirun(String lirun) {
            this.lirun = lirun;
        }

        public int getLevel_n() {
            return level_n;
        }

        public void setLevel_n(int level_n) {
            this.level_n = level_n;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public int getBussinessnum() {
            return bussinessnum;
        }

        public void setBussinessnum(int bussinessnum) {
            this.bussinessnum = bussinessnum;
        }
    }
}
