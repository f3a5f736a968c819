/*
 * Stand-in for the app's HTTP backend (which cannot be had): the school (articles), the forum
 * (boards, posts, likes, comments) and appraisal (appraisers, paid consultations, their chat).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import static backend.Backend.fail;
import static backend.Backend.i;
import static backend.Backend.now;
import static backend.Backend.obj;
import static backend.Backend.ok;
import static backend.Backend.pages;
import static backend.Backend.pick;
import static backend.Backend.s;

class Forum {
    static void routes(Backend b) {
        b.on("article/article_list", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject x : b.all("articles", x -> true)) {
                JsonObject o = pick(x, "article_title", "article_time");
                o.addProperty("article_id", s(x, "article_id"));
                o.addProperty("article_content", s(x, "article_content").replaceAll("<[^>]*>", ""));
                a.add(o);
            }
            return obj("article_list", a);
        });
        b.on("article/article_show", r -> {
            JsonObject x = b.byId("articles", "article_id", r.str("article_id"));
            if (x == null) throw fail("文章不存在");
            return pick(x, "article_title", "article_time", "article_content");
        });
        b.on("article/articleadv", r -> {
            r.member();
            return obj("adv_list", b.advs("article"));
        });

        b.on("Placard/bankuai", r -> {
            r.member();
            JsonArray a = new JsonArray();
            for (JsonObject x : b.all("boards", x -> true)) {
                JsonObject o = pick(x, "id", "name", "icon");
                o.addProperty("count", b.all("posts", p -> s(p, "b_id").equals(s(x, "id"))).size());
                a.add(o);
            }
            return a;
        });
        b.on("Placard/placrdlist", r -> {
            JsonObject m = r.member();
            String board = r.str("b_id"), k = r.str("keyword");
            List<JsonObject> l = b.all("posts", x -> (board.isEmpty() || s(x, "b_id").equals(board)) && s(x, "content").contains(k));
            l.sort(Comparator.comparing((JsonObject x) -> i(x, "id")).reversed());
            JsonArray a = new JsonArray();
            for (JsonObject x : Backend.slice(l, r.num("page", 1))) {
                JsonObject o = post(b, x, m);
                o.addProperty("commentcount", x.getAsJsonArray("comments").size());
                o.addProperty("dcount", String.valueOf(x.getAsJsonArray("likes").size()));
                a.add(o);
            }
            return obj("data", obj("count", pages(l), "list", a));
        });
        b.on("Placard/placrdinfo", r -> {
            JsonObject m = r.member();
            JsonObject x = post(b, r);
            JsonObject o = post(b, x, m);
            o.addProperty("dzcount", x.getAsJsonArray("likes").size());
            o.addProperty("plcount", x.getAsJsonArray("comments").size());
            JsonArray list = new JsonArray();
            for (JsonElement e : x.getAsJsonArray("comments")) {
                JsonObject c = e.getAsJsonObject(), who = b.byId("members", "member_id", s(c, "member_id"));
                list.add(obj("member_name", s(who, "member_truename"), "avator", s(who, "member_avatar"),
                        "info", s(c, "info"), "addtime", s(c, "addtime")));
            }
            o.add("commentlist", obj("list", list));
            return o;
        });
        b.on("Placard/Give", r -> {
            JsonArray likes = post(b, r).getAsJsonArray("likes");
            Integer id = i(r.member(), "member_id");
            if (likes.remove(Backend.json(id))) return ok("已取消点赞", null);
            likes.add(id);
            return ok("点赞成功", null);
        });
        b.on("Placard/comment", r -> {
            JsonObject m = r.member();
            JsonObject x = post(b, r);
            x.getAsJsonArray("comments").add(obj("member_id", i(m, "member_id"), "info", r.need("info", "请填写评论内容"), "addtime", now()));
            return ok("评论成功", null);
        });
        b.on("Placard/add", r -> {
            JsonObject m = r.member();
            String content = r.need("content", "请输入内容");
            if (!r.str("b_id").isEmpty() && b.byId("boards", "id", r.str("b_id")) == null) throw fail("请选择板块");
            StringBuilder icons = new StringBuilder();
            for (String f : new String[]{"file", "file1", "file2", "file3"}) {
                String url = r.upload(f);
                // the lists put their own image host before each name: store the names
                if (url != null) icons.append(icons.length() > 0 ? "," : "").append(url.substring(url.lastIndexOf('/') + 1));
            }
            b.insert("posts", "id", obj("b_id", r.num("b_id", 0), "member_id", i(m, "member_id"), "content", content,
                    "icon", icons.toString(), "addtime", now(), "likes", new JsonArray(), "comments", new JsonArray()));
            return ok("发布成功", null);
        });

        b.on("Gemmologist/gelist", r -> {
            r.member();
            JsonArray a = new JsonArray();
            for (JsonObject x : b.all("appraisers", x -> true)) {
                JsonObject who = b.byId("members", "member_id", s(x, "member_id"));
                JsonObject o = pick(x, "member_id", "level", "money");
                o.addProperty("member_name", s(who, "member_truename"));
                o.addProperty("avator", s(who, "member_avatar"));
                o.addProperty("count", b.all("consults", c -> s(c, "appraiser_id").equals(s(x, "member_id")) && Backend.paid(c)).size());
                a.add(o);
            }
            return obj("list", a);
        });
        // a consultation of an appraiser, one open at a time per pair: status 1 unpaid (until its
        // fee is paid; free ones start at once), 2 under way, 3 closed
        b.on("Gemmologist/addzx", r -> {
            JsonObject m = r.member();
            JsonObject ap = b.byId("appraisers", "member_id", r.str("member_id"));
            if (ap == null) throw fail("鉴定师不存在");
            if (i(ap, "member_id") == i(m, "member_id")) throw fail("不能向自己咨询");
            JsonObject c = b.one("consults", x -> Shop.mine(x, m) && i(x, "appraiser_id") == i(ap, "member_id") && i(x, "status") != 3);
            if (c != null && Backend.paid(c)) throw fail("您正在咨询该鉴定师，请到鉴定中心查看");
            if (c == null) {
                boolean free = Backend.d(ap, "money") <= 0;
                c = b.insert("consults", "id", obj("member_id", i(m, "member_id"), "appraiser_id", i(ap, "member_id"),
                        "amount", s(ap, "money"), "pay_sn", b.paySn(), "pay_state", free ? 1 : 0, "status", free ? 2 : 1,
                        "addtime", now(), "messages", new JsonArray()));
                if (free) return ok("咨询已开始", obj("h5_url", "", "rn", s(c, "pay_sn")));
            }
            return b.h5(c);
        });
        b.on("member/appraisal_order", r -> consults(b, r, "member_id", "appraiser_id"));
        b.on("member/memberorder", r -> consults(b, r, "appraiser_id", "member_id"));
        b.on("Gemmologist/leavinginfo", r -> {
            JsonObject m = r.member();
            int me = i(m, "member_id"), other = r.num("id", 0);
            List<JsonObject> l = b.all("consults", x -> i(x, "member_id") == me && i(x, "appraiser_id") == other
                    || i(x, "appraiser_id") == me && i(x, "member_id") == other);
            if (l.isEmpty()) throw fail("咨询不存在");
            JsonObject c = l.get(l.size() - 1);
            JsonArray list = new JsonArray();
            for (JsonElement e : c.getAsJsonArray("messages")) {
                JsonObject x = e.getAsJsonObject(), who = b.byId("members", "member_id", s(x, "member_id"));
                list.add(obj("status", i(x, "member_id") == me ? 1 : 2, "avator", s(who, "member_avatar"),
                        "info", s(x, "info"), "addtime", s(x, "addtime"), "icon", s(x, "icon")));
            }
            return obj("info", obj("id", i(c, "id"), "status", i(c, "status")), "list", list);
        });
        Backend.Route say = r -> {
            JsonObject m = r.member();
            JsonObject c = b.one("consults", x -> s(x, "id").equals(r.str("id"))
                    && (Shop.mine(x, m) || i(x, "appraiser_id") == i(m, "member_id")));
            if (c == null) throw fail("咨询不存在");
            if (!Backend.paid(c)) throw fail("请先支付咨询费");
            if (i(c, "status") == 3) throw fail("咨询已结束");
            String icon = r.upload("img");
            if (r.str("info").isEmpty() && icon == null) throw fail("请您填写留言内容");
            c.getAsJsonArray("messages").add(obj("member_id", i(m, "member_id"), "info", r.str("info"),
                    "icon", icon == null ? "" : icon, "addtime", now()));
            return ok("发送成功", null);
        };
        b.on("Gemmologist/leaving", say);
        b.on("Gemmologist/huifu", say);
    }

    private static JsonObject post(Backend b, Backend.Req r) {
        JsonObject x = b.byId("posts", "id", r.str("id"));
        if (x == null) throw fail("帖子不存在");
        return x;
    }

    /** A post's fields shared by the list and the detail, as member m sees them (is_dian "1" liked, "2" not). */
    private static JsonObject post(Backend b, JsonObject x, JsonObject m) {
        JsonObject who = b.byId("members", "member_id", s(x, "member_id"));
        JsonObject o = pick(x, "id", "addtime", "content", "icon");
        o.addProperty("member_name", s(who, "member_truename"));
        o.addProperty("avator", s(who, "member_avatar"));
        o.addProperty("is_dian", x.getAsJsonArray("likes").contains(Backend.json(i(m, "member_id"))) ? "1" : "2");
        return o;
    }

    /** The member's consultations (as mine, seen from the other side's other), a page (model JianDing). */
    private static JsonObject consults(Backend b, Backend.Req r, String mine, String other) {
        JsonObject m = r.member();
        List<JsonObject> l = b.all("consults", x -> i(x, mine) == i(m, "member_id"));
        l.sort(Comparator.comparing((JsonObject x) -> i(x, "id")).reversed());
        JsonArray a = new JsonArray();
        for (JsonObject x : Backend.slice(l, r.num("page", 1))) {
            JsonObject who = b.byId("members", "member_id", s(x, other));
            a.add(obj("member_id", i(x, other), "member_name", s(who, "member_truename"),
                    "avator", s(who, "member_avatar"), "status", i(x, "status")));
        }
        return obj("count", pages(l), "list", a);
    }
}
