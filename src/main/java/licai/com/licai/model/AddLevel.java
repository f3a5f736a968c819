/*
 * Holds one level record (an id, a name, a sort value, bl and a money string) as a plain bean, and
 * supplies getClassType so a Gson parse can produce it wrapped in the generic Base type.
 */
package licai.com.licai.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;

public class AddLevel implements Serializable {

    private int level_id;
    private String level_name;
    private int sort;
    private int bl;
    private String money;

    /**
     * Returns Base parameterized with AddLevel, and the anonymous TypeToken subclass keeps the
     * generic argument that erasure would drop from Base.class.
     */
    public static Type getClassType() {
        return new TypeToken<Base<AddLevel>>() {
        }.getType();
    }

    public int getLevel_id() {
        return level_id;
    }

    public void setLevel_id(int level_id) {
        this.level_id = level_id;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getBl() {
        return bl;
    }

    public void setBl(int bl) {
        this.bl = bl;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
