/*
 * Stand-in endpoints of a watch's settings and functions (the app's JokeNetApi calls of the watch
 * settings screens): voice alarms with their recorded clips (served back by URL), quiet times,
 * photos (a "take photo" command sent through the operation route makes the watch take one: a small
 * generated image, reported and pushed as the watch's "photograph"), daily steps as the watch
 * reports them with the targets set and the step ranking of all watches, the reward count, the
 * card's data and balance answers ("CostFlow"), the last call-back number of monitoring and each
 * account's WeChat notice setting. A watch marked offline carries out no command.
 */
package platform;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.function.Supplier;

import javax.imageio.ImageIO;

public class SettingsApi {
    private static final Map<PlatformServer, SettingsApi> APIS = new WeakHashMap<>();
    /** The most voice alarms a watch keeps. */
    private static final int MAX_ALARMS = 3;

    /** Voice alarms by IMEI, each as the JSON object the app reads. */
    public final Map<String, List<Map<String, Object>>> alarms = new HashMap<>();
    /** Quiet times by IMEI, each as the JSON object the app reads. */
    public final Map<String, List<Map<String, Object>>> quietTimes = new HashMap<>();
    /** Photos by IMEI, oldest first: id, url, time (seconds), camera (1 front, 2 back). */
    public final Map<String, List<Map<String, Object>>> photos = new HashMap<>();
    /** The files served back (voice clips, photos) by name. */
    public final Map<String, byte[]> files = new HashMap<>();
    /** Steps by IMEI, then by day (yyyy-MM-dd), as the watch reports them. */
    public final Map<String, Map<String, Integer>> steps = new HashMap<>();
    /** Step targets by IMEI, by the day they were set from. */
    public final Map<String, TreeMap<String, Integer>> targets = new HashMap<>();
    /** The card of each watch as its carrier knows it: data left (MB) and balance. */
    public final Map<String, double[]> cards = new HashMap<>();
    /** The carrier's answers by IMEI, oldest first: type (1 data, 2 balance), content, time. */
    public final Map<String, List<Map<String, Object>>> inquiries = new HashMap<>();
    /** WeChat notices by openid: 1 on, 0 off (the default). */
    public final Map<String, Integer> notices = new HashMap<>();
    /** Watches that are off or out of reach: they carry out no command. */
    public final Set<String> offline = new HashSet<>();

    private final PlatformServer server;
    private final Gson gson = new Gson();
    private long lastId;

    private SettingsApi(PlatformServer server) {
        this.server = server;
    }

    public static synchronized SettingsApi of(PlatformServer server) {
        return APIS.get(server);
    }

    static synchronized void register(PlatformServer s) {
        final SettingsApi api = new SettingsApi(s);
        APIS.put(s, api);
        s.get("{vendor}/devices/{imei}/voiceAlarm", p -> s.watch(p, () -> api.list("voiceAlarms", api.alarms, p)));
        s.post("{vendor}/devices/{imei}/voiceAlarm", p -> s.watch(p, () -> api.addAlarm(p)));
        s.patch("{vendor}/devices/{imei}/voiceAlarm", p -> s.watch(p, () -> api.changeAlarm(p)));
        s.delete("{vendor}/devices/{imei}/voiceAlarm", p -> s.watch(p, () -> api.remove(api.alarms, p)));
        s.get("files/settings/{name}", p -> api.files.get(p.get("name")));
        s.get("{vendor}/devices/{imei}/disturbBan", p -> s.watch(p, () -> api.list("disturbBans", api.quietTimes, p)));
        s.post("{vendor}/devices/{imei}/disturbBan", p -> s.watch(p, () -> api.saveQuietTime(p, null)));
        s.patch("{vendor}/devices/{imei}/disturbBan", p -> s.watch(p, () -> {
            Map<String, Object> period = api.find(api.quietTimes, p);
            return period == null ? PlatformServer.fail(404, "no such quiet time") : api.saveQuietTime(p, period);
        }));
        s.delete("{vendor}/devices/{imei}/disturbBan", p -> s.watch(p, () -> api.remove(api.quietTimes, p)));
        s.get("{vendor}/devices/{imei}/photograph", p -> s.watch(p, () -> api.photoPage(p)));
        s.delete("{vendor}/devices/{imei}/photograph", p -> s.watch(p, () -> api.deletePhotos(p)));
        s.get("{vendor}/devices/{imei}/step/daily", p -> s.watch(p, () -> api.day(p.get("imei"), p.get("date"))));
        s.post("{vendor}/devices/{imei}/step/daily", p -> s.watch(p, () -> api.setTarget(p)));
        s.get("{vendor}/devices/{imei}/step/ranking", p -> s.watch(p, () -> api.ranking(p)));
        s.get("{vendor}/devices/{imei}/operation", p -> s.watch(p, () -> {
            Map<String, Object> r = PlatformServer.ok();
            r.put("opMonitorPhone", s.devices.get(p.get("imei")).get("opMonitorPhone"));
            return r;
        }));
        s.get("getway/inquire/{imei}", p -> s.watch(p, () -> api.list("records", api.inquiries, p)));
        s.post("getway/inquire/{imei}", p -> s.watch(p, () -> api.inquire(p)));
        s.delete("getway/inquire/{imei}", p -> s.watch(p, () -> {
            api.inquiries.remove(p.get("imei"));
            return api.list("records", api.inquiries, p);
        }));
        s.get("getway/accounts/{openid}/vipcn", p -> api.notice(p, () -> {
            Map<String, Object> r = PlatformServer.ok();
            r.put("status", api.notice(p.get("openid")));
            return r;
        }));
        s.post("getway/accounts/{openid}/vipcn", p -> api.notice(p, () -> {
            if (!"1".equals(p.get("status")) && !"0".equals(p.get("status"))) {
                return PlatformServer.fail(400, "status is 1 or 0");
            }
            api.notices.put(p.get("openid"), Integer.parseInt(p.get("status")));
            return PlatformServer.ok();
        }));
    }

