package licai.com.licai.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Points goods of one category or search (index/prodlist).
 */
public class ProdList implements Serializable {

    private DataBean data;

    public static Type getClassType() {
        return new TypeToken<Base<ProdList>>() {
        }.getType();
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * A points goods item as the mall lists it, with its cash price.
         */
        public static class ListBean extends Integral.ListBean.PointprodListBean {

            /**
             * The cash price, shown as "实际价格:…元".
             */
            private String pgoods_price;

            public String getPgoods_price() {
                return pgoods_price;
            }
        }
    }
}
