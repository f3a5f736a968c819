/*
 * Holds the buy_step1 reply as Gson maps it: a list of stores, each with its name and its goods,
 * and each goods with name, image URL, unit price text and quantity. getClassType supplies the
 * full generic type of the Base envelope, and the getters only return what Gson filled in.
 */
package licai.com.licai.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Reply of buy_step1: the goods about to be ordered, grouped by store.
 */
public class MemberBuy implements Serializable {

    private List<StoreCartListApiBean> store_cart_list_api;

    /**
     * Java erasure drops the type argument of a plain class literal, so the anonymous TypeToken
     * subclass keeps Base<MemberBuy> and the payload inside the envelope is parsed as this class.
     */
    public static Type getClassType() {
        return new TypeToken<Base<MemberBuy>>() {
        }.getType();
    }

    public List<StoreCartListApiBean> getStore_cart_list_api() {
        return store_cart_list_api;
    }

    public static class StoreCartListApiBean implements Serializable {

        private String store_name;
        private List<GoodsListBean> goods_list;

        public String getStore_name() {
            return store_name;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public static class GoodsListBean implements Serializable {

            private String goods_name;
            private String goods_image_url;
            /**
             * Unit price as numeric text; ConfirmationOrderActivity parses it with
             * Double.parseDouble.
             */
            private String goods_price;
            /**
             * The quantity is a JSON number and stays 0 when the key is missing.
             */
            private int goods_num;

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_image_url() {
                return goods_image_url;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public int getGoods_num() {
                return goods_num;
            }
        }
    }
}
