// Stand-in for the app's back-end server (test scope): a small HTTP server on 127.0.0.1 that keeps its data in
// memory and answers the app's requests in the app's envelope {"code":"10000","message":...,"data":...}.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public class BackendServer {

    interface Route {
        Object handle(Req r) throws Exception;
    }

    /** The app's own version (src/main/AndroidManifest.xml). */
    public static final int APP_VERSION_CODE = 1;
    public static final String APP_VERSION_NAME = "1.0";

    final World world = new World();
    private final Map<String, Route> routes = new HashMap<String, Route>();
    private final Map<String, byte[]> files = Collections.synchronizedMap(new HashMap<String, byte[]>());
    private final List<Map<String, String>> deviceUploads = new ArrayList<Map<String, String>>();
    private final List<byte[]> logUploads = new ArrayList<byte[]>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer http;
    private int port;

    private int versionCode = APP_VERSION_CODE;
    private String versionName = APP_VERSION_NAME;
    private boolean versionForced;
    private String versionInstruction = "";
    private byte[] apk = "stand-in apk".getBytes(StandardCharsets.UTF_8);

    private BackendServer() {
        world.seed();
        new AccountApi(this).register(routes);
        new RentalApi(this).register(routes);
        new MoneyApi(this).register(routes);
    }

    /** Binds 127.0.0.1 on a free port and starts serving. */
    public static BackendServer start() {
        BackendServer s = new BackendServer();
        try {
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        s.port = s.http.getAddress().getPort();
        s.http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                s.serve(ex);
            }
        });
        s.http.setExecutor(Executors.newCachedThreadPool());
        s.http.start();
        return s;
    }

    public int getPort() {
        return port;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    public void stop() {
        http.stop(0);
    }

    // ---- steering, for tests and the start command ----

    /** Publishes a version; the app offers the upgrade when versionCode is above its own. */
    public synchronized void publishVersion(int code, String name, boolean forced, String instruction) {
        versionCode = code;
        versionName = name;
        versionForced = forced;
        versionInstruction = instruction == null ? "" : instruction;
    }

    /** The bytes served at baseUrl + "download/app.apk". */
    public synchronized void setApk(byte[] bytes) {
        apk = bytes;
    }

    /**
     * Adds an advert. imagesType "1" is the splash screen, "2" the home pop-up. Its image is a small PNG of the
     * colour given (RRGGBB), served by this server.
     */
    public synchronized void addAdvert(String imagesType, String title, String link, String rgb) {
        World.Advert a = new World.Advert();
        a.imagesType = imagesType;
        a.title = title;
        a.link = link == null ? "" : link;
        String path = "img/advert" + world.nextId() + ".png";
        files.put("/" + path, png(Integer.parseInt(rgb, 16), 360, 640));
        a.image = baseUrl() + path;
        world.adverts.add(a);
    }

    /** Removes every advert (the server starts with none). */
    public synchronized void clearAdverts() {
        world.adverts.clear();
    }

    /**
     * Registers a user of the seeded company (invite code R3U). The password must be as the app sends it
     * (after its own password encoding). Returns the user, whose public fields may be changed.
     */
    public synchronized World.User addUser(String phone, String password, String name) {
        return AccountApi.newUser(world, phone, password, name, world.companies.get(0));
    }

    /** A user as registered, verified (identityApprove "1"), a member with the deposit paid, with money. */
    public synchronized World.User addVerifiedUser(String phone, String password, String name, double balance) {
        World.User u = addUser(phone, password, name);
        u.identityApprove = "1";
        u.idCardNo = "110101199001011234";
        u.memberType = 1;
        u.paidMemberFee = Double.parseDouble(world.companies.get(0).memberFee);
        u.balance = balance;
        return u;
    }

    public synchronized World.User user(String phone) {
        return world.userByPhone(phone);
    }

    /** The last SMS code given to this phone (also printed on standard output), or null. */
    public synchronized String smsCode(String phone) {
        return world.smsCodes.get(phone);
    }

    /** Adds a message to a user's message centre. */
    public synchronized World.Message addMessage(String phone, String title, String content) {
        World.Message m = new World.Message();
        m.id = world.nextId();
        m.customerId = world.userByPhone(phone).id;
        m.title = title;
        m.content = content;
        m.sendMs = System.currentTimeMillis();
        world.messages.add(m);
        return m;
    }

    /** Adds a served city (with no parks yet). */
    public synchronized World.City addCity(String name, double lat, double lng) {
        World.City c = new World.City();
        c.id = world.cities.size() + 1;
        c.name = name;
        c.lat = lat;
        c.lng = lng;
        world.cities.add(c);
        return c;
    }

    /** Adds a coupon code that coupon/exchange accepts once per user. */
    public synchronized void addCouponCode(String code, double money) {
        World.CouponCode c = new World.CouponCode();
        c.code = code;
        c.money = money;
        world.couponCodes.add(c);
    }

    /** Records a payment of a user: type "1" a top-up, "2" spending (which may be invoiced); mode as "微信". */
    public synchronized void addPayment(String phone, double money, String type, String mode) {
        world.pay(world.userByPhone(phone), money, type, mode);
    }

    /** Sets a car's state: "free", "booked", "rented" or "off" (out of service). */
    public synchronized void setCarState(String carId, String state) {
        world.car(carId).state = state;
    }

    /** Moves a car (for example out of every return area). */
    public synchronized void moveCar(String carId, double lat, double lng) {
        World.Car c = world.car(carId);
        c.lat = lat;
        c.lng = lng;
    }

    public synchronized List<World.Car> cars() {
        return world.cars;
    }

    public synchronized World.Order order(String orderId) {
        return world.order(orderId);
    }

    /** The newest order of a user, or null. */
    public synchronized World.Order lastOrder(String phone) {
        World.User u = world.userByPhone(phone);
        World.Order last = null;
        for (World.Order o : world.orders) {
            if (o.customerId.equals(u.id)) {
                last = o;
            }
        }
        return last;
    }

    /** Lets time pass for an order: its times move back by the minutes given; km adds mileage. */
    public synchronized void advanceOrderTime(String orderId, int minutes, double km) {
        World.Order o = world.order(orderId);
        long d = minutes * 60000L;
        o.createMs -= d;
        if (o.pickupMs != 0) {
            o.pickupMs -= d;
            if (o.status == 10) {
                o.mileage += km;
            }
        }
    }

    /** Adds a supplement charge to a paid order (status 50 with a subOrderId). */
    public synchronized String addSupplement(String orderId, double money) {
        World.Order o = world.order(orderId);
        o.subOrderId = "S" + world.nextId();
        o.subMoney = money;
        return o.subOrderId;
    }

    /** The orderSn of each payment handed to a payment service and not yet paid, oldest first. */
    public synchronized List<String> pendingPayments() {
        return new ArrayList<String>(world.pending.keySet());
    }

    /** A payment service reports the payment paid: the order, top-up or membership it was for is settled. */
    public synchronized boolean completePayment(String orderSn) {
        Runnable r = world.pending.remove(orderSn);
        if (r == null) {
            return false;
        }
        r.run();
        return true;
    }

    /** What operation/devicebluetoothData received, in order. */
    public synchronized List<Map<String, String>> deviceUploads() {
        return new ArrayList<Map<String, String>>(deviceUploads);
    }

    public synchronized List<byte[]> logUploads() {
        return new ArrayList<byte[]>(logUploads);
    }

    public byte[] file(String relativePath) {
        return files.get(relativePath);
    }

    // ---- for the handlers ----

    /** Stores bytes and returns their path on this server ("/files/N.ext"). */
    String storeFile(byte[] data, String fileName) {
        String ext = ".jpg";
        if (fileName != null && fileName.lastIndexOf('.') > 0) {
            ext = fileName.substring(fileName.lastIndexOf('.'));
        }
        String path = "/files/" + world.nextId() + ext;
        files.put(path, data);
        return path;
    }

    /** A full URL for a path that the server stores ("/files/..."), other values unchanged. */
    String url(String path) {
        if (path != null && path.startsWith("/")) {
            return baseUrl() + path.substring(1);
        }
        return path == null ? "" : path;
    }

    /** The URL of a small HTML page served by this server, made once per name. */
    String page(String name, String title, String text) {
        String path = "/page/" + name + ".html";
        if (!files.containsKey(path)) {
            String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                    + title + "</h3><p>" + text + "</p></body></html>";
            files.put(path, html.getBytes(StandardCharsets.UTF_8));
        }
        return url(path);
    }

    /** An image URL of a small generated PNG, made once per name. */
    String image(String name, int rgb) {
        String path = "/img/" + name + ".png";
        if (!files.containsKey(path)) {
            files.put(path, png(rgb, 120, 80));
        }
        return url(path);
    }

    private static byte[] png(int rgb, int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return out.toByteArray();
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            byte[] body = readAll(ex.getRequestBody());
            if ("GET".equals(method) && files.containsKey(path)) {
                send(ex, 200, path.endsWith(".html") ? "text/html; charset=UTF-8"
                        : path.endsWith(".png") ? "image/png" : "application/octet-stream", files.get(path));
                return;
            }
            if (path.equals("/download/app.apk")) {
                send(ex, 200, "application/vnd.android.package-archive", apk);
                return;
            }
            Req r = parse(ex, path, body);
            if (path.endsWith("ErrorReport.ashx")) {
                synchronized (this) {
                    logUploads.add(body);
                }
                send(ex, 200, "text/plain; charset=UTF-8", "1".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object reply;
            synchronized (this) {
                reply = route(r);
            }
            sendJson(ex, reply);
        } catch (Exception e) {
            e.printStackTrace();
            sendJson(ex, Reply.fail("10099", "服务器错误：" + e));
        } finally {
            ex.close();
        }
    }

    private Object route(Req r) throws Exception {
        String path = r.path;
        if (path.endsWith("version/channelClient")) {
            return version();
        }
        if (path.equals("/file/upload")) {
            return routes.get("file/upload").handle(r);
        }
        if (path.startsWith("/api/")) {
            String key = path.substring("/api/".length());
            while (key.startsWith("/")) {
                key = key.substring(1);
            }
            if (key.equals("operation/devicebluetoothData")) {
                deviceUploads.add(new HashMap<String, String>(r.params));
            }
            Route route = routes.get(key);
            if (route != null) {
                return route.handle(r);
            }
        }
        return Reply.fail("10404", "未知的接口：" + path);
    }

    private Object version() {
        Map<String, Object> d = new HashMap<String, Object>();
        String api = baseUrl() + "api/";
        d.put("versionCode", String.valueOf(versionCode));
        d.put("versionName", versionName);
        d.put("isForced", versionForced ? "1" : "0");
        d.put("instruction", versionInstruction);
        d.put("clientType", "1");
        d.put("clientDownUrl", baseUrl() + "download/app.apk");
        d.put("businessInterfaceAddress", api);
        d.put("businessInterfaceAddress_ssl", api);
        d.put("innerBusinessInterfaceAddress_ssl", api);
        d.put("uploadBluetoothDataUrl", api);
        d.put("fileInterfaceAddress", baseUrl() + "file/upload");
        return Reply.ok(d);
    }

    private Req parse(HttpExchange ex, String path, byte[] body) throws UnsupportedEncodingException {
        Req r = new Req(ex.getRequestMethod(), path);
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            if (!h.getValue().isEmpty()) {
                r.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
        }
        parseForm(ex.getRequestURI().getRawQuery(), r.params);
        String type = r.header("content-type").toLowerCase();
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, r.header("content-type"), r);
        } else if (type.contains("json")) {
            String s = new String(body, StandardCharsets.UTF_8).trim();
            if (s.startsWith("{")) {
                JsonObject o = new JsonParser().parse(s).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                    JsonElement v = e.getValue();
                    r.params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            } else {
                parseForm(s, r.params);
            }
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), r.params);
        }
        return r;
    }

    private static void parseForm(String s, Map<String, String> out) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            out.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static void parseMultipart(byte[] body, String contentType, Req r) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = contentType.substring(b + "boundary=".length()).split(";")[0].replace("\"", "").trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataStart = headEnd + 4;
            int dataEnd = next - 2; // CRLF before the delimiter
            byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
            System.arraycopy(body, dataStart, data, 0, data.length);
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            if (name != null) {
                if (fileName != null) {
                    r.files.put(name, data);
                    r.fileNames.put(name, fileName);
                } else {
                    r.params.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String head, String name) {
        String key = " " + name + "=\"";
        int i = head.indexOf(key);
        if (i < 0) {
            key = ";" + name + "=\"";
            i = head.indexOf(key);
        }
        if (i < 0) {
            return null;
        }
        int s = i + key.length();
        int e = head.indexOf('"', s);
        return e < 0 ? null : head.substring(s, e);
    }

    private static int indexOf(byte[] a, byte[] p, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) {
                if (a[i + j] != p[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private void sendJson(HttpExchange ex, Object reply) throws IOException {
        send(ex, 200, "application/json; charset=UTF-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            OutputStream os = ex.getResponseBody();
            os.write(data);
            os.close();
        }
    }
}