    /** Answers for the signed-in account itself only. */
    private Map<String, Object> notice(Map<String, String> p, Supplier<Map<String, Object>> answer) {
        return server.signedIn(p) == null ? PlatformServer.fail(401, "token invalid") : answer.get();
    }

    /** The account's WeChat notice setting (the profile's "status"). */
    public int notice(String openid) {
        Integer status = notices.get(openid);
        return status == null ? 0 : status;
    }

    private String nextId() {
        return String.format("%024x", ++lastId);
    }

    private List<Map<String, Object>> of(Map<String, List<Map<String, Object>>> byImei, String imei) {
        return byImei.computeIfAbsent(imei, k -> new ArrayList<>());
    }

    private Map<String, Object> list(String key, Map<String, List<Map<String, Object>>> byImei, Map<String, String> p) {
        Map<String, Object> r = PlatformServer.ok();
        List<Map<String, Object>> list = new ArrayList<>(of(byImei, p.get("imei")));
        if (byImei == inquiries) {
            Collections.reverse(list);
        }
        r.put(key, list);
        return r;
    }

    private Map<String, Object> find(Map<String, List<Map<String, Object>>> byImei, Map<String, String> p) {
        for (Map<String, Object> item : of(byImei, p.get("imei"))) {
            if (item.get("id").equals(p.get("id"))) {
                return item;
            }
        }
        return null;
    }

    private Map<String, Object> remove(Map<String, List<Map<String, Object>>> byImei, Map<String, String> p) {
        return of(byImei, p.get("imei")).remove(find(byImei, p)) ? PlatformServer.ok() : PlatformServer.fail(404, "no such item");
    }

    private static boolean week(String week) {
        return week != null && week.matches("[01]{7}");
    }

    private static boolean time(String time) {
        return time != null && time.matches("([01]\\d|2[0-3]):[0-5]\\d");
    }

    private Map<String, Object> addAlarm(Map<String, String> p) {
        List<Map<String, Object>> list = of(alarms, p.get("imei"));
        if (list.size() >= MAX_ALARMS) {
            return PlatformServer.fail(4010, "a watch keeps at most " + MAX_ALARMS + " alarms");
        }
        Map<String, Object> alarm = new LinkedHashMap<>();
        alarm.put("id", nextId());
        alarm.put("status", 1);
        Map<String, Object> r = setAlarm(alarm, p);
        if (r.get("code").equals(0)) {
            list.add(alarm);
        }
        return r;
    }

    private Map<String, Object> changeAlarm(Map<String, String> p) {
        Map<String, Object> alarm = find(alarms, p);
        return alarm == null ? PlatformServer.fail(404, "no such alarm") : setAlarm(alarm, p);
    }

