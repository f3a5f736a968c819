package licai.com.licai.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Points mall front page (integral): sections of prizes, categories and a banner.
 */
public class Integral implements Serializable {

    private List<ListBean> list;
    private List<TypelistBean> typelist;
    private List<AdvBean> adv;

    public static Type getClassType() {
        return new TypeToken<Base<Integral>>() {
        }.getType();
    }

    public List<ListBean> getList() {
        return list;
    }

    public List<TypelistBean> getTypelist() {
        return typelist;
    }

    public List<AdvBean> getAdv() {
        return adv;
    }

    public static class ListBean implements Serializable {

        private String name;
        /**
         * Indexes 0, 1 and 2 are read unconditionally, so a section needs at least three prizes.
         */
        private List<PointprodListBean> pointprod_list;

        public String getName() {
            return name;
        }

        public List<PointprodListBean> getPointprod_list() {
            return pointprod_list;
        }

        public static class PointprodListBean implements Serializable {

            private int pgoods_id;
            private String pgoods_name;
            private String pgoods_image;
            /**
             * Compared with the member's points (a float), so it is a number.
             */
            private int pgoods_points;

            public int getPgoods_id() {
                return pgoods_id;
            }

            public String getPgoods_name() {
                return pgoods_name;
            }

            public String getPgoods_image() {
                return pgoods_image;
            }

            public int getPgoods_points() {
                return pgoods_points;
            }
        }
    }

    public static class TypelistBean implements Serializable {

        /**
         * Put as the int extra "type_id", which IntegralGoodsActivity reads with getIntExtra.
         */
        private int id;
        private String name;
        private String icon;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }
    }

    public static class AdvBean implements Serializable {

        /**
         * The banner image URL.
         */
        private String adv_code;

        public String getAdv_code() {
            return adv_code;
        }
    }
}
