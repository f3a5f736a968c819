/*
 * Stand-in for the app's HTTP backend (which cannot be had): the member paths (profile,
 * third-party bindings, service texts, merchant sign-up and franchise joining).
 */
package backend;

import com.google.gson.JsonObject;

import static backend.Backend.env;
import static backend.Backend.fail;
import static backend.Backend.i;
import static backend.Backend.now;
import static backend.Backend.obj;
import static backend.Backend.ok;
import static backend.Backend.pick;
import static backend.Backend.s;

class Member {
    static void routes(Backend b) {
        b.on("Member/index", r -> {
            JsonObject m = r.member();
            JsonObject st = b.one("stores", x -> Shop.mine(x, m) && Shop.open(x));
            return obj("member_info", obj("member_truename", s(m, "member_truename"), "avator", s(m, "member_avatar"),
                    "level_name", s(b.level(m), "level_name"), "is_store", st == null ? "0" : "1",
                    "is_appraisal", s(m, "is_appraisal")));
        });
        b.on("Member/memberinfo", r -> {
            JsonObject m = r.member();
            return obj("avator", s(m, "member_avatar"), "member_truename", s(m, "member_truename"),
                    "diqu", s(m, "diqu"), "member_zfbopenid", bound(m, null, "1"));
        });
        // member_truename, diqu or the file icon, whichever is sent
        b.on("Member/edit", r -> {
            JsonObject m = r.member();
            String icon = r.upload("icon");
            if (icon != null) m.addProperty("member_avatar", icon);
            else if (r.p.containsKey("member_truename")) m.addProperty("member_truename", r.need("member_truename", "请输入姓名"));
            else m.addProperty("diqu", r.need("diqu", "请选择地区"));
            return ok("修改成功", icon);
        });
        b.on("member/about", r -> {
            r.member();
            return pick(b.db.getAsJsonObject("pages"), "content");
        });
        b.on("member/kf", r -> {
            r.member();
            return b.db.getAsJsonObject("pages").getAsJsonObject("kf");
        });

        // Member/binding's types: "1" Alipay (AlipayActivity), "0" Douyin
        b.on("Member/thirdUserInfo", r -> {
            JsonObject t = third(r.member()).getAsJsonObject(r.str("type"));
            return t == null ? obj("is_bind", "0", "nickname", "", "avatar", "")
                    : obj("is_bind", "1", "nickname", s(t, "nickname"), "avatar", s(t, "avatar"));
        });
        b.on("Member/binding", r -> {
            JsonObject m = r.member();
            String type = r.str("type");
            String id = r.need("unionid", "授权失败");
            if (third(m).has(type)) throw fail("该账号已绑定");
            third(m).add(type, obj("unionid", id, "auth_code", r.str("auth_code"),
                    "nickname", r.str("nickname").isEmpty() ? (type.equals("1") ? "支付宝用户" : "抖音用户") : r.str("nickname"),
                    "avatar", r.str("avatar")));
            return ok("绑定成功", null);
        });
        b.on("Member/jiebinding", r -> {
            if (third(r.member()).remove(r.str("type")) == null) throw fail("尚未绑定");
            return ok("解绑成功", null);
        });

        // merchant sign-up: stores with joinin_state "100" (in review), "400" (refused), "1000" (open)
        b.on("Sellerjoinin/check_joinin_state", r -> {
            JsonObject m = r.member();
            JsonObject st = b.one("stores", x -> Shop.mine(x, m));
            if (st == null) return ok("您可以申请入驻", null);
            JsonObject o = env(s(st, "joinin_state"), s(st, "joinin_message"), null);
            o.addProperty("msg", s(st, "joinin_message"));
            return new Backend.Env(o);
        });
        b.on("Sellerjoinin/storetype", r -> {
            r.member();
            return Backend.arr(b.all("store_classes", x -> true));
        });
        b.on("Sellerjoinin/storeadd", r -> {
            JsonObject m = r.member();
            if (b.one("stores", x -> Shop.mine(x, m)) != null) throw fail("您已提交过入驻申请");
            String name = r.need("name", "请输入姓名"), phone = r.phone("phone");
            String storeName = r.need("storename", "请输入店铺名称");
            if (b.byId("store_classes", "sc_id", r.str("sc_id")) == null) throw fail("请输入选择入住分类");
            String area = r.need("company_address", "请选择地址"), address = r.need("address", "请输入详细地址");
            String[][] files = {{"idcard_z", "请上传身份证正面照片"}, {"idcard_f", "请上传身份证反面照片"},
                    {"mdty", "请上传营业执照照片"}, {"paying_money_certificate_explain", "请上传三张店铺及门头照片"},
                    {"mdte", "请上传三张店铺及门头照片"}, {"mdts", "请上传三张店铺及门头照片"}};
            for (String[] f : files) if (!r.files.containsKey(f[0])) throw fail(f[1]);
            JsonObject st = obj("member_id", i(m, "member_id"), "store_name", storeName, "sc_id", r.num("sc_id", 0),
                    "contacts_name", name, "seller_name", phone, "area_info", area, "store_address", address,
                    "latitude", r.str("latitude"), "longitude", r.str("longitude"), "store_desccredit", 5,
                    "store_servicecredit", 5, "store_sales", 0, "store_zy", "", "store_workingtime", "09:00-21:00",
                    "joinin_state", "100", "joinin_message", "您的入驻申请已提交，请等待审核", "addtime", now());
            for (String[] f : files) st.addProperty(f[0], r.upload(f[0]));
            st.addProperty("store_logo", s(st, "paying_money_certificate_explain"));
            st.addProperty("store_banner", s(st, "mdte"));
            b.insert("stores", "store_id", st);
            return ok("提交成功", null);
        });
        b.on("Sellerjoinin/delStoreInfo", r -> {
            JsonObject m = r.member();
            JsonObject st = b.one("stores", x -> Shop.mine(x, m) && s(x, "joinin_state").equals("400"));
            if (st == null) throw fail("没有可以删除的申请");
            b.table("stores").remove(st);
            return ok("删除成功", null);
        });

        // franchise joining: joins with state "0" (in review), "1" (passed), "2" (refused)
        b.on("api/join", r -> Backend.arr(b.all("join_levels", x -> true)));
        b.on("member/joinlevel", r -> {
            r.member();
            return Backend.arr(b.all("join_levels", x -> true));
        });
        b.on("Member/checkJoin", r -> {
            JsonObject m = r.member();
            JsonObject j = b.one("joins", x -> Shop.mine(x, m));
            if (j == null) return new Backend.Env(env("100", "您还没有提交加盟申请", null));
            String st = s(j, "state");
            return obj("res", st.equals("1") ? "OK" : st.equals("2") ? "NO" : "WAIT", "state", st, "msg", s(j, "msg"),
                    "type", "1");
        });
        b.on("member/addjoin", r -> {
            JsonObject m = r.member();
            if (b.one("joins", x -> Shop.mine(x, m)) != null) throw fail("您已提交过加盟申请");
            String name = r.need("name", "请输入姓名"), phone = r.phone("phone"), address = r.need("address", "请输入地址");
            if (b.byId("join_levels", "level_id", r.str("level_id")) == null) throw fail("请选择加盟级别");
            b.insert("joins", "join_id", obj("member_id", i(m, "member_id"), "name", name, "phone", phone,
                    "address", address, "level_id", r.num("level_id", 0), "state", "0", "msg", "您的加盟申请已提交，请等待审核",
                    "addtime", now()));
            return ok("提交成功", null);
        });
        b.on("Member/delJoin", r -> {
            JsonObject m = r.member();
            JsonObject j = b.one("joins", x -> Shop.mine(x, m) && s(x, "state").equals("2"));
            if (j == null) throw fail("没有可以删除的申请");
            b.table("joins").remove(j);
            return ok("删除成功", null);
        });
    }

    /** The member's Member/binding accounts by type. */
    static JsonObject third(JsonObject m) {
        if (!m.has("third")) m.add("third", new JsonObject());
        return m.getAsJsonObject("third");
    }

    /** "1" when the member has a login id of loginType or a binding of bindType (either may be null). */
    static String bound(JsonObject m, String loginType, String bindType) {
        return loginType != null && m.getAsJsonObject("bind").has(loginType) || bindType != null && third(m).has(bindType) ? "1" : "0";
    }
}
