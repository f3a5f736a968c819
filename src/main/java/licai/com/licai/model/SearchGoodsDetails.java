/*
 * Maps goods_list search results: a page count and one page of goods, each with id, name, image,
 * category name, price text and sales number. ShopDetails reuses GoodsListBean through a subclass,
 * so changing its fields changes the store page's goods too.
 */
package licai.com.licai.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Goods search results (goods/goods_list).
 */
public class SearchGoodsDetails implements Serializable {

    private GoodsListBean goods_list;

    /**
     * The anonymous TypeToken subclass keeps Base's type argument so Gson parses the payload as
     * this class.
     */
    public static Type getClassType() {
        return new TypeToken<Base<SearchGoodsDetails>>() {
        }.getType();
    }

    public GoodsListBean getGoods_list() {
        return goods_list;
    }

    public static class GoodsListBean implements Serializable {

        /**
         * Number of pages.
         */
        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            private int goods_id;
            private String goods_name;
            private String goods_image;
            private String gc_name;
            /**
             * The price is text, unlike the numeric id and sales count.
             */
            private String goods_price;
            /**
             * The sales count is 0 when absent.
             */
            private int goods_salenum;

            public int getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public String getGc_name() {
                return gc_name;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public int getGoods_salenum() {
                return goods_salenum;
            }
        }
    }
}
