package licai.com.licai.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;

/**
 * One store and a page of its goods (shop/store_info).
 */
public class ShopDetails implements Serializable {

    private StoreinfoBean storeinfo;
    private GoodsListBean goods_list;

    public static Type getClassType() {
        return new TypeToken<Base<ShopDetails>>() {
        }.getType();
    }

    public StoreinfoBean getStoreinfo() {
        return storeinfo;
    }

    public GoodsListBean getGoods_list() {
        return goods_list;
    }

    public static class StoreinfoBean implements Serializable {

        private String store_name;
        private String store_banner;
        /**
         * Main business text.
         */
        private String store_zy;
        /**
         * Numeric text ("4.8"); the screen parses it with Float.parseFloat.
         */
        private String store_servicecredit;
        private String store_workingtime;
        private String area_info;
        private String store_address;
        private String distance;
        /**
         * Coordinates as text, put into the map app URIs.
         */
        private String latitude;
        private String longitude;
        /**
         * The seller's phone number, dialled by "contact seller".
         */
        private String seller_name;

        public String getStore_name() {
            return store_name;
        }

        public String getStore_banner() {
            return store_banner;
        }

        public String getStore_zy() {
            return store_zy;
        }

        public String getStore_servicecredit() {
            return store_servicecredit;
        }

        public String getStore_workingtime() {
            return store_workingtime;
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

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getSeller_name() {
            return seller_name;
        }
    }

    /**
     * The same page of goods as the goods search answers.
     */
    public static class GoodsListBean extends SearchGoodsDetails.GoodsListBean {
    }
}
