/*
 * Stand-in for the app's HTTP backend (which cannot be had): the points paths (points mall and
 * exchanges, the wallet with its log, bank cards and withdrawals, team and referrals, levels,
 * tasks, upgrade scrolls and contracts, the invitation code).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.Backend.d;
import static backend.Backend.fail;
import static backend.Backend.i;
import static backend.Backend.money;
import static backend.Backend.now;
import static backend.Backend.obj;
import static backend.Backend.ok;
import static backend.Backend.pages;
import static backend.Backend.pick;
import static backend.Backend.s;
import static backend.Backend.wallet;

class Points {
    static void routes(Backend b) {
        b.on("index/integralindex", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject t : b.all("point_types", x -> true)) {
                List<JsonObject> g = b.all("point_goods", x -> s(x, "type_id").equals(s(t, "id")));
                if (!g.isEmpty()) list.add(obj("name", s(t, "name"), "pointprod_list", rows(g)));
            }
            return obj("list", list, "typelist", Backend.arr(b.all("point_types", x -> true)), "adv", b.advs("points"));
        });
        b.on("index/prodlist", r -> {
            String type = r.str("type_id"), k = r.str("keyword"), by = r.str("orderby");
            List<JsonObject> g = b.all("point_goods", x -> (type.matches("|-1|0") || s(x, "type_id").equals(type))
                    && s(x, "pgoods_name").contains(k));
            if (by.equals("pointsasc")) g.sort(Comparator.comparing((JsonObject x) -> i(x, "pgoods_points")));
            if (by.equals("pointsdesc")) g.sort(Comparator.comparing((JsonObject x) -> -i(x, "pgoods_points")));
            return obj("data", obj("list", rows(g)));
        });
        Backend.Route summary = r -> {
            JsonObject m = r.member();
            return obj("day", money(b.earned(m, null, Backend.day(0))), "Cumulative", money(b.earned(m, null, "")),
                    "predeposit", money(wallet(m)));
        };
        b.on("member/integralindex", summary);
        b.on("member/integral", summary);
        b.on("member/recommend", r -> {
            JsonObject m = r.member();
            return obj("predeposit", money(wallet(m)), "yesterday", money(b.earned(m, "invite", Backend.day(-1))),
                    "Cumulative", money(b.earned(m, "invite", "")));
        });
        b.on("member/integrallog", r -> {
            List<JsonObject> l = log(b, r.member(), "");
            JsonArray a = new JsonArray();
            for (JsonObject x : Backend.slice(l, r.num("page", 1))) {
                a.add(obj("pl_desc", s(x, "pl_desc"), "pl_points", signed(x), "pl_addtime", s(x, "pl_addtime")));
            }
            return obj("page_total", pages(l), "list", a);
        });
        b.on("member/amx", r -> {
            List<JsonObject> l = log(b, r.member(), r.str("query_start_time"));
            JsonArray a = new JsonArray();
            int from = (Math.max(1, r.num("page", 1)) - 1) * Backend.PAGE_SIZE;
            for (int k = from; k < Math.min(l.size(), from + Backend.PAGE_SIZE); k++) {
                JsonObject x = l.get(k);
                String month = s(x, "pl_addtime").substring(0, 7);
                boolean first = k == 0 || !s(l.get(k - 1), "pl_addtime").startsWith(month);
                a.add(obj("mx", s(x, "pl_desc"), "is_show_time", first ? "1" : "2",
                        "years", month.replace("-", "年") + "月", "status", d(x, "pl_points") > 0 ? "1" : "2",
                        "moeny", money(d(x, "pl_points")), "addtime", s(x, "pl_addtime")));
            }
            return obj("data", obj("count", pages(l), "list", a));
        });

        // exchange: memberorder/add picks the goods, memberorder/step2 places the order to an address
        b.on("memberorder/add", r -> {
            JsonObject m = r.member();
            JsonObject g = b.byId("point_goods", "pgoods_id", r.str("pgid"));
            if (g == null) throw fail("商品不存在");
            if (i(g, "pgoods_storage") < 1) throw fail("库存不足");
            if (i(g, "pgoods_points") > wallet(m)) throw fail("您的积分不足，无法兑换");
            m.addProperty("point_cart", i(g, "pgoods_id"));
            return pick(g, "pgoods_id", "pgoods_name", "pgoods_image", "pgoods_points");
        });
        b.on("memberorder/step2", r -> {
            JsonObject m = r.member();
            JsonObject g = b.byId("point_goods", "pgoods_id", s(m, "point_cart"));
            if (g == null) throw fail("请先选择兑换商品");
            JsonObject a = b.one("addresses", x -> s(x, "address_id").equals(r.str("address_options")) && Shop.mine(x, m));
            if (a == null) throw fail("请选择收货地址");
            b.book(m, -i(g, "pgoods_points"), "兑换" + s(g, "pgoods_name"), "exchange");
            g.addProperty("pgoods_storage", i(g, "pgoods_storage") - 1);
            m.remove("point_cart");
            JsonObject o = b.insert("point_orders", "point_orderid", obj("point_ordersn", b.paySn(),
                    "member_id", i(m, "member_id"), "point_addtime", now(), "point_allpoint", i(g, "pgoods_points"),
                    "point_orderstate", 20, "pgoods_id", i(g, "pgoods_id"), "address", a.deepCopy()));
            return ok("兑换成功", pick(o, "point_orderid", "point_ordersn"));
        });
        b.on("member/pointorder", r -> {
            JsonObject m = r.member();
            String st = r.str("orderstate");
            int want = st.equals("pay_fh") ? 20 : st.equals("pay_w") ? 40 : 0;
            JsonArray a = new JsonArray();
            for (JsonObject o : b.all("point_orders", x -> Shop.mine(x, m) && (want == 0 || i(x, "point_orderstate") == want))) {
                JsonObject g = b.byId("point_goods", "pgoods_id", s(o, "pgoods_id"));
                JsonObject x = pick(o, "point_orderid", "point_ordersn", "point_addtime", "point_allpoint", "point_orderstate");
                x.addProperty("point_buyerid", i(m, "member_id"));
                x.addProperty("point_buyername", s(m, "member_name"));
                x.addProperty("point_orderstatetext", i(o, "point_orderstate") == 40 ? "已完成" : "待收货");
                x.add("prodlist", Backend.arr(List.of(obj("point_orderid", i(o, "point_orderid"),
                        "point_goodsid", i(g, "pgoods_id"), "point_goodsname", s(g, "pgoods_name"),
                        "point_goodspoints", i(g, "pgoods_points"), "point_goodsnum", 1, "point_goodsimage", s(g, "pgoods_image")))));
                a.add(x);
            }
            return a;
        });

        b.on("member/banklist", r -> {
            JsonObject m = r.member();
            return Backend.arr(b.all("banks", x -> Shop.mine(x, m)));
        });
        b.on("Member/delBank", r -> {
            JsonObject k = bank(b, r, "bid");
            b.table("banks").remove(k);
            return ok("删除成功", null);
        });
        b.on("member/addbank", r -> {
            JsonObject m = r.member();
            String bank = r.need("brank_name", "银行名称不能为空"), branch = r.need("open_name", "开户行不能为空");
            String name = r.need("realname", "持卡人姓名不能为空"), phone = r.phone("phone");
            String no = r.need("kahao", "银行卡号不能为空");
            if (!no.matches("\\d{12,19}")) throw fail("请输入正确的银行卡号");
            r.captcha(phone);
            r.smsUsed(phone);
            b.insert("banks", "bank_id", obj("member_id", i(m, "member_id"), "brank_name", bank, "open_name", branch,
                    "realname", name, "phone", phone, "kahao", no, "addtime", now()));
            return ok("添加成功", null);
        });
        b.on("member/cash", r -> obj("money", money(wallet(r.member())), "txsxf", s(b.db.getAsJsonObject("rewards"), "cash_fee") + "%"));
        b.on("member/cashadd", r -> {
            JsonObject m = r.member();
            double amount = r.amount("money", "请输入提现金额");
            if (amount < 0.01) throw fail("请输入提现金额");
            JsonObject k = bank(b, r, "bank_id");
            if (amount > wallet(m)) throw fail("提现金额超出可提现余额");
            b.book(m, -amount, "提现", "cash");
            double fee = amount * d(b.db.getAsJsonObject("rewards"), "cash_fee") / 100;
            b.insert("withdrawals", "id", obj("member_id", i(m, "member_id"), "money", money(amount), "fee", money(fee),
                    "bank_id", i(k, "bank_id"), "state", "0", "addtime", now()));
            return ok("提现申请已提交", null);
        });

        b.on("member/team", r -> {
            JsonObject m = r.member();
            List<JsonObject> team = team(b, m);
            JsonArray a = new JsonArray();
            for (JsonObject x : Backend.slice(team, r.num("page", 1))) {
                a.add(obj("member_name", s(x, "member_truename"), "member_level", s(b.level(x), "level_name"),
                        "member_mobile", s(x, "member_mobile"), "member_wxopenid", Member.bound(x, "1", null),
                        "member_zfbopenid", Member.bound(x, "2", "1")));
            }
            return obj("data", obj("zcount", team.size(), "storecount", stores(b, team),
                    "daycount", team.stream().filter(x -> s(x, "addtime").startsWith(Backend.day(0))).count(), "list", a));
        });
        b.on("member/memberequity", r -> {
            JsonObject m = r.member();
            List<JsonObject> team = team(b, m);
            team.add(m);
            int stores = stores(b, team);
            JsonObject lv = b.level(m);
            JsonObject next = b.one("levels", x -> i(x, "sort") == i(lv, "sort") + 1);
            JsonArray list = new JsonArray();
            for (JsonObject x : b.all("levels", x -> true)) {
                JsonObject o = pick(x, "level_name", "money", "lirun", "info", "bussinessnum");
                o.addProperty("id", i(x, "level_id"));
                o.addProperty("level_n", i(x, "sort"));
                list.add(o);
            }
            return obj("member", obj("member_name", s(m, "member_name"), "member_truename", s(m, "member_truename"),
                    "level_name", s(lv, "level_name"), "level_n", i(lv, "sort"), "bussinessnum", stores,
                    "member_avatar", s(m, "member_avatar"), "gongxian", team.size() - 1,
                    "sj", next != null && stores >= i(next, "bussinessnum") ? 1 : 0), "list", list);
        });
        b.on("Code/generate", r -> {
            JsonObject m = r.member();
            return obj("qrcode", b.base + "img/qr-" + s(m, "invitation_code") + ".png", "invitation_code", s(m, "invitation_code"));
        });

        b.on("Api/signIn", r -> {
            JsonObject m = r.member();
            JsonObject rw = b.db.getAsJsonObject("rewards");
            return obj("recommend_shop", s(rw, "recommend_shop"), "share_friend", s(rw, "share"), "share_circle", s(rw, "share"),
                    "signin", s(rw, "sign"), "img", b.base + "img/share-" + s(m, "invitation_code") + ".png",
                    "sign", b.earned(m, "sign", Backend.day(0)) > 0 ? 1 : 0);
        });
        b.on("Api/signSave", r -> {
            JsonObject m = r.member();
            if (b.earned(m, "sign", Backend.day(0)) > 0) throw fail("今天已经签到过了");
            double v = d(b.db.getAsJsonObject("rewards"), "sign");
            b.book(m, v, "每日签到", "sign");
            return ok("签到成功，获得" + money(v) + "积分", null);
        });
        b.on("Api/shareReward", r -> {
            JsonObject m = r.member();
            String type = "share" + r.num("type", 0);
            if (b.earned(m, type, Backend.day(0)) > 0) throw fail("今日分享奖励已领取");
            double v = d(b.db.getAsJsonObject("rewards"), "share");
            b.book(m, v, "分享奖励", type);
            return ok("分享成功，获得" + money(v) + "积分", null);
        });

        // scrolls: buyType 1 Alipay, 2 WeChat Pay, 3 the wallet (which upgrades at once)
        b.on("Api/buyScroll", r -> {
            JsonObject m = r.member();
            JsonObject reel = b.one("reels", x -> s(x, "type").equals(r.str("type")));
            if (reel == null) throw fail("请选择卷轴");
            JsonObject lv = b.byId("levels", "level_id", s(reel, "level_id"));
            if (i(b.level(m), "sort") >= i(lv, "sort")) throw fail("您已是" + s(b.level(m), "level_name") + "，无需兑换");
            JsonObject o = b.insert("reel_orders", "id", obj("member_id", i(m, "member_id"), "pay_sn", b.paySn(),
                    "amount", s(reel, "price"), "type", i(reel, "type"), "pay_state", 0, "addtime", now()));
            return pay(b, r, m, o, s(reel, "name"), () -> m.addProperty("level_id", i(lv, "level_id")),
                    "兑换成功，您已升级为" + s(lv, "level_name"));
        });
        b.on("Api/contractDetail", r -> {
            r.member();
            return obj("photo", s(b.db.getAsJsonObject("contract"), "photo"));
        });
        b.on("Api/sellContract", r -> {
            JsonObject m = r.member();
            String name = r.need("name", "请输入姓名"), idcard = r.need("idcard", "请输入身份证号"), phone = r.phone("mobile");
            if (!idcard.matches("\\d{17}[\\dXx]")) throw fail("请输入正确的身份证号");
            int share = r.num("share", 0);
            if (share < 1) throw fail("请输入购买份数");
            JsonObject o = b.insert("contract_orders", "id", obj("member_id", i(m, "member_id"), "pay_sn", b.paySn(),
                    "amount", money(share * d(b.db.getAsJsonObject("contract"), "price")), "name", name, "idcard", idcard,
                    "mobile", phone, "share", share, "pay_state", 0, "addtime", now()));
            return pick(o, "pay_sn", "amount");
        });
        b.on("Api/sellSave", r -> {
            JsonObject m = r.member();
            JsonObject o = b.payable(m, r.str("pay_sn"));
            return pay(b, r, m, o, "合同", () -> { }, "购买成功");
        });
        b.on("Huidiao/sellFinish", r -> {
            if (!Backend.paid(b.payable(r.member(), r.str("pay_sn")))) throw fail("订单尚未支付");
            return ok("购买成功", null);
        });
    }

    /** WebActivity's task page: the member's tasks with their points and whether each is done today. */
    static String taskPage(Backend b, Backend.Req r) {
        StringBuilder h = new StringBuilder("<html><head><title>任务中心</title></head><body>");
        try {
            JsonObject m = r.member();
            JsonObject rw = b.db.getAsJsonObject("rewards");
            h.append("<p>积分：").append(money(wallet(m))).append("</p><ul>");
            String[][] tasks = {{"每日签到", "sign", "sign"}, {"分享给好友", "share", "share1"},
                    {"分享到朋友圈", "share", "share2"}, {"推荐商户入驻", "recommend_shop", null}};
            for (String[] t : tasks) {
                h.append("<li>").append(t[0]).append(" +").append(s(rw, t[1])).append(t[2] == null ? ""
                        : b.earned(m, t[2], Backend.day(0)) > 0 ? " 已完成" : " 未完成").append("</li>");
            }
            h.append("</ul>");
        } catch (Backend.Fail f) {
            h.append("<p>").append(f.getMessage()).append("</p>");
        }
        return h.append("</body></html>").toString();
    }

    /** Pays o by buyType: an Alipay string, a WeChat Pay object, or at once from the wallet. */
    private static Object pay(Backend b, Backend.Req r, JsonObject m, JsonObject o, String subject, Runnable done, String msg) {
        switch (r.str("buyType")) {
            case "1":
                return b.alipay(o, subject);
            case "2":
                return b.wxpay(o);
            case "3":
                if (d(o, "amount") > wallet(m)) throw fail("优惠卷不足");
                b.book(m, -d(o, "amount"), subject, "buy");
                o.addProperty("pay_state", 1);
                done.run();
                return ok(msg, null);
            default:
                throw fail("请选择支付方式");
        }
    }

    private static JsonArray rows(List<JsonObject> g) {
        JsonArray a = new JsonArray();
        for (JsonObject x : g) a.add(pick(x, "pgoods_id", "pgoods_name", "pgoods_image", "pgoods_points", "pgoods_price"));
        return a;
    }

    /** The member's log entries (of a "yyyy-MM" month when given), newest first. */
    private static List<JsonObject> log(Backend b, JsonObject m, String month) {
        List<JsonObject> l = b.all("points_log", x -> Shop.mine(x, m) && s(x, "pl_addtime").startsWith(month));
        l.sort(Comparator.comparing((JsonObject x) -> s(x, "pl_addtime")).thenComparing(x -> i(x, "pl_id")).reversed());
        return l;
    }

    private static String signed(JsonObject x) {
        return (d(x, "pl_points") > 0 ? "+" : "") + money(d(x, "pl_points"));
    }

    private static JsonObject bank(Backend b, Backend.Req r, String param) {
        JsonObject m = r.member();
        JsonObject k = b.one("banks", x -> s(x, "bank_id").equals(r.str(param)) && Shop.mine(x, m));
        if (k == null) throw fail("请选择银行卡");
        return k;
    }

    /** The members the member invited. */
    static List<JsonObject> team(Backend b, JsonObject m) {
        return new ArrayList<>(b.all("members", x -> i(x, "inviter_id") == i(m, "member_id")));
    }

    /** How many of these members own an open store. */
    private static int stores(Backend b, List<JsonObject> members) {
        return (int) members.stream().filter(x -> b.one("stores", st -> Shop.mine(st, x) && Shop.open(st)) != null).count();
    }
}
