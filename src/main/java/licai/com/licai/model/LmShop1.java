/*
 * Gson bean for the stores of one category. It has the same store fields as the nearby-stores
 * page, but the rating arrives as a number, not text. Store ids go on to the store detail screen.
 */
package licai.com.licai.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Stores of one category (Shopnearby/storelist).
 */
public class LmShop1 implements Serializable {

    /**
     * Null if the reply omits store_list, for example when a category has no stores but still
     * sends the key.
     */
    private List<StoreListBean> store_list;

    /**
     * The generic type is captured so Gson fills store_list with StoreListBean rows, not maps.
     */
    public static Type getClassType() {
        return new TypeToken<Base<LmShop1>>() {
        }.getType();
    }

    public List<StoreListBean> getStore_list() {
        return store_list;
    }

    /**
     * Kept separate from LmShop.StoreListBean because the JSON type of store_desccredit differs
     * between the two replies.
     */
    public static class StoreListBean implements Serializable {

        /**
         * Put as the int extra "id" for ShopDetailsActivity.
         */
        private int store_id;
        private String store_name;
        private String store_logo;
        /**
         * A float here (LmShop1Activity gives it straight to RatingBar.setRating), unlike LmShop's
         * text.
         */
        private float store_desccredit;
        private int store_sales;
        private String area_info;
        private String store_address;
        /**
         * Text, unlike the rating, and shown as sent.
         */
        private String distance;

        public int getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getStore_logo() {
            return store_logo;
        }

        public float getStore_desccredit() {
            return store_desccredit;
        }

        public int getStore_sales() {
            return store_sales;
        }

        public String getArea_info() {
            return area_info;
        }

        public String getStore_address() {
            return store_address;
        }

        public String getDistance() {
            return distance;
        }
    }
}
