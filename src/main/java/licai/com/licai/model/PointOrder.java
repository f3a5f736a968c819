/*
 * Holds one points order parsed from JSON, together with the line items it contains. Gson fills
 * the fields by reflection, and under default naming each snake_case field name is the JSON key.
 * getClassType supplies the generic Type needed to parse a Base wrapping an order. Nested
 * ProdlistBean objects carry the per-item data and point back to the order through their own
 * point_orderid. Both classes are Serializable, so an order and its items can pass whole through
 * Java serialization.
 */
package licai.com.licai.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class PointOrder implements Serializable {

    /**
     * Integer fields stay 0 when the JSON omits them, so a zero id cannot be told apart from a
     * missing one.
     */
    private int point_orderid;
    private String point_ordersn;
    private int point_buyerid;
    private String point_buyername;
    /**
     * Typed as Object, like the shipping and finished-time fields below, so Gson accepts any JSON
     * shape here: null stays null, a string becomes a String, a number a Double and an object a
     * map, so callers must check the runtime type before casting.
     */
    private Object point_buyeremail;
    /**
     * The add time is kept as the raw string from the payload, with no parsing or format check
     * here.
     */
    private String point_addtime;
    private Object point_shippingtime;
    private Object point_shippingcode;
    private Object point_shipping_ecode;
    private Object point_finnshedtime;
    /**
     * Whole-number field, so a fractional JSON number here makes the Gson parse fail.
     */
    private int point_allpoint;
    private String point_ordermessage;
    /**
     * The numeric state and the text and sign strings that follow are stored independently, and
     * nothing in this class keeps them consistent.
     */
    private int point_orderstate;
    private int point_pay;
    private String point_orderstatetext;
    private String point_orderstatesign;
    /**
     * The allow flags default to false when absent, so a missing flag makes its is-getter return
     * false.
     */
    private boolean point_orderallowship;
    private boolean point_orderalloweditship;
    private boolean point_orderallowcancel;
    private boolean point_orderallowdelete;
    private boolean point_orderallowreceiving;
    /**
     * Null when the JSON has no prodlist key or it is null, while an empty JSON array gives an
     * empty list.
     */
    private List<ProdlistBean> prodlist;

    public int getPoint_orderid() {
        return point_orderid;
    }

    public void setPoint_orderid(int point_orderid) {
        this.point_orderid = point_orderid;
    }

    public String getPoint_ordersn() {
        return point_ordersn;
    }

    public void setPoint_ordersn(String point_ordersn) {
        this.point_ordersn = point_ordersn;
    }

    public int getPoint_buyerid() {
        return point_buyerid;
    }

    public void setPoint_buyerid(int point_buyerid) {
        this.point_buyerid = point_buyerid;
    }

    public String getPoint_buyername() {
        return point_buyername;
    }

    public void setPoint_buyername(String point_buyername) {
        this.point_buyername = point_buyername;
    }

    public Object getPoint_buyeremail() {
        return point_buyeremail;
    }

    public void setPoint_buyeremail(Object point_buyeremail) {
        this.point_buyeremail = point_buyeremail;
    }

    public String getPoint_addtime() {
        return point_addtime;
    }

    public void setPoint_addtime(String point_addtime) {
        this.point_addtime = point_addtime;
    }

    public Object getPoint_shippingtime() {
        return point_shippingtime;
    }

    public void setPoint_shippingtime(Object point_shippingtime) {
        this.point_shippingtime = point_shippingtime;
    }

    public Object getPoint_shippingcode() {
        return point_shippingcode;
    }

    public void setPoint_shippingcode(Object point_shippingcode) {
        this.point_shippingcode = point_shippingcode;
    }

    public Object getPoint_shipping_ecode() {
        return point_shipping_ecode;
    }

    public void setPoint_shipping_ecode(Object point_shipping_ecode) {
        this.point_shipping_ecode = point_shipping_ecode;
    }

    public Object getPoint_finnshedtime() {
        return point_finnshedtime;
    }

    public void setPoint_finnshedtime(Object point_finnshedtime) {
        this.point_finnshedtime = point_finnshedtime;
    }

    public int getPoint_allpoint() {
        return point_allpoint;
    }

    public void setPoint_allpoint(int point_allpoint) {
        this.point_allpoint = point_allpoint;
    }

    public String getPoint_ordermessage() {
        return point_ordermessage;
    }

    public void setPoint_ordermessage(String point_ordermessage) {
        this.point_ordermessage = point_ordermessage;
    }

    public int getPoint_orderstate() {
        return point_orderstate;
    }

    public void setPoint_orderstate(int point_orderstate) {
        this.point_orderstate = point_orderstate;
    }

    public int getPoint_pay() {
        return point_pay;
    }

    public void setPoint_pay(int point_pay) {
        this.point_pay = point_pay;
    }

    public String getPoint_orderstatetext() {
        return point_orderstatetext;
    }

    public void setPoint_orderstatetext(String point_orderstatetext) {
        this.point_orderstatetext = point_orderstatetext;
    }

    public String getPoint_orderstatesign() {
        return point_orderstatesign;
    }

    public void setPoint_orderstatesign(String point_orderstatesign) {
        this.point_orderstatesign = point_orderstatesign;
    }

    public boolean isPoint_orderallowship() {
        return point_orderallowship;
    }

    public void setPoint_orderallowship(boolean point_orderallowship) {
        this.point_orderallowship = point_orderallowship;
    }

    public boolean isPoint_orderalloweditship() {
        return point_orderalloweditship;
    }

    public void setPoint_orderalloweditship(boolean point_orderalloweditship) {
        this.point_orderalloweditship = point_orderalloweditship;
    }

    public boolean isPoint_orderallowcancel() {
        return point_orderallowcancel;
    }

    public void setPoint_orderallowcancel(boolean point_orderallowcancel) {
        this.point_orderallowcancel = point_orderallowcancel;
    }

    public boolean isPoint_orderallowdelete() {
        return point_orderallowdelete;
    }

    public void setPoint_orderallowdelete(boolean point_orderallowdelete) {
        this.point_orderallowdelete = point_orderallowdelete;
    }

    public boolean isPoint_orderallowreceiving() {
        return point_orderallowreceiving;
    }

    public void setPoint_orderallowreceiving(boolean point_orderallowreceiving) {
        this.point_orderallowreceiving = point_orderallowreceiving;
    }

    public List<ProdlistBean> getProdlist() {
        return prodlist;
    }

    /**
     * Stores the caller's list reference directly, so later changes to that list show through
     * getProdlist.
     */
    public void setProdlist(List<ProdlistBean> prodlist) {
        this.prodlist = prodlist;
    }

    /**
     * Builds the Type for Base<PointOrder> through an anonymous TypeToken subclass. Its captured
     * generic superclass keeps the type argument that erasure would drop from Base.class, so
     * passing it to Gson's fromJson yields the order typed inside the wrapper. A new token is
     * created on each call.
     */
    public static Type getClassType() {
        return new TypeToken<Base<PointOrder>>() {
        }.getType();
    }

    /**
     * Static nested, so items can be created without an enclosing order instance. Its
     * point_orderid duplicates the parent's id and is never checked against it.
     */
    public static class ProdlistBean implements Serializable {

        private int point_recid;
        private int point_orderid;
        private int point_goodsid;
        private String point_goodsname;
        /**
         * Per-item points and quantity are both ints, and this class neither multiplies nor sums
         * them nor compares any total against point_allpoint.
         */
        private int point_goodspoints;
        private int point_goodsnum;
        /**
         * Image reference kept as the raw payload string.
         */
        private String point_goodsimage;

        public int getPoint_recid() {
            return point_recid;
        }

        public void setPoint_recid(int point_recid) {
            this.point_recid = point_recid;
        }

        public int getPoint_orderid() {
            return point_orderid;
        }

        public void setPoint_orderid(int point_orderid) {
            this.point_orderid = point_orderid;
        }

        public int getPoint_goodsid() {
            return point_goodsid;
        }

        public void setPoint_goodsid(int point_goodsid) {
            this.point_goodsid = point_goodsid;
        }

        public String getPoint_goodsname() {
            return point_goodsname;
        }

        public void setPoint_goodsname(String point_goodsname) {
            this.point_goodsname = point_goodsname;
        }

        public int getPoint_goodspoints() {
            return point_goodspoints;
        }

        public void setPoint_goodspoints(int point_goodspoints) {
            this.point_goodspoints = point_goodspoints;
        }

        public int getPoint_goodsnum() {
            return point_goodsnum;
        }

        public void setPoint_goodsnum(int point_goodsnum) {
            this.point_goodsnum = point_goodsnum;
        }

        public String getPoint_goodsimage() {
            return point_goodsimage;
        }

        public void setPoint_goodsimage(String point_goodsimage) {
            this.point_goodsimage = point_goodsimage;
        }
    }
}
