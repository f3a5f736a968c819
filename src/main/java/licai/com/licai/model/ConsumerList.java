/*
 * Gson bean for the member's consumption records: a Base envelope wraps this object, which holds a
 * list of rows. Each row has a store name, an amount and a time, all kept as server text.
 */
package licai.com.licai.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

/**
 * The member's consumption records (member/axiaofeijl). Field names are the JSON keys.
 */
public class ConsumerList implements Serializable {

    /**
     * Null when the reply has no list key, so callers should check before iterating.
     */
    private List<ListBean> list;

    public static Type getClassType() {
        return new TypeToken<Base<ConsumerList>>() {
        }.getType();
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * The amount and time stay as strings, so no number or date parsing happens here.
     */
    public static class ListBean implements Serializable {
        private String store_name;
        private String order_amount;
        private String add_time;

        public String getStore_name() {
            return store_name;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public String getAdd_time() {
            return add_time;
        }
    }
}
