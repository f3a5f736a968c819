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

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {

            private int pgoods_id;
            private String pgoods_name;
            private String pgoods_image;
            /**
             * Compared with the member's points (a float).
             */
            private int pgoods_points;
            /**
             * The cash price, shown as "实际价格:…元".
             */
            private String pgoods_price;

            public int getPgoods_id() {
                return pgoods_id;
            }

            public void setPgoods_id(int pgoods_id) {
                this.pgoods_id = pgoods_id;
            }

            public String getPgoods_name() {
                return pgoods_name;
            }

            public void setPgoods_name(String pgoods_name) {
                this.pgoods_name = pgoods_name;
            }

            public String getPgoods_image() {
                return pgoods_image;
            }

            public void setPgoods_image(String pgoods_image) {
                this.pgoods_image = pgoods_image;
            }

            public int getPgoods_points() {
                return pgoods_points;
            }

            public void setPgoods_points(int pgoods_points) {
                this.pgoods_points = pgoods_points;
            }

            public String getPgoods_price() {
                return pgoods_price;
            }

            public void setPgoods_price(String pgoods_price) {
                this.pgoods_price = pgoods_price;
            }
        }
    }
}
