/*
 * Holds the member's voucher list parsed from the reply. getClassType gives Gson the Base-wrapped
 * type, so the envelope's result becomes a VoucherAll. Its list holds one ListBean per voucher,
 * carrying the id, title, price, description, validity dates and store logo.
 */
package licai.com.licai.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Vouchers of the member (member/voucher).
 */
public class VoucherAll implements Serializable {

    private List<ListBean> list;

    public static Type getClassType() {
        return new TypeToken<Base<VoucherAll>>() {
        }.getType();
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Field names match the reply's JSON keys exactly, so renaming one stops Gson from filling it.
     * Price and dates stay strings and nothing here parses them.
     */
    public static class ListBean implements Serializable {

        private int voucher_id;
        private String voucher_title;
        private String voucher_price;
        private String voucher_desc;
        private String voucher_start_date;
        private String voucher_end_date;
        /**
         * The logo of the voucher's store (empty for a voucher of every store).
         */
        private String store_logo;

        public int getVoucher_id() {
            return voucher_id;
        }

        public String getVoucher_title() {
            return voucher_title;
        }

        public String getVoucher_price() {
            return voucher_price;
        }

        public String getVoucher_desc() {
            return voucher_desc;
        }

        public String getVoucher_start_date() {
            return voucher_start_date;
        }

        public String getVoucher_end_date() {
            return voucher_end_date;
        }

        public String getStore_logo() {
            return store_logo;
        }
    }
}
