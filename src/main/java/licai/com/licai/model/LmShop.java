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

    private List<AdvBean> adv;
    private List<StoreListBean> store_list;
    private List<TypeListBean> type_list;

    public static Type getClassType() {
        return new TypeToken<Base<LmShop>>() {
        }.getType();
    }

    public List<AdvBean> getAdv() {
        return adv;
    }

    public void setAdv(List<AdvBean> adv) {
        this.adv = adv;
    }

    public List<StoreListBean> getStore_list() {
        return store_list;
    }

    public void setStore_list(List<StoreListBean> store_list) {
        this.store_list = store_list;
    }

    public List<TypeListBean> getType_list() {
        return type_list;
    }

    public void setType_list(List<TypeListBean> type_list) {
        this.type_list = type_list;
    }

    public static class AdvBean implements Serializable {

        private String adv_code;

        public String getAdv_code() {
            return adv_code;
        }

        public void setAdv_code(String adv_code) {
            this.adv_code = adv_code;
        }
    }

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

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getStore_logo() {
            return store_logo;
        }

        public void setStore_logo(String store_logo) {
            this.store_logo = store_logo;
        }

        public String getStore_desccredit() {
            return store_desccredit;
        }

        public void setStore_desccredit(String store_desccredit) {
            this.store_desccredit = store_desccredit;
        }

        public int getStore_sales() {
            return store_sales;
        }

        public void setStore_sales(int store_sales) {
            this.store_sales = store_sales;
        }

        public String getArea_info() {
            return area_info;
        }

        public void setArea_info(String area_info) {
            this.area_info = area_info;
        }

        public String getStore_address() {
            return store_address;
        }

        public void setStore_address(String store_address) {
            this.store_address = store_address;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }
    }

    /**
     * Handed to LmShop1Activity as the Serializable extra "lmshops".
     */
    public static class TypeListBean implements Serializable {

        private int sc_id;
        private String sc_name;
        private String sc_icon;

        public int getSc_id() {
            return sc_id;
        }

        public void setSc_id(int sc_id) {
            this.sc_id = sc_id;
        }

        public String getSc_name() {
            return sc_name;
        }

        public void setSc_name(String sc_name) {
            this.sc_name = sc_name;
        }

        public String getSc_icon() {
            return sc_icon;
        }

        public void setSc_icon(String sc_icon) {
            this.sc_icon = sc_icon;
        }
    }
}
