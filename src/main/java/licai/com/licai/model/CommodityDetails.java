/*
 * Gson bean for one product's detail reply, unwrapped from the Base envelope. The price, image URL
 * and sales count all arrive as strings and are returned unchanged.
 */
package licai.com.licai.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;

/**
 * 商品详情 (goods/goods_detail). Field names are the JSON keys.
 */
public class CommodityDetails implements Serializable {

    private String goods_name;
    private String goods_price;
    private String goods_image;
    private String goods_salenum;
    private String store_name;

    /**
     * The anonymous TypeToken subclass keeps the full generic type Base<CommodityDetails>, so Gson
     * can build the inner bean instead of a raw map.
     */
    public static Type getClassType() {
        return new TypeToken<Base<CommodityDetails>>() {
        }.getType();
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public String getGoods_salenum() {
        return goods_salenum;
    }

    public String getStore_name() {
        return store_name;
    }
}
