/*
 * Stand-in endpoints of the "mine" part (the app's MineNetApi): each account's reminders, follow
 * records and notices (made by what happens on the platform, e.g. a bind application and its answer,
 * or reported by a watch, each also pushed as the platform does), paged newest first by time and
 * deleted all or by ids; the admin's answer to a bind application; a watch's video family; the FAQ
 * (categories and titles from stubs/platform/faq.json); the latest app version and its package;
 * feedback.
 */
package platform;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class MineApi {
    private static final Map<PlatformServer, MineApi> APIS = new WeakHashMap<>();
    /** The kinds of record, named as their paths: reminders, follow records, notices. */
    public static final String MESSAGE = "message", ATTENTION = "attention", NOTIFICATION = "notification";

    /** Records by kind, then by openid, oldest first, each as the JSON object the app reads. */
    public final Map<String, Map<String, List<Map<String, Object>>>> records = new HashMap<>();
    /** The openids allowed to video-call each watch, by IMEI. */
    public final Map<String, List<String>> videoUsers = new HashMap<>();
    /** Feedback as sent: content, email, openid. */
    public final List<Map<String, String>> feedback = new ArrayList<>();
    /** The newest app version offered, its notes and its package. */
    public int versionCode = 20;
    public String versionName = "1.3.2";
    public String versionContent = "";
    public byte[] apk = new byte[0];

    private final PlatformServer server;
    private final Map<String, Object> faq;
    private long lastId;
    private double lastTime;

    @SuppressWarnings("unchecked")
    private MineApi(PlatformServer server) {
        this.server = server;
        try {
            File file = new File(System.getProperty("basedir", "."), "stubs/platform/faq.json");
            faq = new Gson().fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), Map.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized MineApi of(PlatformServer server) {
        return APIS.get(server);
    }

    static synchronized void register(final PlatformServer s) {
        final MineApi api = new MineApi(s);
        APIS.put(s, api);
        for (final String kind : new String[]{MESSAGE, ATTENTION, NOTIFICATION}) {
            s.get("getway/accounts/{openid}/" + kind, p -> api.page(kind, p));
            s.delete("getway/accounts/{openid}/" + kind, p -> api.remove(kind, p));
        }
        s.post("getway/accounts/{openid}/attention", api::answer);
        s.post("getway/devices/{imei}/video_user_list", api::addVideoUsers);
        s.get("getway/categorys_and_titles", p -> api.questions(p, null));
        s.get("getway/titles/{categoryid}", p -> api.questions(p, p.get("categoryid")));
        s.post("getway/version", p -> api.version());
        s.get("getway/update/android", p -> {
            Map<String, Object> r = PlatformServer.ok();
            r.put("apkURL", api.apkUrl());
            r.put("packageVersion", api.versionName);
            return r;
        });
        s.get("download/{name}", p -> api.apk);
        s.get("getway/ad_tx", p -> ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Offers</title></head>"
                + "<body><h1>Offers</h1></body></html>").getBytes(StandardCharsets.UTF_8));
        s.post("getway/feedback", api::feedback);
    }

    /**
     * Stores a record of the kind for the account, with a new id and the current time unless the
     * fields give them; returns it.
     */
    public synchronized Map<String, Object> add(String kind, String openid, Map<String, Object> fields) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.format("%024x", ++lastId));
        // Strictly increasing, so paging by time never skips a record made in the same instant.
        lastTime = Math.max(System.currentTimeMillis() / 1000.0, lastTime + 0.001);
        m.put("timestamp", lastTime);
        m.putAll(fields);
        list(kind, openid).add(m);
        return m;
    }

    /**
     * The bind application of the account for the watch, as its admin's follow record, with the
     * phone (else the account's), relation and relation image that the app sent.
     */
    public Map<String, Object> apply(PlatformServer.Account applicant, String imei, Map<String, String> sent) {
        PlatformServer.Account admin = admin(imei);
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("type", "applicationRrecord");
        f.put("imei", imei);
        f.put("name", server.devices.get(imei).get("name"));
        f.put("phone", sent.get("my_phone") != null ? sent.get("my_phone") : applicant.phone);
        f.put("relationship", sent.get("relationship"));
        f.put("relationship_image_id", sent.get("relationship_image_id"));
        f.put("openid", admin.openid);
        f.put("apply_openid", applicant.openid);
        Map<String, Object> m = add(ATTENTION, admin.openid, f);
        server.push("user/" + admin.openid, message(m));
        return m;
    }

    /**
     * What a watch reports (low battery, safe zone, SMS, SOS, photo): a reminder, with the watch's
     * name, for each account of the watch, pushed on the watch's topic.
     */
    public void report(String imei, Map<String, Object> fields) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("imei", imei);
        f.put("name", server.devices.get(imei).get("name"));
        f.putAll(fields);
        Map<String, Object> m = null;
        for (PlatformServer.Account a : server.accounts.values()) {
            if (a.bound(imei)) {
                m = add(MESSAGE, a.openid, f);
            }
        }
        server.push("device/" + imei, message(m == null ? f : m));
    }

    private static Map<String, Object> message(Map<String, Object> record) {
        Map<String, Object> push = new LinkedHashMap<>();
        push.put("message", record);
        return push;
    }

    private PlatformServer.Account admin(String imei) {
        for (PlatformServer.Account a : server.accounts.values()) {
            if (a.owned.contains(imei)) {
                return a;
            }
        }
        return null;
    }

    private List<Map<String, Object>> list(String kind, String openid) {
        Map<String, List<Map<String, Object>>> byAccount = records.get(kind);
        if (byAccount == null) {
            byAccount = new HashMap<>();
            records.put(kind, byAccount);
        }
        List<Map<String, Object>> list = byAccount.get(openid);
        if (list == null) {
            list = new ArrayList<>();
            byAccount.put(openid, list);
        }
        return list;
    }

    /** Up to num records older than the query's time, newest first. */
    private Object page(String kind, Map<String, String> p) {
        PlatformServer.Account a = server.signedIn(p);
        if (a == null) {
            return PlatformServer.fail(401, "token invalid");
        }
        Double before = null;
        if (p.get("query") != null) {
            Map<?, ?> time = (Map<?, ?>) new Gson().fromJson(p.get("query"), Map.class).get("timestamp");
            before = time == null ? null : (Double) time.get("$lt");
        }
        List<Map<String, Object>> all = list(kind, a.openid);
        List<Map<String, Object>> page = new ArrayList<>();
        int num = Integer.parseInt(p.get("num"));
        for (int i = all.size() - 1; i >= 0 && page.size() < num; i--) {
            if (before == null || (Double) all.get(i).get("timestamp") < before) {
                page.add(all.get(i));
            }
        }
        Map<String, Object> r = PlatformServer.ok();
        r.put("messages", page);
        return r;
    }

    /** Deletes the records whose ids the JSON array messageIds names, or all of them. */
    private Object remove(String kind, Map<String, String> p) {
        PlatformServer.Account a = server.signedIn(p);
        if (a == null) {
            return PlatformServer.fail(401, "token invalid");
        }
        List<Map<String, Object>> all = list(kind, a.openid);
        if (p.get("messageIds") == null) {
            all.clear();
        } else {
            List<String> ids = new Gson().fromJson(p.get("messageIds"), new TypeToken<List<String>>() {
            }.getType());
            all.removeIf(m -> ids.contains(m.get("id")));
        }
        return PlatformServer.ok();
    }

    /**
     * The admin agrees (1) or refuses (0) a bind application: the record becomes the answered one,
     * the applicant gets the result, and on agreeing joins the watch's family group.
     */
    private Object answer(Map<String, String> p) {
        PlatformServer.Account a = server.signedIn(p);
        if (a == null) {
            return PlatformServer.fail(401, "token invalid");
        }
        Map<String, Object> application = null;
        for (Map<String, Object> m : list(ATTENTION, a.openid)) {
            if (m.get("id").equals(p.get("id")) && "applicationRrecord".equals(m.get("type"))) {
                application = m;
            }
        }
        if (application == null || !application.get("imei").equals(p.get("imei")) || !a.owned.contains(p.get("imei"))) {
            return PlatformServer.fail(404, "no such application");
        }
        boolean agree = "1".equals(p.get("agree"));
        application.put("type", "checkResults");
        application.put("action", agree ? "agree" : "refuse");
        String imei = (String) application.get("imei");
        PlatformServer.Account applicant = server.accounts.get(application.get("apply_openid"));
        if (agree && !applicant.groups.contains(imei)) {
            applicant.groups.add(imei);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("type", "checkedResults");
        result.put("imei", imei);
        result.put("name", application.get("name"));
        result.put("action", application.get("action"));
        result.put("openid", applicant.openid);
        server.push("user/" + applicant.openid, message(add(ATTENTION, applicant.openid, result)));
        return PlatformServer.ok();
    }

    /** The admin adds accounts (a JSON array of openids) to the watch's video family. */
    private Object addVideoUsers(Map<String, String> p) {
        PlatformServer.Account a = server.signedIn(p);
        if (a == null || !a.owned.contains(p.get("imei"))) {
            return PlatformServer.fail(401, "token invalid");
        }
        List<String> openids = new Gson().fromJson(p.get("openids"), new TypeToken<List<String>>() {
        }.getType());
        List<String> users = videoUsers.get(p.get("imei"));
        if (users == null) {
            users = new ArrayList<>();
            videoUsers.put(p.get("imei"), users);
        }
        for (String openid : openids) {
            if (!users.contains(openid)) {
                users.add(openid);
            }
        }
        return PlatformServer.ok();
    }

    /** The hot titles and all categories, or (for a category) the category's titles. */
    @SuppressWarnings("unchecked")
    private Object questions(Map<String, String> p, String categoryid) {
        if (server.signedIn(p) == null) {
            return PlatformServer.fail(401, "token invalid");
        }
        List<Map<String, Object>> categorys = new ArrayList<>();
        List<Map<String, Object>> titles = new ArrayList<>();
        for (Map<String, Object> c : (List<Map<String, Object>>) faq.get("categorys")) {
            Map<String, Object> category = new LinkedHashMap<>();
            category.put("categoryid", c.get("categoryid"));
            category.put("category", c.get("category"));
            categorys.add(category);
            for (Map<String, Object> t : (List<Map<String, Object>>) c.get("titles")) {
                if (categoryid == null ? Boolean.TRUE.equals(t.get("hot")) : categoryid.equals(c.get("categoryid"))) {
                    titles.add(t);
                }
            }
        }
        Map<String, Object> r = PlatformServer.ok();
        r.put("titles", titles);
        r.put("categorys", categoryid == null ? categorys : new ArrayList<>());
        return r;
    }

    private String apkUrl() {
        return server.url() + "download/watch-" + versionName + ".apk";
    }

    private Object version() {
        Map<String, Object> r = PlatformServer.ok();
        r.put("version_code", versionCode);
        r.put("android_version", versionName);
        r.put("android_url", apkUrl());
        r.put("content", versionContent);
        return r;
    }

    private Object feedback(Map<String, String> p) {
        if (server.signedIn(p) == null) {
            return PlatformServer.fail(401, "token invalid");
        }
        if (p.get("content") == null || p.get("content").isEmpty()) {
            return PlatformServer.fail(1, "content is empty");
        }
        Map<String, String> f = new LinkedHashMap<>();
        f.put("content", p.get("content"));
        f.put("email", p.get("email"));
        f.put("openid", p.get("openid"));
        feedback.add(f);
        return PlatformServer.ok();
    }
}
