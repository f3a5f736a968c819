/*
 * Maps the member centre reply: member_info with name, avatar, level name and the store and
 * appraiser flags. The two flags use different values for yes, "1" and "2", so each must be
 * checked against its own value. getClassType gives Gson the generic Base<User> type.
 */
package licai.com.licai.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;

/**
 * The member centre (MyFragment).
 */
public class User implements Serializable {

    private MemberInfoBean member_info;

    public static Type getClassType() {
        // The anonymous TypeToken subclass keeps Base's type argument so Gson fills a User.
        return new TypeToken<Base<User>>() {
        }.getType();
    }

    public MemberInfoBean getMember_info() {
        return member_info;
    }

    public static class MemberInfoBean implements Serializable {

        private String member_truename;
        private String avator;
        private String level_name;
        /**
         * "1" when the member owns a store.
         */
        private String is_store;
        /**
         * "2" when the member is an appraiser.
         */
        private String is_appraisal;

        public String getMember_truename() {
            return member_truename;
        }

        public String getAvator() {
            return avator;
        }

        public String getLevel_name() {
            return level_name;
        }

        public String getIs_store() {
            return is_store;
        }

        public String getIs_appraisal() {
            return is_appraisal;
        }
    }
}
