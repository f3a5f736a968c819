/*
 * Stand-in for the app's HTTP backend (which cannot be had): serves the paths of
 * licai.com.licai.net.API under /mobile/ (and the member's task page and the user agreement under
 * /wap/) on 127.0.0.1, from in-memory state seeded from stubs/backend/seed.json. Every answer is
 * computed from that state and the request.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * The backend: {@link #start()}, {@link #baseUrl()}, {@link #stop()}; state in {@link #state()}.
 */
public class Backend {
    public static final String SEED = "stubs/backend/seed.json";
    static final int PAGE_SIZE = 10;

    /** One route: answers a request with a result (JsonElement, String, Number or null) or an {@link Env}. */
    interface Route {
        Object answer(Req r);
    }

    /** A finished envelope, sent as it is. */
    static class Env {
        final JsonObject json;

        Env(JsonObject json) {
            this.json = json;
        }
    }

    /** A refusal: sent as {"code":code,"message":message}. */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** An uploaded file. */
    static class Upload {
        final String name;
        final byte[] bytes;

        Upload(String name, byte[] bytes) {
            this.name = name;
            this.bytes = bytes;
        }
    }

    /** One request: its parameters (query and body together) and its uploaded files. */
    class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, Upload> files = new HashMap<>();

        /** The parameter, trimmed; "" when absent. */
        String str(String name) {
            String v = p.get(name);
            return v == null ? "" : v.trim();
        }

        /** The parameter, refused with msg when empty. */
        String need(String name, String msg) {
            String v = str(name);
            if (v.isEmpty()) throw fail(msg);
            return v;
        }

