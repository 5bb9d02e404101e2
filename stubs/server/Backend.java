/*
 * The app's backend replacement (not part of the app): one small server on the JDK's HttpServer
 * (127.0.0.1:80) and HttpsServer (127.0.0.1:443) that answers the endpoints the app calls at its
 * .example hosts. It keeps what it is sent in memory (accounts, verification codes, records,
 * uploaded objects, feedback, coupons, points) and reads its seed data from the plain files in
 * stubs/server/seed. Billing answers unpaid; SMS, one-key login and union-id sign-in are plain
 * stand-ins (an SMS code is written to System.out).
 * Start: Backend.start() in-process, or java server.Backend (needs root for ports 80/443).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class Backend {

    private static final Gson GSON = new Gson();
    private static final Random RANDOM = new Random();
    private static final long CODE_LIFETIME = 5 * 60 * 1000L;
    private static final long CODE_RESEND = 60 * 1000L;

    private static boolean started;
    private static File seedDir;

    // seed
    private static JsonObject params;
    private static JsonObject wordbooks;
    private static JsonObject course;
    private static JsonObject papers;

    // store
    private static final Map<String, JsonObject> users = new LinkedHashMap<>();      // phone -> user
    private static final Map<String, String> passwords = new HashMap<>();            // phone -> md5 as sent
    private static final Map<String, String> devices = new HashMap<>();              // phone -> device of last sign-in
    private static final Map<String, String[]> codes = new HashMap<>();              // phone -> {code, type, sentAt}
    private static final Map<String, String> unionIds = new HashMap<>();             // phone -> union id
    private static final List<JsonObject> feedback = new ArrayList<>();
    private static final List<JsonObject> wordFeedback = new ArrayList<>();
    private static final List<JsonObject> couponClaims = new ArrayList<>();
    private static final Map<String, JsonObject> orders = new LinkedHashMap<>();     // orderNo -> order (never paid)
    private static final Map<String, byte[]> objects = new ConcurrentHashMap<>();    // path -> uploaded object
    private static int nextId = 1;

    private Backend() {
    }

    /** Starts both listeners once; later calls return at once. */
    public static synchronized void start() {
        // a test runner may load this class in more than one class loader: the first start serves all
        if (started || System.getProperty("backend.started") != null) return;
        try {
            seedDir = findSeedDir();
            params = readJson("params.json");
            wordbooks = readJson("wordbooks.json");
            course = readJson("course.json");
            papers = readJson("papers.json");

            String ip = System.getProperty("backend.ip", "127.0.0.1");
            HttpServer http = HttpServer.create(new InetSocketAddress(ip, 80), 50);
            http.createContext("/", Backend::handle);
            http.setExecutor(Executors.newCachedThreadPool(Backend::daemon));

            HttpsServer https = HttpsServer.create(new InetSocketAddress(ip, 443), 50);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            https.createContext("/", Backend::handle);
            https.setExecutor(Executors.newCachedThreadPool(Backend::daemon));

            // the listeners' dispatcher threads take the daemon flag of the thread that starts them,
            // so a JVM that only runs tests or the start command can still exit
            Thread starter = daemon(() -> {
                http.start();
                https.start();
            });
            starter.start();
            starter.join();
            started = true;
            System.setProperty("backend.started", "true");
            log("listening on " + ip + ":80 and :443, seed " + seedDir);
        } catch (Exception e) {
            throw new IllegalStateException("backend replacement could not start", e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        Thread.currentThread().join();
    }

    /** The last verification code sent to this phone (what the SMS would carry), or null. */
    public static String sentCode(String phone) {
        return System.getProperty("backend.sms." + phone);
    }

    private static Thread daemon(Runnable r) {
        Thread t = new Thread(r, "backend");
        t.setDaemon(true);
        return t;
    }

    private static SSLContext sslContext() throws Exception {
        String path = System.getProperty("backend.keystore", System.getProperty("javax.net.ssl.trustStore", "target/backend/backend.p12"));
        char[] pass = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(path)) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(ks, pass);
        SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    private static File findSeedDir() {
        String prop = System.getProperty("backend.seed");
        if (prop != null) return new File(prop);
        File dir = new File("stubs/server/seed");
        if (dir.isDirectory()) return dir.getAbsoluteFile();
        try {
            File f = new File(Backend.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (; f != null; f = f.getParentFile()) {
                File d = new File(f, "stubs/server/seed");
                if (d.isDirectory()) return d;
                d = new File(f, "server/seed");
                if (d.isDirectory()) return d;
            }
        } catch (Exception ignored) {
        }
        throw new IllegalStateException("seed directory stubs/server/seed not found (set -Dbackend.seed)");
    }

    private static JsonObject readJson(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(new File(seedDir, name).toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static void log(String s) {
        System.out.println("[backend] " + s);
    }

    // ---------------------------------------------------------------- request plumbing

    private static final class Req {
        String method, host, path;
        Map<String, String> q = new HashMap<>();
        byte[] body;
        JsonObject json;

        String p(String k) {
            return q.get(k);
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(q.get(k).trim());
            } catch (Exception e) {
                return def;
            }
        }
    }

    private static void handle(HttpExchange ex) {
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            String host = ex.getRequestHeaders().getFirst("Host");
            r.host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase();
            r.path = ex.getRequestURI().getPath();
            parseForm(r.q, ex.getRequestURI().getRawQuery());
            r.body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            parseBody(r, type == null ? "" : type.toLowerCase());
            Object out;
            synchronized (Backend.class) {
                out = route(r);
            }
            if (out == null) {
                send(ex, 404, "application/json;charset=utf-8", "{\"code\":404,\"msg\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
            } else if (out instanceof Bytes) {
                send(ex, 200, ((Bytes) out).type, ((Bytes) out).data);
            } else {
                send(ex, 200, "application/json;charset=utf-8", GSON.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8));
            }
            log(r.method + " " + r.host + r.path + " -> " + (out == null ? 404 : 200));
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                send(ex, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
            }
        } finally {
            ex.close();
        }
    }

    private static final class Bytes {
        final String type;
        final byte[] data;

        Bytes(String type, byte[] data) {
            this.type = type;
            this.data = data;
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : data.length == 0 ? -1 : data.length);
        if (!head && data.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(data);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    private static void parseForm(Map<String, String> into, String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                into.put(k, v);
            } catch (Exception e) {
                into.put(pair, "");
            }
        }
    }

    private static void parseBody(Req r, String type) {
        if (r.body.length == 0) return;
        String text = new String(r.body, StandardCharsets.UTF_8);
        if (type.contains("multipart/form-data")) {
            int b = type.indexOf("boundary=");
            if (b < 0) return;
            String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
            for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, split));
                if (!m.find() || part.substring(0, split).contains("filename=")) continue;
                String value = part.substring(split + 4);
                if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
                r.q.put(m.group(1), value);
            }
        } else if (type.contains("json") || text.trim().startsWith("{")) {
            try {
                JsonElement e = JsonParser.parseString(text);
                if (e.isJsonObject()) {
                    r.json = e.getAsJsonObject();
                    for (Map.Entry<String, JsonElement> en : r.json.entrySet())
                        if (en.getValue().isJsonPrimitive()) r.q.put(en.getKey(), en.getValue().getAsString());
                }
            } catch (Exception ignored) {
            }
        } else if (type.contains("x-www-form-urlencoded") || text.contains("=")) {
            parseForm(r.q, text);
        }
    }

    // ---------------------------------------------------------------- router

    private static Object route(Req r) {
        String path = r.path;
        boolean ossHost = r.host.contains("oss");
        if ("PUT".equals(r.method) || (ossHost && "POST".equals(r.method))) {
            objects.put(path, r.body);
            log("stored object " + path + " (" + r.body.length + " bytes)");
            return new Bytes("application/json;charset=utf-8", "{\"code\":0}".getBytes(StandardCharsets.UTF_8));
        }
        if (objects.containsKey(path) && ("GET".equals(r.method) || "HEAD".equals(r.method))) {
            return new Bytes(path.endsWith(".txt") || path.endsWith(".json") ? "text/plain;charset=utf-8" : "application/octet-stream", objects.get(path));
        }
        String p = path.replaceFirst("^/+", "");
        if (p.startsWith("junior/")) p = p.substring(7);
        else if (p.startsWith("highschool/")) p = p.substring(11);

        if (p.startsWith("apps/")) return params;
        for (String prefix : new String[]{"juniorAccounts/v3/", "juniorAccounts/v1/", "accounts/v3/", "accounts/v1/"})
            if (p.startsWith(prefix)) return account(p.substring(prefix.length()), r);
        if (p.startsWith("Video/")) return video(p.substring(6), r);
        if (p.startsWith("documents/")) return documents(p.substring(10), r);
        if (p.startsWith("v1/api/")) return questionBank(p.substring(7), r);
        if (p.startsWith("ExamKing/Material/")) return material(p.substring(18), r);
        if (p.startsWith("GroupPurchase/")) return obj("code", 1, "msg", "not available");
        switch (p) {
            case "devices/advice": {
                JsonObject f = new JsonObject();
                f.addProperty("userId", r.p("userId"));
                f.addProperty("appId", r.p("appId"));
                f.addProperty("content", r.p("content"));
                f.addProperty("time", now());
                feedback.add(f);
                log("feedback from " + r.p("userId") + ": " + r.p("content"));
                return obj("code", "0");
            }
            case "DeepLink/query":
                return obj("code", "40000", "data", "");
            case "MemberCards/active":
                // membership cards are refused: no card is ever valid here
                return obj("code", 48001, "msg", "会员码错误");
            case "pays/checkPointedOrder":
                return obj("code", 1, "msg", "unpaid");
            case "paymentRequest/JuniorEnglish":
                return charge(r);
            case "subjectOrder/QRPay": {
                JsonObject o = charge(r);
                return new Bytes("text/plain;charset=utf-8", ("http://recharge.vipapp.example/junior/order/" + o.get("orderNo").getAsString()).getBytes(StandardCharsets.UTF_8));
            }
            case "coupons/getNeededTime":
                return neededTime(r);
            case "coupons/vipCoupon/upload": {
                JsonObject c = new JsonObject();
                c.addProperty("userId", r.p("userId"));
                c.addProperty("price", r.i("price", 0));
                c.addProperty("type", r.i("type", 0));
                c.addProperty("time", now());
                couponClaims.add(c);
                return neededTime(r);
            }
            case "courses/feedBackWord": {
                JsonObject f = new JsonObject();
                for (String k : new String[]{"userId", "number", "type", "appVersion", "materialVersion"}) f.addProperty(k, r.p(k));
                wordFeedback.add(f);
                return obj("code", 0, "data", new JsonArray());
            }
            case "courses/getLatestMaterial":
                return latestMaterial(r.i("materialVersion", 0));
            default:
                return staticFile(r);
        }
    }

    // ---------------------------------------------------------------- accounts, points, billing

    private static Object account(String a, Req r) {
        if (a.startsWith("users/40/")) {
            JsonObject u = userById(a.substring(9));
            if (u == null) return obj("code", "40000", "isBound", false);
            return obj("code", "0", "isBound", true, "user", u);
        }
        if (a.startsWith("checkRegistration/")) {
            String phone = a.substring(18);
            if (!users.containsKey(phone)) return obj("code", "40000");
            return obj("code", "41001", "word", !passwords.containsKey(phone));
        }
        if (a.startsWith("checkLogin/")) {
            String[] s = a.substring(11).split("/");
            JsonObject u = userById(s[0]);
            if (u == null) return obj("code", "40002");
            String dev = devices.get(str(u, "phoneNumber"));
            if (dev != null && s.length > 1 && !dev.equals(s[1])) return obj("code", "43000");
            return obj("code", "0");
        }
        if (a.startsWith("editNickName/")) {
            String[] s = a.substring(13).split("/", 2);
            JsonObject u = userById(s[0]);
            if (u == null || s.length < 2) return obj("code", "40000");
            if (nickTaken(s[1], u)) return obj("code", "41004");
            u.addProperty("nickName", s[1]);
            return obj("code", "0");
        }
        String phone = r.p("phoneNumber");
        JsonObject user = phone == null ? null : users.get(phone);
        switch (a.replaceAll("/+$", "")) {
            case "getVerificationCode": {
                if (phone == null || phone.isEmpty()) return obj("code", "1");
                String[] old = codes.get(phone);
                long t = time();
                if (old != null && old[1].equals(r.p("codeType")) && t - Long.parseLong(old[2]) < CODE_RESEND) return obj("code", "41005");
                String code = String.format("%06d", RANDOM.nextInt(1000000));
                codes.put(phone, new String[]{code, String.valueOf(r.p("codeType")), String.valueOf(t)});
                System.setProperty("backend.sms." + phone, code);
                log("SMS to " + phone + ": verification code " + code + " (codeType " + r.p("codeType") + ")");
                return obj("code", "0");
            }
            case "checkVerificationCode":
                return obj("code", checkCode(phone, r.p("verificationCode"), false));
            case "login": {
                if (user == null) return obj("code", "40000");
                if (r.i("type", 0) == 1) {
                    String c = checkCode(phone, r.p("verificationCode"), true);
                    if (!"0".equals(c)) return obj("code", c);
                } else if (!passwords.containsKey(phone) || !passwords.get(phone).equals(r.p("password"))) {
                    return obj("code", "42000");
                }
                devices.put(phone, r.p("deviceId"));
                return obj("code", "0", "user", user);
            }
            case "register": {
                if (phone == null || phone.isEmpty()) return obj("code", "1");
                if (user != null) return obj("code", "41001");
                if (r.i("type", 0) == 1) {
                    String c = checkCode(phone, r.p("verificationCode"), true);
                    if (!"0".equals(c)) return obj("code", c);
                }
                user = newUser(phone, r.p("userId"));
                String pw = r.p("password");
                if (pw != null && !pw.isEmpty()) passwords.put(phone, pw);
                devices.put(phone, r.p("deviceId"));
                log("registered " + phone + " as " + str(user, "userId"));
                return obj("code", "0");
            }
            case "confirmAccount": {
                if (user == null) return obj("code", 40000);
                if (passwords.containsKey(phone)) return obj("code", 3);
                passwords.put(phone, r.p("password"));
                return obj("code", 0);
            }
            case "forgetPassword": {
                if (user == null) return obj("code", "40000");
                String c = checkCode(phone, r.p("verificationCode"), true);
                if (!"0".equals(c)) return obj("code", c);
                passwords.put(phone, r.p("password"));
                return obj("code", "0");
            }
            case "modifyPassword": {
                if (user == null) return obj("code", "40000");
                if (r.i("type", 0) == 0) {
                    if (!String.valueOf(r.p("oldPassword")).equals(passwords.get(phone))) return obj("code", "42000");
                } else {
                    String c = checkCode(phone, r.p("verificationCode"), true);
                    if (!"0".equals(c)) return obj("code", c);
                }
                passwords.put(phone, r.p("newPassword"));
                return obj("code", "0");
            }
            case "deleteAccount": {
                if (user == null || !str(user, "userId").equals(r.p("userId"))) return obj("code", "40000");
                users.remove(phone);
                passwords.remove(phone);
                devices.remove(phone);
                log("deleted account " + phone);
                return obj("code", "0");
            }
            case "modifyStatus":
                if (user == null) return obj("code", "40000");
                user.addProperty("status", r.i("status", 0));
                return obj("code", "0");
            case "modifyArea":
                if (user == null) return obj("code", "40000");
                user.addProperty("area", r.p("area"));
                return obj("code", "0");
            case "modifyUserDetail": {
                if (user == null) return obj("code", "40000");
                String nick = r.p("nickName");
                if (nick != null && !nick.isEmpty() && nickTaken(nick, user)) return obj("code", "41004");
                if (r.p("status") != null) user.addProperty("status", r.i("status", 0));
                if (nick != null) user.addProperty("nickName", nick);
                if (r.p("sex") != null) user.addProperty("sex", r.i("sex", 0));
                return obj("code", "0");
            }
            case "flashLogin":
                // one-key login stand-in: no carrier answers the token, so no phone is known
                return obj("code", 40005, "word", false, "msg", "one-key login unavailable");
            case "thirdPartyLogin":
                return obj("code", "40000", "isBound", false);
            case "users/updateRecord": {
                JsonObject u = userById(r.p("userId"));
                if (u == null) return obj("code", 40000, "data", new JsonArray());
                u.addProperty("record", r.p("record"));
                return obj("code", 0, "data", new JsonArray());
            }
            case "rate":
            case "rateNew":
                return task(r, "rated");
            case "share":
                return task(r, "shared");
            case "moment":
                return task(r, "moment");
            case "tryBook": {
                JsonObject u = userById(r.p("userId"));
                if (u == null) return obj("code", 40000);
                addRemark(u, "tried");
                return obj("code", 0);
            }
            case "challenges/award": {
                JsonObject u = userById(r.p("userId"));
                if (u == null) return obj("code", 40000);
                int coin = Math.max(0, r.i("coin", 0));
                u.addProperty("point", u.get("point").getAsInt() + coin);
                return obj("code", 0, "coin", u.get("point").getAsInt());
            }
            case "courses/purchase": {
                // unlocking a course with earned points; never a membership
                JsonObject u = userById(r.p("userId"));
                String course = r.p("courseId");
                if (u == null || course == null || course.isEmpty() || course.toLowerCase().contains("all")) return obj("code", 40000);
                int cost = Math.max(0, r.i("cost", 0));
                int point = u.get("point").getAsInt();
                if (point < cost) return obj("code", 2, "msg", "积分不足");
                u.addProperty("point", point - cost);
                String mods = str(u, "activedModules");
                if (!(";" + mods + ";").contains(";" + course + ";"))
                    u.addProperty("activedModules", mods.isEmpty() ? course : mods + ";" + course);
                return obj("code", 0);
            }
            case "points/consume": {
                JsonObject u = userById(r.p("userId"));
                if (u == null) return obj("code", 40000);
                int cost = Math.max(0, r.i("cost", 0));
                int point = u.get("point").getAsInt();
                if (point < cost) return obj("code", 2, "msg", "积分不足");
                u.addProperty("point", point - cost);
                return obj("code", 0);
            }
            case "members/coin":
            case "members/active": {
                // billing stand-in: no order is ever paid, so nothing is credited or activated
                JsonObject o = orders.get(r.p("orderId"));
                return obj("code", 1, "msg", o == null ? "order not found" : "order unpaid");
            }
            default:
                return null;
        }
    }

    private static String checkCode(String phone, String code, boolean consume) {
        String[] c = phone == null ? null : codes.get(phone);
        if (c == null || code == null || !c[0].equals(code)) return "42001";
        if (time() - Long.parseLong(c[2]) > CODE_LIFETIME) return "43001";
        if (consume) codes.remove(phone);
        return "0";
    }

    private static JsonObject newUser(String phone, String deviceUserId) {
        String uid = deviceUserId;
        if (uid == null || uid.isEmpty() || userById(uid) != null) uid = "u" + time() + nextId;
        JsonObject u = new JsonObject();
        u.addProperty("id", nextId++);
        u.addProperty("userId", uid);
        u.addProperty("uid", nextId - 1);
        u.addProperty("phoneNumber", phone);
        u.addProperty("nickName", "");
        u.addProperty("status", 0);
        u.addProperty("sex", 0);
        u.addProperty("area", "");
        u.addProperty("point", 0);
        u.addProperty("coupon", 0);
        u.addProperty("createDate", now());
        u.addProperty("activedModules", "");
        u.addProperty("remark", "");
        u.addProperty("isRated", false);
        u.addProperty("isVip", false);
        users.put(phone, u);
        return u;
    }

    private static JsonObject userById(String id) {
        if (id == null) return null;
        for (JsonObject u : users.values()) if (id.equals(str(u, "userId"))) return u;
        return null;
    }

    private static boolean nickTaken(String nick, JsonObject self) {
        for (JsonObject u : users.values()) if (u != self && nick.equals(str(u, "nickName"))) return true;
        return false;
    }

    private static Object task(Req r, String mark) {
        JsonObject u = userById(r.p("userId"));
        if (u == null) return obj("code", 40000);
        if ((";" + str(u, "remark") + ";").contains(";" + mark + ";")) return obj("code", 1, "msg", "already done");
        addRemark(u, mark);
        u.addProperty("point", u.get("point").getAsInt() + 30);
        if ("rated".equals(mark)) u.addProperty("isRated", true);
        return obj("code", 0);
    }

    private static void addRemark(JsonObject u, String mark) {
        String remark = str(u, "remark");
        if (!(";" + remark + ";").contains(";" + mark + ";")) u.addProperty("remark", remark.isEmpty() ? mark : remark + ";" + mark);
    }

    private static JsonObject charge(Req r) {
        String orderNo = r.p("orderNo") != null ? r.p("orderNo") : "order" + time();
        JsonObject o = new JsonObject();
        o.addProperty("id", "ch_" + Long.toHexString(System.nanoTime()));
        o.addProperty("object", "charge");
        o.addProperty("orderNo", orderNo);
        o.addProperty("order_no", orderNo);
        o.addProperty("channel", r.p("channel"));
        o.addProperty("amount", r.i("amount", 0));
        o.addProperty("subject", r.p("content"));
        o.addProperty("userId", r.p("userId"));
        o.addProperty("paid", false);
        o.addProperty("livemode", false);
        orders.put(orderNo, o);
        return o;
    }

    private static Object neededTime(Req r) {
        JsonObject u = userById(r.p("userId"));
        if (u == null && r.p("phoneNumber") != null) u = users.get(r.p("phoneNumber"));
        // vipDate stays blank: nobody becomes a member here. bindDate is when the account was made.
        return obj("code", 0, "currentDate", now(), "vipDate", "", "bindDate", u == null ? "" : str(u, "createDate"));
    }

    // ---------------------------------------------------------------- words, videos, documents

    private static Object latestMaterial(int have) {
        JsonArray words = new JsonArray();
        for (JsonElement b : wordbooks.getAsJsonArray("books"))
            for (JsonElement w : b.getAsJsonObject().getAsJsonArray("words"))
                if (w.getAsJsonObject().get("version").getAsInt() > have) {
                    JsonObject word = w.getAsJsonObject().deepCopy();
                    word.add("bookNum", b.getAsJsonObject().get("number"));
                    words.add(word);
                }
        return obj("code", 0, "materialVersion", wordbooks.get("materialVersion").getAsInt(), "englishWords", words);
    }

    private static Object video(String what, Req r) {
        JsonArray data = new JsonArray();
        switch (what) {
            case "catalog": {
                List<String> subjects = java.util.Arrays.asList(String.valueOf(r.p("subjects")).split("@"));
                for (JsonElement v : course.getAsJsonArray("videos"))
                    if (subjects.contains(v.getAsJsonObject().get("subjectId").getAsString())) data.add(v);
                break;
            }
            case "content":
                for (JsonElement c : course.getAsJsonArray("contents"))
                    if (c.getAsJsonObject().get("n").getAsString().equals(r.p("number"))) data.add(c);
                break;
            case "options":
                for (JsonElement o : course.getAsJsonArray("options"))
                    if (o.getAsJsonObject().get("contentId").getAsString().equals(r.p("contentId"))) data.add(o);
                break;
            default:
                return null;
        }
        return obj("code", "0", "data", data);
    }

    private static Object documents(String what, Req r) {
        JsonArray docs = papers.getAsJsonArray("documents");
        switch (what) {
            case "list": {
                JsonArray chosen = new JsonArray(), more = new JsonArray();
                for (JsonElement e : docs) {
                    JsonObject d = e.getAsJsonObject();
                    JsonObject item = obj("documentId", d.get("documentId"), "title", d.get("title"));
                    ("chosen".equals(str(d, "group")) ? chosen : more).add(item);
                }
                return obj("code", 0, "chosen", chosen, "more", more);
            }
            case "detail": {
                JsonObject d = document(r.p("documentId"));
                if (d == null) return obj("code", 1, "data", new JsonArray());
                JsonArray list = new JsonArray();
                for (JsonElement e : d.getAsJsonArray("papers")) {
                    JsonObject pp = e.getAsJsonObject().deepCopy();
                    pp.addProperty("paperSize", pdf(str(pp, "title")).length);
                    list.add(pp);
                }
                return obj("code", 0, "data", list);
            }
            case "verify": {
                JsonObject d = document(r.p("documentId"));
                boolean ok = d != null && str(d, "extractedCode").equalsIgnoreCase(String.valueOf(r.p("extractedCode")).trim());
                return obj("code", ok ? 0 : 1, "msg", ok ? "ok" : "提取码错误");
            }
            default:
                return null;
        }
    }

    private static JsonObject document(String id) {
        for (JsonElement e : papers.getAsJsonArray("documents"))
            if (str(e.getAsJsonObject(), "documentId").equals(id)) return e.getAsJsonObject();
        return null;
    }

    // ---------------------------------------------------------------- question bank

    private static Object questionBank(String p, Req r) {
        JsonObject b = r.json == null ? new JsonObject() : r.json;
        switch (p.replaceFirst("^improve-score/", "").replaceFirst("^common/common/", "tree/")) {
            case "question/getPaperByQuestionType": {
                List<Integer> types = ints(b, "questionBaseTypeIDs");
                JsonArray list = new JsonArray();
                for (JsonElement e : papers.getAsJsonArray("examPapers")) {
                    JsonObject ep = e.getAsJsonObject();
                    if (types.isEmpty() || intersects(types, ints(ep, "questionTypeIds")))
                        list.add(obj("id", ep.get("id"), "name", ep.get("name"), "score", 0, "wrongCount", 0));
                }
                return obj("code", 0, "msg", "ok", "data", page(list, b));
            }
            case "question/questionList":
            case "question/paperDetailV2":
            case "question/pointAvgDistribution": {
                List<Integer> types = ints(b, "questionBaseTypeIDs");
                Integer typeId = b.has("questionTypeId") && !b.get("questionTypeId").isJsonNull() ? b.get("questionTypeId").getAsInt() : null;
                List<Integer> thematic = ints(b, "thematicIds");
                thematic.addAll(ints(b, "thematicInfoIds"));
                List<Integer> points = ints(b, "pointIds");
                points.addAll(ints(b, "pointIDs"));
                Integer paper = b.has("examPaperID") && !b.get("examPaperID").isJsonNull() ? b.get("examPaperID").getAsInt() : null;
                JsonArray found = new JsonArray();
                for (JsonElement e : papers.getAsJsonArray("questions")) {
                    JsonObject q = e.getAsJsonObject();
                    int t = q.get("questionTypeID").getAsInt();
                    if (!types.isEmpty() && !types.contains(t)) continue;
                    if (typeId != null && typeId != t) continue;
                    if (paper != null && paper != q.get("examPaperID").getAsInt()) continue;
                    if (!thematic.isEmpty() && !intersects(thematic, ints(q, "thematicIds"))) continue;
                    if (!points.isEmpty() && !intersects(points, csv(str(q, "pointIDs")))) continue;
                    found.add(q);
                }
                JsonArray questions = page(found, b);
                JsonArray materials = new JsonArray();
                for (JsonElement e : questions) {
                    String uuid = str(e.getAsJsonObject(), "materialUUID");
                    for (JsonElement m : papers.getAsJsonArray("materials"))
                        if (!uuid.isEmpty() && uuid.equals(str(m.getAsJsonObject(), "uuid")) && !materials.contains(m)) materials.add(m);
                }
                return obj("code", 0, "msg", "ok", "data", obj("questions", questions, "materials", materials, "count", found.size()));
            }
            case "wrongQuestion/pointRankV2":
                // no wrong answers are ever reported to this server
                return obj("code", 0, "msg", "ok", "data", new JsonArray());
            case "question/doQuestionTypeCount": {
                JsonArray list = new JsonArray();
                for (JsonElement e : papers.getAsJsonArray("questionTypes"))
                    list.add(obj("id", e.getAsJsonObject().get("id"), "name", e.getAsJsonObject().get("name"), "doQuestionCount", 0));
                return obj("code", 0, "msg", "ok", "data", list);
            }
            case "common/pointList": {
                JsonArray list = new JsonArray();
                for (JsonElement e : papers.getAsJsonArray("points"))
                    if (r.p("category") == null || r.p("category").equals(str(e.getAsJsonObject(), "category"))) list.add(e);
                return obj("code", 0, "msg", "ok", "data", list);
            }
            case "tree/bookPointTree":
            case "tree/thematicPointTree":
                return obj("code", 0, "message", "ok", "data", new JsonArray());
            default:
                return null;
        }
    }

    private static Object material(String what, Req r) {
        switch (what) {
            case "getUnion": {
                // union-id stand-in: one stable id per phone number
                String phone = r.p("phoneNumber");
                if (phone == null || phone.isEmpty()) return obj("code", 1, "msg", "phoneNumber missing", "data", JsonNull.INSTANCE);
                String id = unionIds.get(phone);
                if (id == null) unionIds.put(phone, id = "union" + (100000 + unionIds.size()));
                return obj("code", 0, "msg", "ok", "data", id);
            }
            case "getVersionFormer":
                return obj("code", 0, "msg", "ok", "data", new JsonArray());
            case "getSelection":
                return obj("code", 0, "msg", "ok", "data", JsonNull.INSTANCE);
            case "update":
                return obj("code", 0, "msg", "ok", "data", JsonNull.INSTANCE);
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- static pages and media

    private static Object staticFile(Req r) {
        File f = new File(seedDir, "static/" + r.host + r.path);
        try {
            if (f.isFile() && f.getCanonicalPath().startsWith(new File(seedDir, "static").getCanonicalPath()))
                return new Bytes(f.getName().endsWith(".json") ? "application/json;charset=utf-8" : "application/octet-stream", Files.readAllBytes(f.toPath()));
        } catch (IOException e) {
            return null;
        }
        String path = r.path.toLowerCase();
        if (path.endsWith(".html") || path.endsWith("/")) {
            String title = r.host + r.path;
            return new Bytes("text/html;charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                    + "</title></head><body><h3>" + title + "</h3><p>Page of the local backend replacement.</p></body></html>").getBytes(StandardCharsets.UTF_8));
        }
        if (r.host.startsWith("doc.") && (path.endsWith(".pdf"))) {
            String number = r.path.substring(r.path.lastIndexOf('/') + 1).replaceFirst("\\.[^.]*$", "");
            for (JsonElement d : papers.getAsJsonArray("documents"))
                for (JsonElement pp : d.getAsJsonObject().getAsJsonArray("papers"))
                    if (number.equals(str(pp.getAsJsonObject(), "number")))
                        return new Bytes("application/pdf", pdf(str(pp.getAsJsonObject(), "title")));
            return null;
        }
        if (path.endsWith(".png") || path.endsWith(".jpg")) return new Bytes("image/png", PNG);
        if (path.endsWith(".mp3")) return new Bytes("audio/mpeg", silentMp3());
        return null;
    }

    /** 1x1 grey PNG. */
    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGOYOXMmAAOaAcwPZWQaAAAAAElFTkSuQmCC");

    /** A few silent MPEG-1 layer III frames (128 kbit/s, 44.1 kHz), about a tenth of a second. */
    private static byte[] silentMp3() {
        byte[] frame = new byte[417];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = (byte) 0x90;
        frame[3] = (byte) 0x64;
        byte[] out = new byte[frame.length * 4];
        for (int i = 0; i < 4; i++) System.arraycopy(frame, 0, out, i * frame.length, frame.length);
        return out;
    }

    /** A one-page PDF whose only content is a line naming the paper (ASCII stand-in text). */
    private static byte[] pdf(String title) {
        String text = "Paper " + title.replaceAll("[^\\x20-\\x7E]", "").replace("(", "").replace(")", "").trim();
        String stream = "BT /F1 18 Tf 72 720 Td (" + text + ") Tj ET";
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) sb.append(String.format("%010d 00000 n \n", o));
        sb.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.US_ASCII);
    }

    // ---------------------------------------------------------------- small JSON helpers

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v == null ? null : v.toString());
        }
        return o;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static List<Integer> ints(JsonObject o, String k) {
        List<Integer> out = new ArrayList<>();
        JsonElement e = o.get(k);
        if (e != null && e.isJsonArray())
            for (JsonElement x : e.getAsJsonArray())
                try {
                    out.add(x.getAsInt());
                } catch (Exception ignored) {
                }
        return out;
    }

    private static List<Integer> csv(String s) {
        List<Integer> out = new ArrayList<>();
        for (String x : s.split(","))
            try {
                out.add(Integer.parseInt(x.trim()));
            } catch (Exception ignored) {
            }
        return out;
    }

    private static boolean intersects(List<Integer> a, List<Integer> b) {
        for (Integer x : a) if (b.contains(x)) return true;
        return false;
    }

    private static JsonArray page(JsonArray all, JsonObject body) {
        int page = body.has("page") && !body.get("page").isJsonNull() ? Math.max(1, body.get("page").getAsInt()) : 1;
        int size = body.has("pageSize") && !body.get("pageSize").isJsonNull() ? Math.max(1, body.get("pageSize").getAsInt()) : 20;
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) out.add(all.get(i));
        return out;
    }

    /** Wall-clock time (a test runner may fake System.currentTimeMillis in the classes it loads). */
    private static long time() {
        return new Date().getTime();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
