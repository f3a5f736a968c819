/*
 * Gson bean for the nearby-stores front page. One reply fills three lists: banner images, stores
 * and store categories. Category rows are passed whole to the category screen, and store ids go to
 * the store detail screen. The store rating stays as text until the list screen parses it.
 */
package licai.com.licai.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Nearby stores (Shopnearby/index): banner, stores and store categories.
 */
public class LmShop implements Serializable {

    /**
     * Each of the three lists is null when its key is missing from the reply.
     */
    private List<AdvBean> adv;
    private List<StoreListBean> store_list;
    private List<TypeListBean> type_list;

    /**
     * The generic type is captured so Gson builds the nested bean lists from the Base envelope.
     */
    public static Type getClassType() {
        return new TypeToken<Base<LmShop>>() {
        }.getType();
    }

    public List<AdvBean> getAdv() {
        return adv;
    }

    public List<StoreListBean> getStore_list() {
        return store_list;
    }

    public List<TypeListBean> getType_list() {
        return type_list;
    }

    /**
     * Holds only the banner image URL.
     */
    public static class AdvBean implements Serializable {

        private String adv_code;

        public String getAdv_code() {
            return adv_code;
        }
    }

    /**
     * A rating like "4.5" parses to 4.5f. Text that is not a number makes Float.parseFloat throw,
     * so the server must send numeric text here.
     */
    public static class StoreListBean implements Serializable {

        /**
         * Put as the "id" extra that ShopDetailsActivity reads with getIntExtra, so it is an int.
         */
        private int store_id;
        private String store_name;
        private String store_logo;
        /**
         * Numeric text ("4.5"): LmShopActivity passes it to Float.parseFloat.
         */
        private String store_desccredit;
        private int store_sales;
        private String area_info;
        private String store_address;
        /**
         * Kilometres as text, shown as "距您…KM".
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

        public String getStore_desccredit() {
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

    /**
     * Handed to LmShop1Activity as the Serializable extra "lmshops".
     */
    public static class TypeListBean implements Serializable {

        /**
         * The class is Serializable so a row can travel in an Intent; its fields must stay
         * Serializable too.
         */
        private int sc_id;
        private String sc_name;
        private String sc_icon;

        public int getSc_id() {
            return sc_id;
        }

        public String getSc_name() {
            return sc_name;
        }

        public String getSc_icon() {
            return sc_icon;
        }
    }
}
