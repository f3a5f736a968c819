/*
 * Holds three strings, Cumulative, predeposit and day, and exposes the Base-wrapped Gson type for
 * reading them.
 */
package licai.com.licai.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;

public class Integralindexs implements Serializable {

    /**
     * The capital C is part of the bound key, so Gson's default naming matches this field only to
     * "Cumulative" in the JSON.
     */
    private String Cumulative;
    private String predeposit;
    private String day;

    public static Type getClassType() {
        return new TypeToken<Base<Integralindexs>>() {
        }.getType();
    }

    public String getCumulative() {
        return Cumulative;
    }

    public void setCumulative(String cumulative) {
        // No this. is needed because the parameter differs from the field in case.
        Cumulative = cumulative;
    }

    public String getPredeposit() {
        return predeposit;
    }

    public void setPredeposit(String predeposit) {
        this.predeposit = predeposit;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
