package licai.com.licai.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;

/**
 * One forum board; the bankuai reply is a JSON array of these, read through getListData().
 */
public class Bankuai implements Serializable {

    private int id;
    private String name;
    private String icon;
    /**
     * Number of posts, shown as text.
     */
    private int count;

    public static Type getClassType() {
        return new TypeToken<Base<Bankuai>>() {
        }.getType();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getCount() {
        return count;
    }
}
