/*
 * Holds two strings, rsaPrivateKey and singtype, and exposes the Base-wrapped Gson type for
 * parsing them.
 */
package licai.com.licai.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;

public class AliAuthInfo implements Serializable {

    private String rsaPrivateKey;
    private String singtype;

    /**
     * The anonymous TypeToken subclass captures Base<AliAuthInfo> at run time, which a raw class
     * literal cannot express.
     */
    public static Type getClassType() {
        return new TypeToken<Base<AliAuthInfo>>() {
        }.getType();
    }

    public String getRsaPrivateKey() {
        return rsaPrivateKey;
    }

    public void setRsaPrivateKey(String rsaPrivateKey) {
        this.rsaPrivateKey = rsaPrivateKey;
    }

    public String getSingtype() {
        return singtype;
    }

    public void setSingtype(String singtype) {
        this.singtype = singtype;
    }
}
