/*
 * Carries three amount values as strings, parsed by Gson from a Base-wrapped payload via
 * getClassType.
 */
package licai.com.licai.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;

public class Recommend implements Serializable {
    private String predeposit;
    private String yesterday;
    /**
     * Capitalized, so under default Gson naming the JSON key must be exactly Cumulative, and a
     * lowercase key leaves this null.
     */
    private String Cumulative;

    public String getPredeposit() {
        return predeposit;
    }

    public void setPredeposit(String predeposit) {
        this.predeposit = predeposit;
    }

    public String getYesterday() {
        return yesterday;
    }

    public void setYesterday(String yesterday) {
        this.yesterday = yesterday;
    }

    public String getCumulative() {
        return Cumulative;
    }

    public void setCumulative(String Cumulative) {
        this.Cumulative = Cumulative;
    }

    /**
     * The anonymous TypeToken keeps Recommend as the type argument of Base.
     */
    public static Type getClassType() {
        return new TypeToken<Base<Recommend>>() {
        }.getType();
    }
}
