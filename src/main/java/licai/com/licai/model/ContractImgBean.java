/*
 * Holds a single photo string and the Base-wrapped Gson type, and unlike most beans here it is not
 * Serializable.
 */
package licai.com.licai.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ContractImgBean {

    private String photo;

    public static Type getClassType() {
        return new TypeToken<Base<ContractImgBean>>() {
        }.getType();
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
