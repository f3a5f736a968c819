/*
 * Stand-in for the app's HTTP backend (which cannot be had): the shop paths (stores, goods,
 * buying, orders and their payment, vouchers, addresses, merchant write-off).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import static backend.Backend.d;
import static backend.Backend.fail;
import static backend.Backend.i;
import static backend.Backend.money;
import static backend.Backend.now;
import static backend.Backend.obj;
import static backend.Backend.ok;
import static backend.Backend.page;
import static backend.Backend.pages;
import static backend.Backend.pick;
import static backend.Backend.s;

class Shop {
    static void routes(Backend b) {
        b.on("index", r -> obj("adv", b.advs("index")));
        b.on("Shopnearby/index", r -> {
            List<JsonObject> l = stores(b, r, null);
            return obj("adv", b.advs("shop"), "store_list", page(l, r.num("page", 1)),
                    "type_list", Backend.arr(b.all("store_classes", x -> true)));
        });
        b.on("Shopnearby/storelist", r -> {
            r.member();
            return obj("store_list", Backend.arr(stores(b, r, r.str("sc_id"))));
        });
        b.on("shop/store_info", r -> {
            r.member();
            JsonObject st = b.one("stores", x -> s(x, "store_id").equals(r.str("id")) && open(x));
            if (st == null) throw fail("店铺不存在");
            JsonObject info = row(b, st, r);
            for (String k : new String[]{"store_banner", "store_zy", "store_servicecredit", "store_workingtime",
                    "latitude", "longitude", "seller_name"}) info.addProperty(k, s(st, k));
            List<JsonObject> goods = goods(b, x -> s(x, "store_id").equals(s(st, "store_id")));
            return obj("storeinfo", info, "goods_list", obj("count", pages(goods), "list", page(goods, r.num("page", 1))));
        });
        b.on("goods/goods_list", r -> {
            r.member();
            String k = r.str("keyword");
            List<JsonObject> goods = goods(b, x -> s(x, "goods_name").contains(k) || s(x, "gc_name").contains(k));
            return obj("goods_list", obj("count", pages(goods), "list", page(goods, r.num("page", 1))));
        });
        b.on("goods/goods_detail", r -> {
            r.member();
            JsonObject g = goods(b, r);
            JsonObject o = pick(g, "goods_id", "goods_name", "goods_price", "goods_image", "goods_salenum", "gc_name",
                    "goods_body", "store_id");
            o.addProperty("store_name", s(store(b, g), "store_name"));
            return o;
        });
        b.on("goods/goodspj", r -> {
            r.member();
            JsonArray a = new JsonArray();
            for (JsonObject e : b.all("evaluations", x -> s(x, "goods_id").equals(r.str("goods_id")))) {
                JsonObject m = b.byId("members", "member_id", s(e, "member_id"));
                JsonObject o = pick(e, "info", "zxiang", "img", "addtime");
                o.addProperty("member_name", s(m, "member_truename"));
                o.addProperty("avator", s(m, "member_avatar"));
                a.add(o);
            }
            return obj("list", a);
        });
        b.on("member/goodspj", r -> {
            JsonObject m = r.member();
            JsonObject g = goods(b, r);
            String info = r.need("info", "请填写评论内容");
            int stars = r.num("zxiang", 0);
            if (stars < 1 || stars > 5) throw fail("请您给评个星星");
            b.insert("evaluations", "id", obj("goods_id", i(g, "goods_id"), "member_id", i(m, "member_id"),
                    "info", info, "zxiang", stars, "img", r.upload("img"), "addtime", now()));
            return ok("评价成功", null);
        });

        b.on("memberbuy/buy_step1", r -> {
            r.member();
            JsonObject g = goods(b, r);
            JsonObject line = obj("goods_id", i(g, "goods_id"), "goods_name", s(g, "goods_name"),
                    "goods_price", s(g, "goods_price"), "goods_num", Math.max(1, r.num("num", 1)),
                    "goods_image_url", s(g, "goods_image"));
            JsonObject st = store(b, g);
            return obj("store_cart_list_api", Backend.arr(List.of(obj("store_id", i(st, "store_id"),
                    "store_name", s(st, "store_name"), "goods_list", Backend.arr(List.of(line))))));
        });
        b.on("memberbuy/buy_step2", r -> {
            JsonObject m = r.member();
            JsonObject g = goods(b, r);
            int num = r.num("num", 0);
            if (num < 1) throw fail("购买数量不正确");
            double amount = d(g, "goods_price") * num;
            JsonObject v = null;
            if (!r.str("voucher_id").isEmpty()) {
                v = b.one("vouchers", x -> s(x, "voucher_id").equals(r.str("voucher_id")) && mine(x, m)
                        && voucherState(x).equals("1"));
                if (v == null) throw fail("优惠券不可用");
                amount -= d(v, "voucher_price");
            }
            double esp = r.str("is_kou").equals("1") ? Math.max(0, r.dbl("espnum")) : 0;
            if (esp > Backend.wallet(m)) throw fail("可用优惠卷不足");
            if (amount - esp < 0.01) throw fail("抵扣金额超出订单金额");
            if (v != null) v.addProperty("voucher_state", "2");
            if (esp > 0) b.book(m, -esp, "购物抵扣", "order");
            JsonObject o = b.insert("orders", "order_id", obj("order_sn", b.paySn(), "pay_sn", b.paySn(),
                    "member_id", i(m, "member_id"), "store_id", i(g, "store_id"), "order_state", 10,
                    "amount", money(amount - esp), "goods_id", i(g, "goods_id"), "goods_num", num,
                    "goods_price", s(g, "goods_price"), "add_time", now(), "payment_code", "",
                    "beizhu", r.str("beizhu"), "is_ti", r.str("is_ti"), "voucher_id", r.str("voucher_id"),
                    "espnum", money(esp), "lock_state", 0));
            return ok("下单成功", obj("pay_sn", s(o, "pay_sn")));
        });

        b.on("Memberorder/order_list", r -> {
            JsonObject m = r.member();
            String st = r.str("state_type");
            String want = st.equals("state_new") ? "10" : st.equals("state_send") ? "20" : st.equals("state_noeval") ? "30" : "";
            List<JsonObject> l = b.all("orders", x -> mine(x, m) && (want.isEmpty() || s(x, "order_state").equals(want)));
            l.sort(Comparator.comparing((JsonObject x) -> i(x, "order_id")).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject o : Backend.slice(l, r.num("page", 1))) list.add(orderRow(b, o));
            return obj("page", obj("page_total", pages(l)), "order_list", list);
        });
        b.on("Memberorder/order_info", r -> {
            JsonObject o = order(b, r);
            JsonObject g = b.byId("goods", "goods_id", s(o, "goods_id"));
            JsonObject info = pick(o, "order_id", "order_sn", "pay_sn", "order_state", "lock_state", "add_time", "beizhu");
            info.addProperty("order_amount", s(o, "amount"));
            info.addProperty("qecode", b.base + "img/qr-" + s(o, "pay_sn") + ".png");
            info.addProperty("store_name", s(store(b, g), "store_name"));
            info.addProperty("payment_name", payName(b, o));
            info.add("goods_list", Backend.arr(List.of(obj("goods_id", i(g, "goods_id"), "goods_name", s(g, "goods_name"),
                    "goods_price", s(o, "goods_price"), "goods_num", i(o, "goods_num"), "image_url", s(g, "goods_image")))));
            return obj("order_info", info);
        });
        b.on("Memberorder/order_cancel", r -> {
            JsonObject o = order(b, r);
            int st = i(o, "order_state");
            if (st != 10 && st != 20) throw fail("该订单不能取消");
            JsonObject m = r.member();
            if (d(o, "espnum") > 0) b.book(m, d(o, "espnum"), "取消订单退还", "refund");
            if (st == 20) b.book(m, d(o, "amount"), "取消订单退款", "refund");
            JsonObject v = b.byId("vouchers", "voucher_id", s(o, "voucher_id"));
            if (v != null) v.addProperty("voucher_state", "1");
            o.addProperty("order_state", 0);
            return ok("取消成功", null);
        });
        b.on("Membervrorder/delorder", r -> {
            JsonObject o = order(b, r);
            if (i(o, "order_state") != 0 && i(o, "order_state") != 30) throw fail("该订单不能删除");
            b.table("orders").remove(o);
            return ok("删除成功", null);
        });
        b.on("Memberorder/friendsong", r -> {
            JsonObject o = order(b, r);
            if (i(o, "order_state") != 20) throw fail("只有待消费的订单可以捎送");
            JsonObject friend = b.member(r.phone("phone"));
            if (friend == null) throw fail("该手机号未注册");
            if (friend == r.member()) throw fail("不能捎送给自己");
            o.addProperty("member_id", i(friend, "member_id"));
            return ok("捎送成功", null);
        });
        b.on("Memberrefund/refund_all_post", r -> {
            JsonObject o = order(b, r);
            if (i(o, "order_state") != 30 || i(o, "lock_state") != 1) throw fail("该订单不能申请退单");
            o.addProperty("lock_state", 2);
            return ok("已申请退单，请您耐心等待", null);
        });

        b.on("ylpay/paylist", r -> {
            r.member();
            return Backend.arr(b.all("pay_methods", x -> true));
        });
        b.on("ylpay/zfbDemo", r -> b.alipay(b.payable(r.member(), r.str("pay_sn")), "订单" + r.str("pay_sn")));
        b.on("ylpay/wxdemo", r -> b.wxpay(b.payable(r.member(), r.str("pay_sn"))));
        b.on("ylpay/pay", r -> b.h5(b.payable(r.member(), r.str("pay_sn"))));
        b.on("Huidiao/paymentComplete", r -> {
            JsonObject m = r.member();
            JsonObject o;
            if (r.str("type").equals("2") && r.str("pay_sn").isEmpty()) {
                List<JsonObject> l = b.all("reel_orders", x -> mine(x, m));
                if (l.isEmpty()) throw fail("订单不存在");
                o = l.get(l.size() - 1);
            } else {
                o = b.payable(m, r.str("pay_sn"));
            }
            if (!Backend.paid(o)) throw fail("订单尚未支付");
            return money(d(o, "amount"));
        });

        b.on("member/voucher", r -> {
            JsonObject m = r.member();
            String st = r.str("voucher_state");
            JsonArray a = new JsonArray();
            for (JsonObject v : b.all("vouchers", x -> mine(x, m) && (st.isEmpty() || voucherState(x).equals(st)))) {
                JsonObject o = pick(v, "voucher_id", "voucher_title", "voucher_price", "voucher_desc",
                        "voucher_start_date", "voucher_end_date", "voucher_store_id");
                o.addProperty("voucher_state", voucherState(v));
                o.addProperty("store_logo", s(b.byId("stores", "store_id", s(v, "voucher_store_id")), "store_logo"));
                a.add(o);
            }
            return obj("list", a);
        });

        b.on("memberorder/address", r -> {
            JsonObject m = r.member();
            JsonArray a = new JsonArray();
            for (JsonObject x : b.all("addresses", x -> mine(x, m))) {
                a.add(pick(x, "address_id", "true_name", "mob_phone", "area_info", "address", "is_default"));
            }
            return obj("address_list", a);
        });
        b.on("memberaddress/address_add", r -> {
            JsonObject a = b.insert("addresses", "address_id", address(b, r, obj("member_id", i(r.member(), "member_id"))));
            return ok("添加成功", obj("address_id", i(a, "address_id")));
        });
        b.on("memberaddress/address_edit", r -> {
            JsonObject m = r.member();
            JsonObject a = b.one("addresses", x -> s(x, "address_id").equals(r.str("address_id")) && mine(x, m));
            if (a == null) throw fail("地址不存在");
            address(b, r, a);
            return ok("修改成功", null);
        });

        // merchant side: the orders of my store, write-off by consumption code, look-up
        b.on("member/orderlist", r -> {
            JsonObject st = myStore(b, r.member());
            JsonArray a = new JsonArray();
            for (JsonObject o : b.all("orders", x -> s(x, "store_id").equals(s(st, "store_id")) && i(x, "order_state") >= 20)) {
                a.add(memberOrder(b, o));
            }
            return a;
        });
        b.on("member/writeyz", r -> {
            JsonObject st = myStore(b, r.member());
            String sn = r.str("pay_sn").isEmpty() ? r.need("writecode", "请输入消费码") : r.str("pay_sn");
            JsonObject o = b.one("orders", x -> s(x, "pay_sn").equals(sn) && s(x, "store_id").equals(s(st, "store_id")));
            if (o == null) throw fail("消费码无效");
            if (i(o, "order_state") != 20) throw fail(i(o, "order_state") == 30 ? "该订单已核销" : "该订单未支付");
            o.addProperty("order_state", 30);
            o.addProperty("lock_state", 1);
            o.addProperty("finnshed_time", System.currentTimeMillis() / 1000);
            b.book(b.byId("members", "member_id", s(st, "member_id")), d(o, "amount"), "订单核销收入", "store");
            return ok("核销成功", memberOrder(b, o));
        });
        b.on("member/query", r -> {
            JsonObject st = myStore(b, r.member());
            JsonObject o = b.one("orders", x -> s(x, "order_id").equals(r.str("order_id")) && s(x, "store_id").equals(s(st, "store_id")));
            if (o == null) throw fail("订单不存在");
            return memberOrder(b, o);
        });
        b.on("member/axiaofeijl", r -> {
            JsonObject m = r.member();
            JsonArray a = new JsonArray();
            for (JsonObject o : b.all("orders", x -> mine(x, m) && i(x, "order_state") >= 20 && s(x, "add_time").startsWith(r.str("time")))) {
                a.add(obj("store_name", s(b.byId("stores", "store_id", s(o, "store_id")), "store_name"),
                        "order_amount", s(o, "amount"), "add_time", s(o, "add_time")));
            }
            return obj("list", a);
        });
        // pay a store on the spot (scanned code): an unpaid order of the store for money
        Backend.Route scan = r -> {
            JsonObject m = r.member();
            JsonObject st = b.one("stores", x -> s(x, "store_id").equals(r.str("store_id")) && open(x));
            if (st == null) throw fail("店铺不存在");
            double amount = r.amount("money", "请输入正确的金额");
            if (amount < 0.01) throw fail("请输入正确的金额");
            JsonObject o = b.insert("orders", "order_id", obj("order_sn", b.paySn(), "pay_sn", b.paySn(),
                    "member_id", i(m, "member_id"), "store_id", i(st, "store_id"), "order_state", 10,
                    "amount", money(amount), "goods_id", 0, "goods_num", 1, "goods_price", money(amount),
                    "add_time", now(), "payment_code", "", "beizhu", "扫码付款", "lock_state", 0));
            String type = r.str("type");
            return type.equals("1") ? b.alipay(o, s(st, "store_name")) : type.equals("2") ? b.wxpay(o)
                    : obj("pay_sn", s(o, "pay_sn"), "amount", money(amount));
        };
        b.on("member/saoyisao", scan);
        b.on("Api/payxian", scan);
    }

    static boolean mine(JsonObject x, JsonObject m) {
        return i(x, "member_id") == i(m, "member_id");
    }

    static boolean open(JsonObject store) {
        return s(store, "joinin_state").equals("1000");
    }

    /** The open stores (of one class when scId is given), with distance, sorted by "orderby". */
    private static List<JsonObject> stores(Backend b, Backend.Req r, String scId) {
        List<JsonObject> l = new java.util.ArrayList<>();
        for (JsonObject st : b.all("stores", x -> open(x) && (scId == null || s(x, "sc_id").equals(scId)))) {
            l.add(row(b, st, r));
        }
        String by = r.str("orderby");
        Comparator<JsonObject> c = by.equals("storesalesdesc") ? Comparator.comparing((JsonObject x) -> -d(x, "store_sales"))
                : by.equals("distance") ? Comparator.comparing((JsonObject x) -> d(x, "distance"))
                : by.equals("storeervicecredit") ? Comparator.comparing((JsonObject x) -> -d(x, "store_desccredit"))
                : Comparator.comparing((JsonObject x) -> i(x, "store_id"));
        l.sort(c);
        return l;
    }

    /** A store's list row, with its distance in km from the request's point (or the city centre). */
    private static JsonObject row(Backend b, JsonObject st, Backend.Req r) {
        JsonObject o = pick(st, "store_id", "store_name", "store_logo", "store_desccredit", "store_sales",
                "area_info", "store_address", "sc_id");
        JsonObject city = b.db.getAsJsonObject("city");
        double la = coord(r.str("latitude"), d(city, "latitude")), lo = coord(r.str("longitude"), d(city, "longitude"));
        double la2 = Math.toRadians(d(st, "latitude")), la1 = Math.toRadians(la);
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2)
                * Math.pow(Math.sin(Math.toRadians(d(st, "longitude") - lo) / 2), 2);
        o.addProperty("distance", money(2 * 6371 * Math.asin(Math.sqrt(h))));
        return o;
    }

    private static double coord(String v, double def) {
        try {
            double x = Double.parseDouble(v);
            return x == 0 ? def : x;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Goods of open stores, as list rows. */
    private static List<JsonObject> goods(Backend b, java.util.function.Predicate<JsonObject> p) {
        List<JsonObject> l = new java.util.ArrayList<>();
        for (JsonObject g : b.all("goods", x -> p.test(x) && open(store(b, x)))) {
            l.add(pick(g, "goods_id", "goods_name", "gc_name", "goods_price", "goods_salenum", "goods_image"));
        }
        return l;
    }

    private static JsonObject goods(Backend b, Backend.Req r) {
        JsonObject g = b.byId("goods", "goods_id", r.str("goods_id"));
        if (g == null || !open(store(b, g))) throw fail("商品不存在");
        return g;
    }

    private static JsonObject store(Backend b, JsonObject goods) {
        return b.byId("stores", "store_id", s(goods, "store_id"));
    }

    /** The request's order of the member. */
    private static JsonObject order(Backend b, Backend.Req r) {
        JsonObject m = r.member();
        JsonObject o = b.one("orders", x -> s(x, "order_id").equals(r.str("order_id")) && mine(x, m));
        if (o == null) throw fail("订单不存在");
        return o;
    }

    private static String payName(Backend b, JsonObject o) {
        JsonObject p = b.one("pay_methods", x -> s(x, "payment_code").equals(s(o, "payment_code")));
        return p == null ? "在线支付" : s(p, "payment_name");
    }

    private static JsonObject orderRow(Backend b, JsonObject o) {
        JsonObject g = b.byId("goods", "goods_id", s(o, "goods_id"));
        JsonObject row = pick(o, "order_id", "order_sn", "pay_sn", "add_time");
        row.addProperty("order_state", s(o, "order_state"));
        row.addProperty("order_amount", s(o, "amount"));
        row.addProperty("store_name", s(b.byId("stores", "store_id", s(o, "store_id")), "store_name"));
        row.add("extend_order_goods", Backend.arr(List.of(obj("order_id", i(o, "order_id"), "goods_id", i(g, "goods_id"),
                "goods_name", g == null ? s(o, "beizhu") : s(g, "goods_name"), "goods_price", s(o, "goods_price"),
                "goods_num", i(o, "goods_num"), "goods_image_url", s(g, "goods_image")))));
        return row;
    }

    /** An order seen by its store (model MemberOrder). */
    private static JsonObject memberOrder(Backend b, JsonObject o) {
        JsonObject buyer = b.byId("members", "member_id", s(o, "member_id"));
        JsonObject x = pick(o, "order_sn", "order_id", "order_state", "finnshed_time", "add_time", "pay_sn");
        x.addProperty("buyer_name", s(buyer, "member_truename"));
        x.addProperty("order_amount", s(o, "amount"));
        x.addProperty("write_off_code", s(o, "pay_sn"));
        x.addProperty("qecode", b.base + "img/qr-" + s(o, "pay_sn") + ".png");
        return x;
    }

    private static JsonObject myStore(Backend b, JsonObject m) {
        JsonObject st = b.one("stores", x -> mine(x, m) && open(x));
        if (st == null) throw fail("您还不是商家");
        return st;
    }

    /** "1" usable, "2" used, "3" expired. */
    static String voucherState(JsonObject v) {
        String st = s(v, "voucher_state");
        return st.equals("1") && s(v, "voucher_end_date").compareTo(Backend.day(0)) < 0 ? "3" : st;
    }

    private static JsonObject address(Backend b, Backend.Req r, JsonObject a) {
        String name = r.need("true_name", "请输入收货人姓名");
        String phone = r.phone("mob_phone");
        String area = r.need("area_info", "请选择所在地区");
        String addr = r.need("address", "请输入详细地址");
        if (r.str("is_default").equals("1")) {
            for (JsonObject x : b.all("addresses", x -> s(x, "member_id").equals(s(a, "member_id")))) x.addProperty("is_default", "0");
        }
        a.addProperty("true_name", name);
        a.addProperty("mob_phone", phone);
        a.addProperty("area_info", area);
        a.addProperty("address", addr);
        a.addProperty("is_default", r.str("is_default").equals("1") ? "1" : "0");
        return a;
    }
}