    /** Takes the fields sent (a clip comes as the file part "content" with its duration). */
    private Map<String, Object> setAlarm(Map<String, Object> alarm, Map<String, String> p) {
        if ((p.containsKey("week") && !week(p.get("week"))) || (p.containsKey("time") && !time(p.get("time")))
                || (p.containsKey("text") && p.get("text").length() > 8)) {
            return PlatformServer.fail(400, "the label has at most 8 characters, the time is HH:mm, the week 7 days of 0 or 1");
        }
        for (String key : new String[]{"text", "week", "time"}) {
            if (p.containsKey(key)) {
                alarm.put(key, p.get(key));
            }
        }
        if (p.containsKey("status")) {
            alarm.put("status", Integer.parseInt(p.get("status")));
        }
        if (p.containsKey("content")) {
            String name = nextId() + ".amr";
            files.put(name, p.get("content").getBytes(StandardCharsets.ISO_8859_1));
            alarm.put("voiceURL", server.url() + "files/settings/" + name);
            alarm.put("duration", Float.parseFloat(p.get("duration")));
        }
        Map<String, Object> r = PlatformServer.ok();
        r.put("id", alarm.get("id"));
        r.put("voiceURL", alarm.get("voiceURL"));
        return r;
    }

    private Map<String, Object> saveQuietTime(Map<String, String> p, Map<String, Object> period) {
        if (!week(p.get("week")) || !p.get("week").contains("1") || !time(p.get("starttime")) || !time(p.get("endedtime"))
                || p.get("starttime").equals(p.get("endedtime"))) {
            return PlatformServer.fail(400, "a quiet time needs a start and a different end (HH:mm) and at least one day");
        }
        if (period == null) {
            period = new LinkedHashMap<>();
            period.put("id", nextId());
            of(quietTimes, p.get("imei")).add(period);
        }
        period.put("starttime", p.get("starttime"));
        period.put("endedtime", p.get("endedtime"));
        period.put("week", p.get("week"));
        period.put("status", Integer.parseInt(p.get("status")));
        Map<String, Object> r = PlatformServer.ok();
        r.putAll(period);
        return r;
    }

    /**
     * Called by the operation route for every command sent to a watch: a photo command (opPhoto,
     * the camera) makes the watch take a photo; opFlower sets its reward count.
     */
    public void operation(String imei, Map<String, String> p) {
        if (p.containsKey("opFlower")) {
            server.devices.get(imei).put("opFlower", Integer.parseInt(p.get("opFlower")));
        }
        if (p.containsKey("opPhoto") && !offline.contains(imei)) {
            takePhoto(imei, Integer.parseInt(p.get("opPhoto")));
        }
    }

    /** The watch takes a photo with the camera (1 front, 2 back), uploads it and reports it. */
    public Map<String, Object> takePhoto(String imei, int camera) {
        String id = nextId();
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(camera == 2 ? new Color(0x2e7d32) : new Color(0x1565c0));
        g.fillRect(0, 0, 64, 48);
        g.setColor(Color.WHITE);
        g.fillOval(8 + (int) (lastId % 40), 12, 16, 16);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        files.put(id + ".png", png.toByteArray());
        Map<String, Object> photo = new LinkedHashMap<>();
        photo.put("id", id);
        photo.put("url", server.url() + "files/settings/" + id + ".png");
        photo.put("time", (double) (System.currentTimeMillis() / 1000));
        photo.put("camera", camera);
        of(photos, imei).add(photo);
        Map<String, Object> report = new LinkedHashMap<>();
        report.put("type", "photograph");
        MineApi.of(server).report(imei, report);
        return photo;
    }

    /** Newest first, page by page (page from 0, num a page). */
    private Map<String, Object> photoPage(Map<String, String> p) {
        List<Map<String, Object>> all = new ArrayList<>(of(photos, p.get("imei")));
        Collections.reverse(all);
        int num = Integer.parseInt(p.get("num"));
        int from = Math.min(all.size(), Integer.parseInt(p.get("page")) * num);
        Map<String, Object> r = PlatformServer.ok();
        r.put("photos", new ArrayList<>(all.subList(from, Math.min(all.size(), from + num))));
        return r;
    }

    private Map<String, Object> deletePhotos(Map<String, String> p) {
        List<String> ids = gson.fromJson(p.get("ids"), new TypeToken<List<String>>() {
        }.getType());
        of(photos, p.get("imei")).removeIf(photo -> ids.contains(photo.get("id")));
        return PlatformServer.ok();
    }

