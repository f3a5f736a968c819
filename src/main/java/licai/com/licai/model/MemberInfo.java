package licai.com.licai.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;

/**
 * The member's own profile (Member/memberinfo), as UserInfoActivity shows and edits it.
 */
public class MemberInfo implements Serializable {

    private String avator;
    private String member_truename;
    /**
     * The address, sent back through MemberAddrss under the same key.
     */
    private String diqu;
    /**
     * "1" when an Alipay account is bound, as in the team list.
     */
    private String member_zfbopenid;

    public static Type getClassType() {
        return new TypeToken<Base<MemberInfo>>() {
        }.getType();
    }

    public String getAvator() {
        return avator;
    }

    public String getMember_truename() {
        return member_truename;
    }

    public String getDiqu() {
        return diqu;
    }

    public String getMember_zfbopenid() {
        return member_zfbopenid;
    }
}
