package licai.com.licai.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Receiving addresses of the member (memberorder/address). Rows go into Intents, so the bean is
 * Serializable.
 */
public class Address implements Serializable {

    private List<AddressListBean> address_list;

    public static Type getClassType() {
        return new TypeToken<Base<Address>>() {
        }.getType();
    }

    public List<AddressListBean> getAddress_list() {
        return address_list;
    }

    public static class AddressListBean implements Serializable {

        /**
         * address_id and is_default are not shown in the list; the address editor (edit mode) and
         * the caller of pick mode read them to send address_edit / choose the address.
         */
        private int address_id;
        private String true_name;
        private String mob_phone;
        private String area_info;
        private String address;
        private String is_default;

        public int getAddress_id() {
            return address_id;
        }

        public String getTrue_name() {
            return true_name;
        }

        public String getMob_phone() {
            return mob_phone;
        }

        public String getArea_info() {
            return area_info;
        }

        public String getAddress() {
            return address;
        }

        public String getIs_default() {
            return is_default;
        }
    }
}
