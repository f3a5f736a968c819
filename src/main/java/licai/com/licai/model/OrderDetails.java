/*
 * Maps one order's details: the order_info object with the order numbers, state codes, store, QR
 * image URL, time, payment name, remark and the list of goods. getClassType gives Gson the generic
 * Base<OrderDetails> type. Here the state and refund flags arrive as ints, unlike the text state
 * of OrderList, so checks against them are numeric.
 */
package licai.com.licai.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

/**
 * One order (Memberorder/order_info).
 */
public class OrderDetails implements Serializable {

    private OrderInfoBean order_info;

    /**
     * Erasure would drop the type argument of Base, so the anonymous TypeToken subclass keeps it
     * and Gson builds an OrderDetails payload.
     */
    public static Type getClassType() {
        return new TypeToken<Base<OrderDetails>>() {
        }.getType();
    }

    public OrderInfoBean getOrder_info() {
        return order_info;
    }

    public static class OrderInfoBean implements Serializable {

        private String order_sn;
        private String pay_sn;
        /**
         * 0 cancelled, 10 unpaid, 20 paid, 30 consumed.
         */
        private int order_state;
        /**
         * 1 when the order may be refunded.
         */
        private int lock_state;
        private String store_name;
        /**
         * The QR code image URL.
         */
        private String qecode;
        /**
         * The creation time arrives as text from the server, and nothing here parses it.
         */
        private String add_time;
        private String payment_name;
        private String beizhu;
        /**
         * Stays null if the key is missing, so code that iterates the list has to check for null
         * first.
         */
        private List<GoodsListBean> goods_list;

        public String getOrder_sn() {
            return order_sn;
        }

        public String getPay_sn() {
            return pay_sn;
        }

        public int getOrder_state() {
            return order_state;
        }

        public int getLock_state() {
            return lock_state;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getQecode() {
            return qecode;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getPayment_name() {
            return payment_name;
        }

        public String getBeizhu() {
            return beizhu;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        /**
         * Handed to ProductReviewActivity as the Serializable extra "list".
         */
        public static class GoodsListBean implements Serializable {

            /**
             * The numeric goods id is 0 when the key is missing.
             */
            private int goods_id;
            private String goods_name;
            /**
             * The price is kept as text, as the server sends it.
             */
            private String goods_price;
            private String image_url;

            public int getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getImage_url() {
                return image_url;
            }
        }
    }
}
