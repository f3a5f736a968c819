package licai.com.licai.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;

/**
 * A payment method; ylpay/paylist answers a JSON array of these (getListData()).
 * ExchangeReelActivity also builds its three methods by hand through the setters.
 */
public class PayList implements Serializable {

    /**
     * "alipay", "wxpay", or "esp" for the reel exchange.
     */
    private String payment_code;
    private int payment_id;
    /**
     * The label the pay list shows.
     */
    private String payment_name;

    public static Type getClassType() {
        return new TypeToken<Base<PayList>>() {
        }.getType();
    }

    public String getPayment_code() {
        return payment_code;
    }

    public void setPayment_code(String payment_code) {
        this.payment_code = payment_code;
    }

    public int getPayment_id() {
        return payment_id;
    }

    public void setPayment_id(int payment_id) {
        this.payment_id = payment_id;
    }

    public String getPayment_name() {
        return payment_name;
    }

    public void setPayment_name(String payment_name) {
        this.payment_name = payment_name;
    }
}
