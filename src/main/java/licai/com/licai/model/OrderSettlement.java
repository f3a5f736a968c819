package licai.com.licai.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;

/**
 * The points goods of an exchange order placed with memberorder/add. Field names are the JSON
 * keys.
 */
public class OrderSettlement implements Serializable {

    private String pgoods_name;
    private String pgoods_image;
    private String pgoods_points;

    public static Type getClassType() {
        return new TypeToken<Base<OrderSettlement>>() {
        }.getType();
    }

    public String getPgoods_name() {
        return pgoods_name;
    }

    public String getPgoods_image() {
        return pgoods_image;
    }

    public String getPgoods_points() {
        return pgoods_points;
    }
}
