/*
 * Carries two strings, money and txsxf, with the Base-wrapped Gson type for parsing them.
 */
package licai.com.licai.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;

public class Cash implements Serializable {

    /**
     * Kept as a String, so the caller has to parse it before doing any arithmetic.
     */
    private String money;
    private String txsxf;

    public static Type getClassType() {
        return new TypeToken<Base<Cash>>() {
        }.getType();
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTxsxf() {
        return txsxf;
    }

    public void setTxsxf(String txsxf) {
        this.txsxf = txsxf;
    }
}
