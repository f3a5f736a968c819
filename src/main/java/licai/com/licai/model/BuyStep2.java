package licai.com.licai.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;

/**
 * Reply of buy_step2: the pay serial number of the new order.
 */
public class BuyStep2 implements Serializable {

    private String pay_sn;

    public static Type getClassType() {
        return new TypeToken<Base<BuyStep2>>() {
        }.getType();
    }

    public String getPay_sn() {
        return pay_sn;
    }
}