        int num(String name, int def) {
            try {
                return Integer.parseInt(str(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double dbl(String name) {
            try {
                return Double.parseDouble(str(name));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        double amount(String name, String msg) {
            try {
                return Double.parseDouble(need(name, msg));
            } catch (NumberFormatException e) {
                throw fail(msg);
            }
        }

        /** The member whose key this request carries. */
        JsonObject member() {
            String key = str("key");
            JsonObject m = key.isEmpty() ? null : one("members", x -> key.equals(s(x, "key")));
            if (m == null) throw new Fail("401", "请先登录");
            return m;
        }

        /** The phone parameter, checked for form. */
        String phone(String name) {
            String v = need(name, "请输入手机号");
            if (!v.matches("1\\d{10}")) throw fail("请输入正确的手机号");
            return v;
        }

        /** Checks the SMS code sent to phone (it is used up by {@link #smsUsed}). */
        void captcha(String phone) {
            String c = need("captcha", "请输入验证码");
            if (!c.equals(sms.get(phone))) throw fail("验证码错误");
        }

        void smsUsed(String phone) {
            sms.remove(phone);
        }

        /** Stores the uploaded file under name and gives its URL on this server; null when none was sent. */
        String upload(String name) {
            Upload u = files.get(name);
            if (u == null) return null;
            String id = (uploads.size() + 1) + "/" + u.name.replaceAll("[^A-Za-z0-9._-]", "_");
            uploads.put(id, u);
            return base + "files/" + id;
        }
    }

    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String> sms = new ConcurrentHashMap<>();
    private final Map<String, Upload> uploads = new ConcurrentHashMap<>();
    final SecureRandom random = new SecureRandom();
    final String base;
    final JsonObject db;
    private String rsaKey;

    private Backend(int port, String seedPath) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":"
                + server.getAddress().getPort() + "/mobile/";
        String seed = new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8);
        db = JsonParser.parseString(seed.replace("{base}", base)).getAsJsonObject();
        accounts();
        Member.routes(this);
        Shop.routes(this);
        Points.routes(this);
        Forum.routes(this);
        server.createContext("/", this::serve);
        server.setExecutor(pool);
        server.start();
    }

    /** Starts on an ephemeral port with the seed at {@link #SEED}. */
    public static Backend start() {
        return start(0, SEED);
    }

    public static Backend start(int port, String seedPath) {
        try {
            return new Backend(port, seedPath);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** "http://127.0.0.1:port/mobile/", the value for BPConfig.BASE_URL. */
    public String baseUrl() {
        return base;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code sent to phone (null when none is pending). */
    public String lastSms(String phone) {
        return sms.get(phone);
    }

    /** The live state (members, stores, orders…); lock on this Backend to change it. */
    public JsonObject state() {
        return db;
    }

    /** Runs the backend: args [port [seed path]]. */
    public static void main(String[] args) {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? args[1] : SEED);
        System.out.println(b.baseUrl());
    }

    // ---------------------------------------------------------------- dispatch

    void on(String path, Route r) {
        routes.put(path.toLowerCase(), r);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            boolean task = path.equals("/wap/tmpl/member/task.html");
            if (task || path.equals("/wap/tmpl/member/document.html")) {
                Req r = read(ex);
                String html;
                synchronized (this) {
                    html = task ? Points.taskPage(this, r) : "<html><head><title>用户协议</title></head><body>"
                            + s(db.getAsJsonObject("pages"), "document") + "</body></html>";
                }
                send(ex, 200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (!path.startsWith("/mobile/")) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            path = path.substring("/mobile/".length());
            if (path.startsWith("mobile/")) path = path.substring("mobile/".length());
            if (path.matches("(files|img|download|h5)/.*")) {
                file(ex, path);
                return;
            }
            Route route = routes.get(path.toLowerCase());
            if (route == null) {
                send(ex, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req r = read(ex);
            JsonObject out;
            synchronized (this) {
                try {
                    Object res = route.answer(r);
                    out = res instanceof Env ? ((Env) res).json : env("200", "操作成功", res);
                } catch (Fail f) {
                    out = env(f.code, f.getMessage(), null);
                }
            }
            send(ex, 200, "application/json;charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    private Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        form(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        if (type != null && type.startsWith("multipart/") && b.find()) {
            multipart(body, b.group(1), r);
        } else {
            form(new String(body, StandardCharsets.UTF_8), r.p);
        }
        return r;
    }

    private static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static final Gson GSON = new com.google.gson.GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern NAME = Pattern.compile("(?<![A-Za-z])name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private static void multipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            int head = indexOf(body, blank, start);
            if (next < 0 || head < 0 || head > next) break;
            String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, head + 4, next - 2);
            Matcher n = NAME.matcher(headers);
            Matcher f = FILENAME.matcher(headers);
            if (n.find()) {
                if (f.find()) r.files.put(n.group(1), new Upload(f.group(1), content));
                else r.p.put(n.group(1), new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /**
     * Serves uploaded files, the app download, H5 pages (payables, articles) and, for the seed's
     * "{base}img/…" URLs, a picture drawn from the name.
     */
    private void file(HttpExchange ex, String path) throws IOException {
        String rest = path.substring(path.indexOf('/') + 1);
        if (path.startsWith("files/")) {
            Upload u = uploads.get(rest);
            if (u == null) send(ex, 404, "text/plain", new byte[0]);
            else send(ex, 200, "application/octet-stream", u.bytes);
        } else if (path.startsWith("h5/")) {
            String html;
            synchronized (this) {
                JsonObject o = null;
                for (String t : new String[]{"orders", "reel_orders", "consults", "contract_orders"}) {
                    if (o == null) o = one(t, x -> s(x, "pay_sn").equals(rest));
                }
                JsonObject a = rest.startsWith("article-") ? byId("articles", "article_id", rest.substring(8)) : null;
                html = a != null ? s(a, "article_title") + "</h3>" + s(a, "article_content") + "<h3>"
                        : o == null ? "订单不存在" : "订单 " + rest + "：" + (paid(o) ? "已支付" : "待支付") + " ￥" + money(d(o, "amount"));
            }
            send(ex, 200, "text/html;charset=utf-8", ("<html><body><h3>" + html + "</h3></body></html>").getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("img/")) {
            BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.getHSBColor((rest.hashCode() & 0xff) / 255f, 0.4f, 0.9f));
            g.fillRect(0, 0, 240, 240);
            g.setColor(Color.getHSBColor((rest.hashCode() >> 8 & 0xff) / 255f, 0.6f, 0.6f));
            g.fillOval(60, 60, 120, 120);
            g.dispose();
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            ImageIO.write(img, "png", o);
            send(ex, 200, "image/png", o.toByteArray());
        } else {
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            try (ZipOutputStream z = new ZipOutputStream(o)) {
                // The archive holds only version.txt, so despite the Android package content type
                // it has no manifest or code and cannot be installed as an APK.
                z.putNextEntry(new ZipEntry("version.txt"));
                z.write(s(db.getAsJsonObject("app"), "version").getBytes(StandardCharsets.UTF_8));
            }
            send(ex, 200, "application/vnd.android.package-archive", o.toByteArray());
        }
    }

    // ---------------------------------------------------------------- helpers

    static JsonObject env(String code, String message, Object result) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (result != null) o.add("result", json(result));
        return o;
    }

    /** A success with its own message. */
    static Env ok(String message, Object result) {
        return new Env(env("200", message, result));
    }

    static Fail fail(String message) {
        return new Fail("400", message);
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return new JsonPrimitive(v.toString());
    }

    /** An object from name/value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    /** A copy of o with only the given fields (those it has). */
    static JsonObject pick(JsonObject o, String... names) {
        JsonObject c = new JsonObject();
        for (String n : names) if (o.has(n)) c.add(n, o.get(n).deepCopy());
        return c;
    }

    static String s(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int i(JsonObject o, String name) {
        String v = s(o, name);
        return v.isEmpty() ? 0 : (int) Double.parseDouble(v);
    }

    static double d(JsonObject o, String name) {
        String v = s(o, name);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    /** The state table (created empty when the seed has none). */
    JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    List<JsonObject> all(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) if (p.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    JsonObject one(String table, Predicate<JsonObject> p) {
        List<JsonObject> l = all(table, p);
        return l.isEmpty() ? null : l.get(0);
    }

    JsonObject byId(String table, String idField, String id) {
        return one(table, x -> s(x, idField).equals(id));
    }

    /** Adds row to table with idField set to the next number; gives the row. */
    JsonObject insert(String table, String idField, JsonObject row) {
        int max = 0;
        for (JsonObject x : all(table, x -> true)) max = Math.max(max, i(x, idField));
        row.addProperty(idField, max + 1);
        table(table).add(row);
        return row;
    }

    static JsonArray arr(List<? extends JsonElement> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    /** Page n (from 1) of l, PAGE_SIZE a page; past the end gives an empty list. */
    static <T> List<T> slice(List<T> l, int n) {
        int from = Math.min(l.size(), (Math.max(n, 1) - 1) * PAGE_SIZE);
        return l.subList(from, Math.min(from + PAGE_SIZE, l.size()));
    }

    static <T extends JsonElement> JsonArray page(List<T> l, int n) {
        return arr(slice(l, n));
    }

    static int pages(List<?> l) {
        return Math.max(1, (l.size() + PAGE_SIZE - 1) / PAGE_SIZE);
    }

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    String token(int n, String alphabet) {
        StringBuilder b = new StringBuilder();
        for (int k = 0; k < n; k++) b.append(alphabet.charAt(random.nextInt(alphabet.length())));
        return b.toString();
    }

    /** Advertisements of one position, as [{"adv_code","adv_link"}]. */
    JsonArray advs(String ap) {
        JsonArray a = new JsonArray();
        for (JsonObject x : all("advs", x -> s(x, "ap").equals(ap))) a.add(pick(x, "adv_code", "adv_link"));
        return a;
    }

    /** The member's wallet (积分, spent and withdrawn like money). */
    static double wallet(JsonObject m) {
        return d(m, "available_predeposit");
    }

    /** Moves amount into (or, negative, out of) the member's wallet and writes it to the log. */
    void book(JsonObject m, double amount, String desc, String type) {
        if (wallet(m) + amount < -0.001) throw fail("余额不足");
        m.addProperty("available_predeposit", money(wallet(m) + amount));
        insert("points_log", "pl_id", obj("member_id", i(m, "member_id"), "pl_points", money(amount),
                "pl_desc", desc, "type", type, "pl_addtime", now()));
    }

    /** Sum of the member's earnings (log entries above zero, refunds left out) of a type and time. */
    double earned(JsonObject m, String type, String timePrefix) {
        double sum = 0;
        for (JsonObject x : all("points_log", x -> i(x, "member_id") == i(m, "member_id")
                && d(x, "pl_points") > 0 && (type == null ? !s(x, "type").equals("refund") : s(x, "type").equals(type))
                && s(x, "pl_addtime").startsWith(timePrefix))) sum += d(x, "pl_points");
        return sum;
    }

    static String day(int offset) {
        return java.time.LocalDate.now().plusDays(offset).toString();
    }

    /** A new payment number. */
    String paySn() {
        return new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + token(6, "0123456789");
    }

    /** The member's payable (goods order, reel order, consultation…) with this pay_sn, or a refusal. */
    JsonObject payable(JsonObject m, String sn) {
        for (String t : new String[]{"orders", "reel_orders", "consults", "contract_orders"}) {
            JsonObject o = one(t, x -> s(x, "pay_sn").equals(sn) && i(x, "member_id") == i(m, "member_id"));
            if (o != null) return o;
        }
        throw fail("订单不存在");
    }

    /** Whether a payable has been paid (a goods order: its state is 20 or more). */
    static boolean paid(JsonObject o) {
        return o.has("order_state") ? i(o, "order_state") >= 20 : i(o, "pay_state") == 1;
    }

    /** Whether a payable awaits payment (a goods order: state 10). */
    static boolean unpaid(JsonObject o) {
        return o.has("order_state") ? i(o, "order_state") == 10 : i(o, "pay_state") == 0;
    }

    /** The Alipay order string for an unpaid payable (the Alipay service itself is not rebuilt). */
    String alipay(JsonObject o, String subject) {
        if (!unpaid(o)) throw fail("订单不是待支付状态");
        String biz = GSON.toJson(obj("out_trade_no", s(o, "pay_sn"), "total_amount", money(d(o, "amount")),
                "subject", subject, "product_code", "QUICK_MSECURITY_PAY"));
        // The order string carries no sign parameter and a placeholder app_id, unlike a real
        // Alipay app-pay order string, which must carry a signature (of the RSA2 type named here)
        // for Alipay to accept it.
        return "app_id=YOUR_ALIPAY_APP_ID&biz_content=" + java.net.URLEncoder.encode(biz, StandardCharsets.UTF_8)
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                + java.net.URLEncoder.encode(now(), StandardCharsets.UTF_8) + "&version=1.0";
    }

    /** The WeChat Pay request for an unpaid payable (model WxPayBean). */
    JsonObject wxpay(JsonObject o) {
        if (!unpaid(o)) throw fail("订单不是待支付状态");
        // sign is 32 random hex characters and not a signature over the other fields with the
        // merchant key, and prepayid is built from pay_sn instead of coming from WeChat Pay, so
        // unlike a real WeChat Pay request this one would not pass WeChat's signature check.
        return obj("appid", "YOUR_WX_APP_ID", "partnerid", "YOUR_WX_MCH_ID", "prepayid", "wx" + s(o, "pay_sn"),
                "package", "Sign=WXPay", "noncestr", token(32, "0123456789abcdef"),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", token(32, "0123456789ABCDEF"));
    }

    /** The H5 payment page of a payable (model Payh5). */
    JsonObject h5(JsonObject o) {
        if (!unpaid(o)) throw fail("订单不是待支付状态");
        return obj("h5_url", base + "h5/" + s(o, "pay_sn"), "rn", s(o, "pay_sn"));
    }

    // ---------------------------------------------------------------- accounts

    JsonObject level(JsonObject m) {
        return byId("levels", "level_id", s(m, "level_id"));
    }

    /** The login answer (model UserInfo). */
    JsonObject userInfo(JsonObject m) {
        if (s(m, "key").isEmpty()) m.addProperty("key", token(32, "0123456789abcdef"));
        return obj("key", s(m, "key"), "username", s(m, "member_name"));
    }

    /** A new member, or a refusal. */
    private JsonObject register(Req r, String phone) {
        String password = r.need("password", "请输入密码");
        String code = r.str("invitation_code");
        JsonObject inviter = code.isEmpty() ? null : byCode(code);
        if (!code.isEmpty() && inviter == null) throw fail("邀请码不存在");
        String own = token(6, "ABCDEFGHJKLMNPQRSTUVWXYZ23456789");
        while (byCode(own) != null) own = token(6, "ABCDEFGHJKLMNPQRSTUVWXYZ23456789");
        if (inviter != null) book(inviter, d(db.getAsJsonObject("rewards"), "invite"), "邀请好友注册奖励", "invite");
        return insert("members", "member_id", obj("member_name", phone, "member_mobile", phone,
                "member_passwd", password, "member_truename", phone, "member_avatar", "",
                "level_id", s(table("levels").get(0).getAsJsonObject(), "level_id"), "invitation_code", own,
                "inviter_id", inviter == null ? 0 : i(inviter, "member_id"), "available_predeposit", "0.00",
                "is_appraisal", "1", "key", "", "bind", new JsonObject(), "addtime", now()));
    }

    JsonObject byCode(String code) {
        return one("members", x -> s(x, "invitation_code").equalsIgnoreCase(code));
    }

    /** The member with this phone, or null. */
    public JsonObject member(String phone) {
        return one("members", x -> s(x, "member_mobile").equals(phone));
    }

    private void accounts() {
        on("Connect/get_sms_captcha.html", r -> {
            String phone = r.phone("phone");
            if (r.str("type").equals("2") && member(phone) == null) throw fail("该手机号未注册");
            String code = String.format("%06d", random.nextInt(1000000));
            sms.put(phone, code);
            System.out.println("SMS to " + phone + ": " + code);
            return ok("验证码已发送", null);
        });
        // register, and weiLogin (with type and openid: binds a WeChat / Alipay id to the phone's member)
        on("Connect/sms_register.html", r -> {
            String phone = r.phone("phone");
            r.captcha(phone);
            String type = r.str("type");
            JsonObject m = member(phone);
            if (type.isEmpty()) {
                if (m != null) throw fail("该手机号已注册");
                register(r, phone);
                r.smsUsed(phone);
                return ok("注册成功", null);
            }
            String openid = r.need("openid", "授权信息无效");
            if (one("members", x -> s(x.getAsJsonObject("bind"), type).equals(openid)) != null) {
                throw fail("该账号已绑定其他手机号");
            }
            if (m == null) m = register(r, phone);
            m.getAsJsonObject("bind").addProperty(type, openid);
            r.smsUsed(phone);
            return ok("登录成功", userInfo(m));
        });
        on("Login/index.html", r -> {
            String name = r.need("username", "请输入手机号");
            String password = r.need("password", "请输入密码");
            JsonObject m = one("members", x -> s(x, "member_mobile").equals(name) || s(x, "member_name").equals(name));
            if (m == null || !s(m, "member_passwd").equals(password)) throw fail("账号或密码错误");
            return ok("登录成功", userInfo(m));
        });
        on("connect/editpassword", r -> {
            String phone = r.phone("phone");
            r.captcha(phone);
            String password = r.need("password", "请输入新密码");
            if (!password.equals(r.str("repassword"))) throw fail("两次输入密码不一致");
            JsonObject m = member(phone);
            if (m == null) throw fail("该手机号未注册");
            m.addProperty("member_passwd", password);
            r.smsUsed(phone);
            return ok("密码修改成功", null);
        });
        on("Connect/dslogin", r -> {
            String type = r.str("type"), openid = r.str("openid");
            JsonObject m = openid.isEmpty() ? null : one("members", x -> s(x.getAsJsonObject("bind"), type).equals(openid));
            if (m == null) return new Env(env("100", "请绑定手机号", null));
            return ok("登录成功", userInfo(m));
        });
        on("zfb/rsaPrivateKey", r -> obj("rsaPrivateKey", rsaKey(), "singtype", "RSA2"));
        on("api/checkUpdate", r -> {
            JsonObject app = db.getAsJsonObject("app");
            if (newer(s(app, "version"), r.str("version"))) {
                JsonObject o = env("400", "发现新版本", null);
                o.add("data", obj("version", s(app, "version"), "url", base + "download/" + s(app, "file")));
                return new Env(o);
            }
            return ok("已是最新版本", null);
        });
        on("Placard/advCode", r -> {
            r.member();
            JsonArray a = new JsonArray();
            for (JsonObject x : all("advs", x -> s(x, "ap").equals("placard"))) {
                a.add(obj("adv_code", pick(x, "adv_code")));
            }
            return a;
        });
    }

    /** The PKCS#8 RSA private key the app signs its Alipay auth request with (made once). */
    private String rsaKey() {
        if (rsaKey == null) {
            try {
                KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
                g.initialize(2048, random);
                rsaKey = Base64.getEncoder().encodeToString(g.generateKeyPair().getPrivate().getEncoded());
            } catch (java.security.GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
        return rsaKey;
    }

    /** Whether dotted version a is above b. */
    static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int p = k < x.length ? parse(x[k]) : 0, q = k < y.length ? parse(y[k]) : 0;
            if (p != q) return p > q;
        }
        return false;
    }

    private static int parse(String v) {
        try {
            return Integer.parseInt(v.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
