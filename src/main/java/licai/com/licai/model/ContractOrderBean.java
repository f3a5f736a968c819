/*
 * Carries a pay_sn and an amount string, plus getClassType for parsing into Base, and it does not
 * implement Serializable.
 */
package licai.com.licai.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ContractOrderBean {

    private String pay_sn;
    /**
     * A String, not a number, so callers parse it before any calculation.
     */
    private String amount;

    public static Type getClassType() {
        return new TypeToken<Base<ContractOrderBean>>() {
        }.getType();
    }

    public String getPay_sn() {
        return pay_sn;
    }

    public void setPay_sn(String pay_sn) {
        this.pay_sn = pay_sn;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
