/*
 * Stand-in for the watch platform's REST server (every Retrofit interface of the app talks to it).
 * A plain HTTP server on 127.0.0.1 that keeps what the app sends in memory and answers each
 * endpoint the app calls from that state, in the JSON the app's beans read (code 0 = success).
 */
package platform;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PlatformServer {

    /** One answer to one request: the path's {names} and the query and form fields in params. */
    public interface Handler {
        Object handle(Map<String, String> params);
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(path);
            StringBuffer regex = new StringBuffer();
            while (m.find()) {
                names.add(m.group(1));
                m.appendReplacement(regex, "([^/]+)");
            }
            m.appendTail(regex);
            pattern = Pattern.compile("/" + regex);
        }
    }

    /** An account: its sign-in and its profile. */
    public static class Account {
        public String openid;
        public String accesstoken;
        public String phone;
        public String password;
        public String name = "";
        public final List<String> owned = new ArrayList<>();
        public final List<String> groups = new ArrayList<>();

        /** Whether the account is bound to the watch, as its admin or as a member. */
        public boolean bound(String imei) {
            return owned.contains(imei) || groups.contains(imei);
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer server;
    /** Accounts by openid. */
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    /** Watches by IMEI, each as the JSON object the app reads. */
    public final Map<String, Map<String, Object>> devices = new LinkedHashMap<>();

    public PlatformServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        // Accounts this answer has listed a watch for. The getDevices form (openid in the query too:
        // the start and the network receiver) tells such an account once, with code 2000 "no
        // device", that it has none left (e.g. another admin unbound it), and the app drops the watch
        // it holds. An account that never had one is an unbound user: code 0 with empty lists, as
        // the sign-in, the start and the main screen read it.
        final java.util.Set<String> hadWatch = new java.util.HashSet<>();
        get("getway/accounts/{openid}/related-device", p -> {
            Account a = signedIn(p);
            if (a == null) {
                return fail(401, "token invalid");
            }
            List<Map<String, Object>> owned = new ArrayList<>();
            List<Map<String, Object>> group = new ArrayList<>();
            for (String imei : a.owned) {
                owned.add(devices.get(imei));
            }
            for (String imei : a.groups) {
                group.add(devices.get(imei));
            }
            if (!owned.isEmpty() || !group.isEmpty()) {
                hadWatch.add(a.openid);
            } else if (p.containsKey("openid?") && hadWatch.remove(a.openid)) {
                return fail(2000, "no device");
            }
            Map<String, Object> r = ok();
            r.put("ownedDevices", owned);
            r.put("chatGroupDevices", group);
            return r;
        });
        // Each part of the app registers its endpoints here.
        ChatApi.register(this);
        AccountApi.register(this);
        LocationApi.register(this);
        HomeApi.register(this);
        MineApi.register(this);
        PeopleApi.register(this);
        SettingsApi.register(this);
        BindApi.register(this);
        VideoApi.register(this);
    }

    public PlatformServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The address the app's BaseUrl setting is pointed at. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void get(String path, Handler handler) {
        routes.add(new Route("GET", path, handler));
    }

    public void post(String path, Handler handler) {
        routes.add(new Route("POST", path, handler));
    }

    public void delete(String path, Handler handler) {
        routes.add(new Route("DELETE", path, handler));
    }

    public void patch(String path, Handler handler) {
        routes.add(new Route("PATCH", path, handler));
    }

    /**
     * Push (see PushApi): publishes message as JSON on the push broker's topic, as the platform does
     * when its state changes. Topics: "user/<openid>", "device/<imei>", "group/<groupid>".
     */
    public void push(String topic, Map<String, Object> message) {
        PushApi.publish(topic, message);
    }

    /** Creates an account, as registering does. */
    public synchronized Account addAccount(String phone, String password) {
        Account a = new Account();
        a.openid = UUID.randomUUID().toString().replace("-", "");
        a.accesstoken = UUID.randomUUID().toString().replace("-", "");
        a.phone = phone;
        a.password = password;
        accounts.put(a.openid, a);
        return a;
    }

    /** Adds a watch that nobody has bound yet. */
    public synchronized Map<String, Object> addDevice(String imei, String name) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("imei", imei);
        d.put("name", name);
        d.put("vendor", 20000);
        d.put("groupid", "g" + imei);
        devices.put(imei, d);
        return d;
    }

    /** The account named by the path's or the query's openid, if its access token matches. */
    public Account signedIn(Map<String, String> p) {
        Account a = accounts.get(p.get("openid"));
        return a != null && a.accesstoken.equals(p.get("accesstoken")) ? a : null;
    }

    /** Answers for a watch of the signed-in account only. */
    public Map<String, Object> watch(Map<String, String> p, Supplier<Map<String, Object>> answer) {
        Account account = signedIn(p);
        if (account == null) {
            return fail(401, "token invalid");
        }
        String imei = p.get("imei");
        if (!devices.containsKey(imei) || !account.bound(imei)) {
            return fail(403, "watch not bound to this account");
        }
        return answer.get();
    }

    public static Map<String, Object> ok() {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", 0);
        r.put("msg", "success");
        return r;
    }

    public static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", code);
        r.put("msg", msg);
        return r;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> params = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(read(ex.getRequestBody()), StandardCharsets.UTF_8), params);
        } else if (type != null && type.startsWith("application/json")) {
            // A JSON object body (Retrofit @Body): its fields, whole numbers as such ("1", not "1.0").
            Map<?, ?> json = gson.fromJson(new String(read(ex.getRequestBody()), StandardCharsets.UTF_8), Map.class);
            for (Map.Entry<?, ?> e : json == null ? new HashMap<>().entrySet() : json.entrySet()) {
                Object v = e.getValue();
                params.put((String) e.getKey(), v instanceof String ? (String) v
                        : v instanceof Double && (Double) v % 1 == 0 ? String.valueOf(((Double) v).longValue()) : gson.toJson(v));
            }
        } else if (type != null && type.startsWith("multipart/form-data")) {
            // Each part by its name; a file part's bytes kept one char per byte (ISO-8859-1).
            String body = new String(read(ex.getRequestBody()), StandardCharsets.ISO_8859_1);
            for (String part : body.split(Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
                int head = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("; name=\"([^\"]*)\"").matcher(part);
                if (head > 0 && name.find() && name.start() < head) {
                    String value = part.substring(head + 4, part.length() - 2);
                    params.put(name.group(1), part.substring(0, head).contains("filename=") ? value
                            : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }
        Object answer = fail(404, "no such endpoint: " + ex.getRequestMethod() + " " + path);
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (route.method.equals(ex.getRequestMethod()) && m.matches()) {
                for (int i = 0; i < route.names.size(); i++) {
                    String name = route.names.get(i);
                    String value = URLDecoder.decode(m.group(i + 1), "UTF-8");
                    // A path value and a query value of one name (e.g. openid) are the same thing;
                    // "<name>?" tells that the query named it too.
                    if (params.containsKey(name)) {
                        params.put(name + "?", value);
                    }
                    params.put(name, value);
                }
                synchronized (this) {
                    answer = route.handler.handle(params);
                }
                break;
            }
        }
        byte[] body = (answer instanceof byte[]) ? (byte[]) answer : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", answer instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
