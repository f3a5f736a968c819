/*
 * Holds one order's serial string, numeric id, buyer name, finish time, state, write_off_code and
 * qecode, and exposes the Base-wrapped Gson type for parsing it.
 */
package licai.com.licai.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;

public class MemberOrder implements Serializable {

    private String order_sn;
    private int order_id;
    private String buyer_name;
    /**
     * Stored as an int that reads 0 when the key is missing, so a zero time cannot be told apart
     * from an absent one.
     */
    private int finnshed_time;
    /**
     * The state is a bare int code with 0 as its default, so an absent value looks the same as
     * state 0.
     */
    private int order_state;
    /**
     * Kept as a String, so any leading zeros survive that a numeric field would drop.
     */
    private String write_off_code;
    private String qecode;

    public static Type getClassType() {
        return new TypeToken<Base<MemberOrder>>() {
        }.getType();
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getBuyer_name() {
        return buyer_name;
    }

    public void setBuyer_name(String buyer_name) {
        this.buyer_name = buyer_name;
    }

    public int getFinnshed_time() {
        return finnshed_time;
    }

    public void setFinnshed_time(int finnshed_time) {
        this.finnshed_time = finnshed_time;
    }

    public int getOrder_state() {
        return order_state;
    }

    public void setOrder_state(int order_state) {
        this.order_state = order_state;
    }

    public String getWrite_off_code() {
        return write_off_code;
    }

    public void setWrite_off_code(String write_off_code) {
        this.write_off_code = write_off_code;
    }

    public String getQecode() {
        return qecode;
    }

    public void setQecode(String qecode) {
        this.qecode = qecode;
    }
}
