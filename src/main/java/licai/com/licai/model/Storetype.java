/*
 * Holds one store category parsed by Gson and doubles as a picker view item by exposing its name
 * as the display text.
 */
package licai.com.licai.model;

import com.base.model.Base;
import com.contrarywind.interfaces.IPickerViewData;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;

public class Storetype implements Serializable,IPickerViewData {

    private String sc_name;
    private int sc_sort;
    private String sc_icon;
    /**
     * Int field, so a fractional JSON value fails the parse and a missing one reads as 0.
     */
    private int sc_bail;
    private int sc_id;

    public String getSc_name() {
        return sc_name;
    }

    public void setSc_name(String sc_name) {
        this.sc_name = sc_name;
    }

    public int getSc_sort() {
        return sc_sort;
    }

    public void setSc_sort(int sc_sort) {
        this.sc_sort = sc_sort;
    }

    public String getSc_icon() {
        return sc_icon;
    }

    public void setSc_icon(String sc_icon) {
        this.sc_icon = sc_icon;
    }

    public int getSc_bail() {
        return sc_bail;
    }

    public void setSc_bail(int sc_bail) {
        this.sc_bail = sc_bail;
    }

    public int getSc_id() {
        return sc_id;
    }

    public void setSc_id(int sc_id) {
        this.sc_id = sc_id;
    }

    public static Type getClassType() {
        return new TypeToken<Base<Storetype>>() {
        }.getType();
    }

    /**
     * The picker shows sc_name as it is, so an entry whose JSON lacks a name yields null display
     * text.
     */
    @Override
    public String getPickerViewText() {
        return sc_name;
    }
}