    /** Steps as the watch reports them for a day (yyyy-MM-dd). */
    public void steps(String imei, String day, int count) {
        steps.computeIfAbsent(imei, k -> new HashMap<>()).put(day, count);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /** A day's count, the target in force that day, and the calories and distance of the count. */
    private Map<String, Object> day(String imei, String date) {
        Integer count = steps.containsKey(imei) ? steps.get(imei).get(date) : null;
        int num = count == null ? 0 : count;
        Map.Entry<String, Integer> target = targets.containsKey(imei) ? targets.get(imei).floorEntry(date) : null;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("num", num);
        data.put("target", target == null ? 0 : target.getValue());
        data.put("calorie", Math.round(num * 0.4) / 10.0);
        data.put("distance", Math.round(num * 0.05) / 100.0);
        Map<String, Object> r = PlatformServer.ok();
        r.put("data", data);
        return r;
    }

    /** Today's target: it holds from today on. */
    private Map<String, Object> setTarget(Map<String, String> p) {
        int target = Integer.parseInt(p.get("target"));
        if (target < 0) {
            return PlatformServer.fail(400, "a target is not negative");
        }
        targets.computeIfAbsent(p.get("imei"), k -> new TreeMap<>()).put(today(), target);
        return PlatformServer.ok();
    }

    /** Whether a day (yyyy-MM-dd) is in the period asked for: that day, or week or month of this year. */
    private static boolean inPeriod(String day, Map<String, String> p) throws ParseException {
        if (p.containsKey("day")) {
            return day.equals(p.get("day"));
        }
        Calendar date = Calendar.getInstance();
        date.setFirstDayOfWeek(Calendar.MONDAY);
        date.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(day));
        if (date.get(Calendar.YEAR) != Calendar.getInstance().get(Calendar.YEAR)) {
            return false;
        }
        return p.containsKey("week") ? date.get(Calendar.WEEK_OF_YEAR) == Integer.parseInt(p.get("week"))
                : date.get(Calendar.MONTH) + 1 == Integer.parseInt(p.get("month"));
    }

    /** Every watch with steps in the period, most steps first, ranked from 1. */
    private Map<String, Object> ranking(Map<String, String> p) {
        Map<String, Integer> sums = new HashMap<>();
        try {
            for (Map.Entry<String, Map<String, Integer>> watch : steps.entrySet()) {
                for (Map.Entry<String, Integer> day : watch.getValue().entrySet()) {
                    if (day.getValue() > 0 && inPeriod(day.getKey(), p)) {
                        sums.merge(watch.getKey(), day.getValue(), Integer::sum);
                    }
                }
            }
        } catch (ParseException e) {
            return PlatformServer.fail(400, "days are yyyy-MM-dd");
        }
        List<String> order = new ArrayList<>(sums.keySet());
        order.sort((a, b) -> sums.get(b) - sums.get(a));
        List<Map<String, Object>> ranking = new ArrayList<>();
        for (String imei : order) {
            Map<String, Object> device = server.devices.get(imei);
            Map<String, Object> place = new LinkedHashMap<>();
            place.put("imei", imei);
            place.put("ranking", ranking.size() + 1);
            place.put("image", device.get("avator"));
            place.put("name", device.get("name"));
            place.put("num", sums.get(imei));
            ranking.add(place);
        }
        Map<String, Object> r = PlatformServer.ok();
        r.put("rankingList", ranking);
        return r;
    }

    /** The card's figures as the carrier knows them: data left (MB) and balance. */
    public void card(String imei, double dataMb, double balance) {
        cards.put(imei, new double[]{dataMb, balance});
    }

    /** The watch asks its carrier (type 1 data left, 2 balance); the answer is kept and reported. */
    private Map<String, Object> inquire(Map<String, String> p) {
        String imei = p.get("imei");
        int type = Integer.parseInt(p.get("type"));
        if (type != 1 && type != 2) {
            return PlatformServer.fail(400, "type is 1 (data) or 2 (balance)");
        }
        if (offline.contains(imei) || !cards.containsKey(imei)) {
            return PlatformServer.fail(503, "the watch cannot reach its carrier");
        }
        double[] card = cards.get(imei);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("type", type);
        answer.put("content", type == 1 ? String.format(Locale.US, "Data left: %.1f MB", card[0])
                : String.format(Locale.US, "Balance: %.2f", card[1]));
        answer.put("time", System.currentTimeMillis() / 1000);
        of(inquiries, imei).add(answer);
        Map<String, Object> report = new LinkedHashMap<>();
        report.put("type", "CostFlow");
        MineApi.of(server).report(imei, report);
        return PlatformServer.ok();
    }
}
