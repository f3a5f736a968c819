/*
 * Maps one page of order_list: a page object with the total page count, and the orders, each with
 * store, time, amount, a text state code, payment serial number and its goods. Because order_state
 * is a String here, a state check must compare text such as "20", not numbers as in OrderDetails.
 * getClassType gives Gson the generic Base<OrderList> type.
 */
package licai.com.licai.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

/**
 * One page of the member's orders (Memberorder/order_list).
 */
public class OrderList implements Serializable {

    /**
     * Null if the reply has no page object, in which case getPage().getPage_total() would throw.
     */
    private PageBean page;
    private List<OrderListBean> order_list;

    /**
     * The anonymous TypeToken subclass keeps Base's type argument past erasure so Gson fills an
     * OrderList.
     */
    public static Type getClassType() {
        return new TypeToken<Base<OrderList>>() {
        }.getType();
    }

    public PageBean getPage() {
        return page;
    }

    public List<OrderListBean> getOrder_list() {
        return order_list;
    }

    public static class PageBean implements Serializable {

        /**
         * Number of pages.
         */
        private int page_total;

        public int getPage_total() {
            return page_total;
        }
    }

    public static class OrderListBean implements Serializable {

        private String store_name;
        private String add_time;
        /**
         * The amount is text and is not parsed here.
         */
        private String order_amount;
        /**
         * Compared as text: "0" cancelled, "10" unpaid, "20" paid, "30" consumed.
         */
        private String order_state;
        private String pay_sn;
        /**
         * Every order needs at least one goods entry: index 0 is read unconditionally.
         */
        private List<ExtendOrderGoodsBean> extend_order_goods;

        public String getStore_name() {
            return store_name;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public String getOrder_state() {
            return order_state;
        }

        public String getPay_sn() {
            return pay_sn;
        }

        public List<ExtendOrderGoodsBean> getExtend_order_goods() {
            return extend_order_goods;
        }

        public static class ExtendOrderGoodsBean implements Serializable {

            /**
             * The order id is carried by each goods entry, not by OrderListBean itself.
             */
            private int order_id;
            private String goods_name;
            private String goods_image_url;

            public int getOrder_id() {
                return order_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_image_url() {
                return goods_image_url;
            }
        }
    }
}
