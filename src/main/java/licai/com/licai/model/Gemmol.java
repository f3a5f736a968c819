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

    public static Type getClassType() {
        return new TypeToken<Base<Gemmol>>() {
        }.getType();
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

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

        public void setMember_id(int member_id) {
            this.member_id = member_id;
        }

        public String getMember_name() {
            return member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }

        public String getAvator() {
            return avator;
        }

        public void setAvator(String avator) {
            this.avator = avator;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
