/*
 * Holds an h5_url string and an rn string, with getClassType giving Base<Payh5> for Gson parsing.
 */
package licai.com.licai.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;

public class Payh5 implements Serializable {

    private String h5_url;
    private String rn;

    /**
     * The anonymous subclass keeps the generic argument that Base.class alone would lose.
     */
    public static Type getClassType() {
        return new TypeToken<Base<Payh5>>() {
        }.getType();
    }

    public String getH5_url() {
        return h5_url;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public String getRn() {
        return rn;
    }

    public void setRn(String rn) {
        this.rn = rn;
    }
}
