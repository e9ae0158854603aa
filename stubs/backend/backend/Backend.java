/*
 * Stands in for the app's own backend (https://api.service.example/), which can't be had here: the 23
 * endpoints of net/APIService.kt on the JDK's built-in HTTP server, answering the ApiResponse envelope
 * {code, message, data} (2000 = success, 4031 = the feature's free uses are spent). It does the
 * backend's work itself: SMS codes (written to its log, not sent), users and tokens, binding, free-use
 * counts, orders (left unpaid), complaints, link parsing (MediaPage), speech to text (Speech), marking
 * of sensitive words and the lists, all from the data files in stubs/backend/data.
 *
 * Start: Backend.start(port) in-process (port 0 = any free port), or main() on the port of the
 * setting backend.port, else "port" in data/settings.properties (README).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executors;

public final class Backend {
    static final int OK = 2000, BAD_REQUEST = 4000, NOT_LOGGED_IN = 4001, USES_SPENT = 4031, NOT_FOUND = 4040,
            FAILED = 5000;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Path DATA = Paths.get(System.getProperty("backend.data", "stubs/backend/data"));
    public static final Path WORK = Paths.get(System.getProperty("backend.dir", "target/backend"));
    static final Properties SETTINGS = new Properties();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /** A user account; surplus holds the free uses left per feature type 1..7. */
    static final class User {
        String id, phone = "", openId = "", token, vipEnd = "";
        final int[] surplus = new int[8];
        final List<String> courses = new ArrayList<>();
        final List<Map<String, Object>> coupons = new ArrayList<>();
    }

    /** An order: a VIP type or a course, paid only through markOrderPaid. */
    static final class Order {
        String no, kind, item, couponId;
        User user;
        long amount;
        boolean paid;
    }

    private static final Map<String, User> USERS = new HashMap<>();            // by token
    private static final Map<String, String[]> CODES = new HashMap<>();        // phone -> {code, expiry}
    private static final Map<String, Order> ORDERS = new HashMap<>();
    private static int lastUserId = 10000;

    /** Starts a server on the port (0 = any free one) and returns the port it listens on. */
    public static synchronized int start(int port) throws IOException {
        loadSettings();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", Backend::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        log("backend listening on http://127.0.0.1:" + server.getAddress().getPort() + "/");
        return server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        loadSettings();
        start(Integer.parseInt(System.getProperty("backend.port", SETTINGS.getProperty("port"))));
    }

    private static synchronized void loadSettings() throws IOException {
        if (!SETTINGS.isEmpty()) return;
        try (InputStream in = Files.newInputStream(DATA.resolve("settings.properties"))) {
            SETTINGS.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        Files.createDirectories(WORK);
    }

    /** Test-only: the payment provider's confirmation. Marks the order paid and gives the user what it bought. */
    public static synchronized void markOrderPaid(String orderNo) {
        Order order = ORDERS.get(orderNo);
        if (order == null || order.paid) return;
        User user = order.user;
        order.paid = true;
        if (order.kind.equals("course")) {
            user.courses.add(order.item);
        } else {
            String days = SETTINGS.getProperty("vip.days." + order.item, "forever");
            long from = Math.max(System.currentTimeMillis(), parseTime(user.vipEnd));
            user.vipEnd = days.equals("forever") ? "2199-12-31 23:59:59"
                    : TIME.format(new Date(from + Long.parseLong(days) * 86_400_000L));
            for (Map<String, Object> coupon : user.coupons)
                if (String.valueOf(coupon.get("coupon_id")).equals(order.couponId)) coupon.put("status", 2);
        }
        log("order " + orderNo + " paid");
    }

    /** Test-only: the coupons of the user with this token, as if issued the given seconds earlier. */
    public static synchronized void ageCoupons(String token, long seconds) {
        for (Map<String, Object> coupon : USERS.get(token).coupons)
            coupon.put("created_at", TIME.format(new Date(parseTime((String) coupon.get("created_at")) - seconds * 1000)));
    }

    private static void handle(HttpExchange ex) throws IOException {
        Object[] answer;
        try {
            Request req = new Request(ex);
            answer = route(ex.getRequestURI().getPath().replaceFirst("^/+", ""), req);
        } catch (Exception e) {
            log("error on " + ex.getRequestURI() + ": " + e);
            answer = fail(FAILED, "服务器错误：" + e.getMessage());
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", answer[0]);
        body.put("message", answer[1]);
        body.put("data", answer[2]);
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Object[] route(String path, Request req) throws Exception {
        switch (path) {
            case "api/send/code": return sendCode(req.field("phone"));
            case "api/login": return login(req);
            case "api/tools": return ok(json("tools.json"));
            case "api/platform/config": return ok(json("platforms.json"));
            case "api/config": return ok(json("config.json"));
            case "api/voicer": return ok(json("voicers.json"));
            case "api/video_config": return ok(json("courses.json"));
            case "api/contact": return ok(json("contact.json"));
            case "api/get/weather": return weather();
            case "api/advert/callback":
                append("advert-callbacks.log", TIME.format(new Date()) + " " + GSON.toJson(req.fields));
                return ok(null);
            default:
        }
        User user;
        synchronized (Backend.class) {
            user = USERS.get(req.header("token"));
        }
        if (user == null) return fail(NOT_LOGGED_IN, "请先登录");
        switch (path) {
            case "api/userinfo": return ok(userInfo(user, false));
            case "api/loginout": return unregister(user);
            case "api/mobile/binding": return bindPhone(user, req.field("phone"), req.field("code"));
            case "api/binding": return bind(user, req.json());
            case "api/del/num": return spend(user, req.json().get("type"));
            case "api/water": return water(user, req.field("url"), req.field("type"));
            case "api/mark": return ok(Words.mark(req.field("content")));
            case "api/audio": return audio(req);
            case "api/complaint": return complaint(user, req);
            case "api/user/coupon": return coupons(user);
            case "api/ali/token": return aliToken();
            case "api/pay/member": return order(user, "member", req.field("member_type"), req.field("pay_method"),
                    req.field("coupon_id"));
            case "api/video/pay": return order(user, "course", req.field("id"), req.field("pay_method"), null);
            default: return fail(NOT_FOUND, "没有这个接口：" + path);
        }
    }

    // ---- account ----

    private static synchronized Object[] sendCode(String phone) throws IOException {
        if (phone == null || !phone.matches("1\\d{10}")) return fail(BAD_REQUEST, "请输入正确的手机号");
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        long expiry = System.currentTimeMillis() + Long.parseLong(SETTINGS.getProperty("code.minutes")) * 60_000L;
        CODES.put(phone, new String[]{code, String.valueOf(expiry)});
        log("SMS to " + phone + ": code " + code);
        return ok(new HashMap<>());
    }

    /** Checks and uses up the code last sent to the phone. */
    private static boolean codeMatches(String phone, String code) {
        String[] sent = phone == null ? null : CODES.get(phone);
        if (sent == null || !sent[0].equals(code) || Long.parseLong(sent[1]) < System.currentTimeMillis()) return false;
        CODES.remove(phone);
        return true;
    }

    private static synchronized Object[] login(Request req) throws IOException {
        String type = req.field("type");
        User user;
        if ("wechat".equals(type)) {
            String openId = wechatOpenId(req.field("code"));
            if (openId == null) return fail(BAD_REQUEST, "微信授权失败");
            user = USERS.values().stream().filter(u -> u.openId.equals(openId)).findFirst().orElse(null);
            if (user == null) (user = newUser()).openId = openId;
        } else if (type == null || type.equals("phone")) {
            String phone = req.field("phone");
            if (!codeMatches(phone, req.field("code"))) return fail(BAD_REQUEST, "验证码错误或已过期");
            user = USERS.values().stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null);
            if (user == null) (user = newUser()).phone = phone;
        } else {
            return fail(BAD_REQUEST, "暂不支持该登录方式，请使用手机验证码登录");
        }
        USERS.remove(user.token);
        user.token = token();
        USERS.put(user.token, user);
        return ok(userInfo(user, true));
    }

    /**
     * WeChat's OAuth service can't be reached here: the authorisation code the app got from WeChat
     * stands for the WeChat account itself.
     */
    private static String wechatOpenId(String code) {
        return code == null || code.isEmpty() ? null : "wx_" + code;
    }

    private static User newUser() throws IOException {
        User user = new User();
        user.id = String.valueOf(++lastUserId);
        for (int type1 = 1; type1 <= 7; type1++)
            user.surplus[type1] = Integer.parseInt(SETTINGS.getProperty("free." + type1));
        for (JsonElement detail : json("coupons.json").getAsJsonArray()) {
            Map<String, Object> coupon = new LinkedHashMap<>();
            coupon.put("coupon_detail", detail);
            coupon.put("coupon_id", user.coupons.size() + 1);
            coupon.put("created_at", TIME.format(new Date()));
            coupon.put("status", 1);
            user.coupons.add(coupon);
        }
        log("new user " + user.id);
        return user;
    }

    private static Map<String, Object> userInfo(User user, boolean withToken) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("avatar_url", "");
        m.put("nick_name", "用户" + user.id);
        if (withToken) m.put("token", user.token);
        m.put("user_id", user.id);
        m.put("is_vip", isVip(user));
        m.put("mobile", user.phone);
        m.put("vip_end_time", user.vipEnd);
        m.put("open_id", user.openId);
        m.put("courseLists", user.courses);
        List<Map<String, Object>> surplus = new ArrayList<>();
        for (int type = 1; type <= 7; type++) surplus.add(Map.of("type", type, "surplus_time", user.surplus[type]));
        m.put("surplus", surplus);
        return m;
    }

    private static synchronized Object[] unregister(User user) {
        USERS.remove(user.token);
        log("account " + user.id + " removed");
        return ok("注销成功");
    }

    private static synchronized Object[] bindPhone(User user, String phone, String code) {
        if (!codeMatches(phone, code)) return fail(BAD_REQUEST, "验证码错误或已过期");
        if (USERS.values().stream().anyMatch(u -> u != user && u.phone.equals(phone)))
            return fail(BAD_REQUEST, "该手机号已绑定其他账号");
        user.phone = phone;
        return ok("绑定成功");
    }

    private static synchronized Object[] bind(User user, Map<String, String> body) {
        if ("mobile".equals(body.get("type"))) return bindPhone(user, body.get("account"), body.get("code"));
        if (!"wechat".equals(body.get("type"))) return fail(BAD_REQUEST, "暂不支持绑定该账号");
        String openId = wechatOpenId(body.get("wx_code"));
        if (openId == null) return fail(BAD_REQUEST, "微信授权失败");
        if (USERS.values().stream().anyMatch(u -> u != user && u.openId.equals(openId)))
            return fail(BAD_REQUEST, "该微信已绑定其他账号");
        user.openId = openId;
        return ok("绑定成功");
    }

    // ---- free uses ----

    private static boolean isVip(User user) {
        return parseTime(user.vipEnd) > System.currentTimeMillis();
    }

    /** Spends one free use of the type; VIP users have no limit. */
    private static synchronized Object[] spend(User user, String type) {
        int t = type == null || !type.matches("[1-7]") ? 0 : Integer.parseInt(type);
        if (t == 0) return fail(BAD_REQUEST, "类型错误");
        if (isVip(user)) return ok("VIP");
        if (user.surplus[t] <= 0) return fail(USES_SPENT, "免费次数已用完，开通会员继续使用");
        user.surplus[t]--;
        return ok(String.valueOf(user.surplus[t]));
    }

    private static Object[] water(User user, String text, String type) throws Exception {
        Object[] check = checkUses(user, type);
        if (check != null) return check;
        Map<String, Object> media = MediaPage.parse(text);
        if (media.get("url") == null && media.get("images") == null) return ok(media);
        Object[] spent = spend(user, type);
        return (int) spent[0] == OK ? ok(media) : spent;
    }

    private static synchronized Object[] checkUses(User user, String type) {
        if (type == null || !type.matches("[1-7]")) return fail(BAD_REQUEST, "类型错误");
        if (!isVip(user) && user.surplus[Integer.parseInt(type)] <= 0)
            return fail(USES_SPENT, "免费次数已用完，开通会员继续使用");
        return null;
    }

    // ---- other services ----

    private static Object[] audio(Request req) throws Exception {
        Request.Part part = req.parts.stream().filter(p -> p.name.equals("audio")).findFirst().orElse(null);
        if (part == null || part.body.length == 0) return fail(BAD_REQUEST, "没有收到音频");
        List<Map<String, String>> sentences = new ArrayList<>();
        for (String line : Speech.transcribe(part.body, part.fileName)) sentences.add(Map.of("text", Words.mark(line)));
        return ok(Map.of("sentences", sentences));
    }

    private static Object[] complaint(User user, Request req) throws IOException {
        String content = req.field("content"), contact = req.field("contact_information");
        if (content == null || content.isEmpty()) return fail(BAD_REQUEST, "请填写举报内容");
        Path dir = Files.createDirectories(WORK.resolve("complaints").resolve(System.currentTimeMillis() + "-" + user.id));
        Files.writeString(dir.resolve("complaint.txt"), "user " + user.id + "\ncontact " + contact + "\n\n" + content);
        int n = 0;
        for (Request.Part part : req.parts)
            if (part.fileName != null)
                Files.write(dir.resolve(++n + "-" + Paths.get(part.fileName).getFileName()), part.body);
        log("complaint stored in " + dir);
        return ok("举报成功");
    }

    private static synchronized Object[] coupons(User user) {
        String now = TIME.format(new Date());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> coupon : user.coupons) {
            Map<String, Object> c = new LinkedHashMap<>(coupon);
            c.put("date", now);
            c.put("ctTime", 0);
            list.add(c);
        }
        return ok(list);
    }

    /** Issues a speech synthesis token and records it in the file the TTS replacement checks (nui.token.file). */
    private static Object[] aliToken() throws IOException {
        String token = token();
        long expiry = System.currentTimeMillis() / 1000 + 86_400;
        Path file = Paths.get(System.getProperty("nui.token.file", System.getProperty("java.io.tmpdir") + "/nui-tokens.txt"));
        Files.writeString(file, token + " " + expiry + "\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        return ok(Map.of("token", token));
    }

    private static Object[] weather() {
        LocalDate today = LocalDate.now();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("city", SETTINGS.getProperty("weather.city"));
        m.put("province", SETTINGS.getProperty("weather.province"));
        m.put("temp", Integer.parseInt(SETTINGS.getProperty("weather.temp")));
        m.put("time", today.getYear() * 10000 + today.getMonthValue() * 100 + today.getDayOfMonth());
        m.put("weather", SETTINGS.getProperty("weather.weather"));
        m.put("week", today.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.CHINA));
        return ok(m);
    }

    /** Creates an unpaid order at the server's own price and answers the pay parameters for the app. */
    private static synchronized Object[] order(User user, String kind, String item, String method, String couponId)
            throws Exception {
        long amount = -1;
        JsonElement items = kind.equals("member") ? json("config.json").getAsJsonObject().getAsJsonObject("vip_type")
                .get("config") : json("courses.json");
        for (JsonElement e : items.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            if (o.get(kind.equals("member") ? "type" : "id").getAsString().equals(item))
                amount = Math.round(o.get("amount").getAsDouble() * 100);
        }
        if (amount < 0) return fail(BAD_REQUEST, "商品不存在");
        for (Map<String, Object> coupon : user.coupons) {
            JsonObject detail = (JsonObject) coupon.get("coupon_detail");
            if (String.valueOf(coupon.get("coupon_id")).equals(couponId) && (int) coupon.get("status") == 1
                    && item.equals(detail.get("member_type").getAsString()))
                amount -= Math.round(detail.get("amount").getAsDouble() * 100);
        }
        Order order = new Order();
        order.no = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (1000 + RANDOM.nextInt(9000));
        order.user = user;
        order.kind = kind;
        order.item = item;
        order.couponId = couponId;
        order.amount = amount;
        ORDERS.put(order.no, order);
        log("order " + order.no + " created: " + kind + " " + item + " " + amount + " fen by " + method + ", unpaid");
        Map<String, Object> pay = new LinkedHashMap<>();
        pay.put("noncestr", token().substring(0, 16));
        pay.put("prepayid", "wx" + order.no);
        pay.put("timestamp", (int) (System.currentTimeMillis() / 1000));
        pay.put("order_no", order.no);
        pay.put("alipay", "out_trade_no=" + order.no + "&total_amount=" + amount / 100.0 + "&subject=" + kind + "-" + item);
        pay.put("sign", sha256(pay.toString()));
        return ok(pay);
    }

    // ---- helpers ----

    static Object[] ok(Object data) {
        return new Object[]{OK, "success", data};
    }

    static Object[] fail(int code, String message) {
        return new Object[]{code, message, null};
    }

    static String data(String name) throws IOException {
        return Files.readString(DATA.resolve(name));
    }
    static JsonElement json(String name) throws IOException {
        return JsonParser.parseString(data(name));
    }

    static synchronized void log(String line) {
        System.out.println("[backend] " + line);
        try {
            append("backend.log", TIME.format(new Date()) + " " + line);
        } catch (IOException ignored) {
            // the console line stays
        }
    }

    private static void append(String file, String line) throws IOException {
        Files.writeString(WORK.resolve(file), line + "\n", StandardCharsets.UTF_8, StandardOpenOption.CREATE,
                StandardOpenOption.APPEND);
    }

    private static String token() {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private static String sha256(String text) throws Exception {
        StringBuilder s = new StringBuilder();
        for (byte x : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)))
            s.append(String.format("%02x", x));
        return s.toString();
    }

    private static long parseTime(String time) {
        try {
            return time.isEmpty() ? 0 : TIME.parse(time).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
