/*
 * Holds one bank entry tied to a member through member_id, with its own bank_id, several string
 * fields, and getClassType for parsing it inside Base.
 */
package licai.com.licai.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;

public class Bank implements Serializable {

    /**
     * Gson's default reflection binds JSON keys to field names, so renaming brank_name or any
     * other field changes which JSON key fills it.
     */
    private String brank_name;
    /**
     * Reads 0 when never set, because an int field has no null state.
     */
    private int member_id;
    private String kahao;
    private String phone;
    private String addtime;
    private String open_name;
    /**
     * Like member_id, this defaults to 0 rather than null.
     */
    private int bank_id;

    public static Type getClassType() {
        return new TypeToken<Base<Bank>>() {
        }.getType();
    }

    public String getBrank_name() {
        return brank_name;
    }

    public void setBrank_name(String brank_name) {
        this.brank_name = brank_name;
    }

    public int getMember_id() {
        return member_id;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public String getKahao() {
        return kahao;
    }

    public void setKahao(String kahao) {
        this.kahao = kahao;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getOpen_name() {
        return open_name;
    }

    public void setOpen_name(String open_name) {
        this.open_name = open_name;
    }

    public int getBank_id() {
        return bank_id;
    }

    public void setBank_id(int bank_id) {
        this.bank_id = bank_id;
    }
}
