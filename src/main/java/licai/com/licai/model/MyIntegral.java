/*
 * Carries the same three string fields as Integralindexs under its own type, so getClassType gives
 * Base<MyIntegral> for parsing.
 */
package licai.com.licai.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;

public class MyIntegral implements Serializable {

    /**
     * Gson's default naming binds this field to the JSON key "Cumulative" with its capital C.
     */
    private String Cumulative;
    private String predeposit;
    private String day;


    public static Type getClassType() {
        return new TypeToken<Base<MyIntegral>>() {
        }.getType();
    }

    public String getCumulative() {
        return Cumulative;
    }

    public void setCumulative(String cumulative) {
        // Assigns without this. because the lowercase parameter does not shadow the field.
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
