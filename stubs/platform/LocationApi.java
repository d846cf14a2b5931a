/*
 * Stand-in endpoints of the watches' positions and safe zones (the app's LocationNetApi): each
 * watch's positions as the watch reports them (lat, lon, type, time, battery; the platform adds the
 * address of the nearest known place and the accuracy of the type), answered as last position, days
 * with their counts, a day's track and deletion of days; "locate now" makes the watch report where it
 * is now, and the platform pushes that position ("deviceNowLocation" on "device/<imei>"). Safe
 * zones are kept per watch.
 */
package platform;

import com.amap.api.services.core.LocalPlaces;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

public class LocationApi {
    private static final Map<PlatformServer, LocationApi> APIS = new WeakHashMap<>();
    /** Accuracy in metres of each kind of fix. */
    private static final Map<String, Integer> ACCURACY = new HashMap<>();

    static {
        ACCURACY.put("GPS", 20);
        ACCURACY.put("WIFI", 60);
        ACCURACY.put("LBS", 500);
    }

    /** Positions by IMEI, oldest first, each as the JSON object of a track point. */
    public final Map<String, List<Map<String, Object>>> positions = new HashMap<>();
    /** Safe zones by IMEI, each as the JSON object the app reads. */
    public final Map<String, List<Map<String, Object>>> rails = new HashMap<>();
    private final PlatformServer server;
    private long lastId;

    private LocationApi(PlatformServer server) {
        this.server = server;
    }

    public static synchronized LocationApi of(PlatformServer server) {
        return APIS.get(server);
    }

    static synchronized void register(PlatformServer s) {
        final LocationApi api = new LocationApi(s);
        APIS.put(s, api);
        s.get("20000/devices/{imei}", p -> s.watch(p, () -> {
            Map<String, Object> r = PlatformServer.ok();
            r.putAll(s.devices.get(p.get("imei")));
            return r;
        }));
        s.get("{vendor}/devices/{imei}/location/last", p -> s.watch(p, () -> api.last(p.get("imei"))));
        s.post("{vendor}/devices/{imei}/location/last", p -> s.watch(p, () -> api.locateNow(p.get("imei"))));
        s.get("{vendor}/devices/{imei}/location/daily", p -> s.watch(p, () -> api.days(p.get("imei"))));
        s.delete("{vendor}/devices/{imei}/location/daily", p -> s.watch(p, () -> api.deleteDays(p.get("imei"), p.get("dailyIds"))));
        s.get("{vendor}/devices/{imei}/location", p -> s.watch(p, () -> api.track(p)));
        s.get("getway/devices/{imei}/rail", p -> s.watch(p, () -> {
            Map<String, Object> r = PlatformServer.ok();
            r.put("rails", api.zones(p.get("imei")));
            return r;
        }));
        s.post("getway/devices/{imei}/rail", p -> s.watch(p, () -> api.saveZone(p, new LinkedHashMap<String, Object>())));
        s.patch("getway/devices/{imei}/rail", p -> s.watch(p, () -> {
            Map<String, Object> zone = api.zone(p.get("imei"), p.get("id"));
            return zone == null ? PlatformServer.fail(404, "no such safe zone") : api.saveZone(p, zone);
        }));
        s.delete("getway/devices/{imei}/rail", p -> s.watch(p, () -> api.zones(p.get("imei")).remove(api.zone(p.get("imei"), p.get("id")))
                ? PlatformServer.ok() : PlatformServer.fail(404, "no such safe zone")));
    }

    /**
     * A position as the watch reports it: lat, lon, fix type (GPS, WIFI or LBS), time in seconds and
     * battery percentage. It becomes the watch's last position and battery.
     */
    public synchronized Map<String, Object> report(String imei, double lat, double lon, String type, long time, int battery) {
        LocalPlaces.Place place = LocalPlaces.nearest(lat, lon);
        Map<String, Object> point = new LinkedHashMap<>();
        point.put("id", String.format("%024x", ++lastId));
        point.put("lat", lat);
        point.put("lon", lon);
        point.put("timestamp", (double) time);
        point.put("loc_type", type);
        point.put("address", place.formatAddress());
        point.put("radius", ACCURACY.containsKey(type) ? ACCURACY.get(type) : 100);
        List<Map<String, Object>> list = positions.computeIfAbsent(imei, k -> new ArrayList<>());
        list.add(point);
        list.sort((a, b) -> Double.compare((Double) a.get("timestamp"), (Double) b.get("timestamp")));
        Map<String, Object> device = server.devices.get(imei);
        device.put("battery", battery);
        device.put("max_level", 0);
        Map<String, Object> last = new LinkedHashMap<>(list.get(list.size() - 1));
        for (String key : Arrays.asList("lat", "lon", "radius")) {
            last.put(key, String.valueOf(last.get(key)));
        }
        device.put("lastLocation", last);
        return point;
    }

    private Map<String, Object> last(String imei) {
        List<Map<String, Object>> list = positions.get(imei);
        Map<String, Object> r = PlatformServer.ok();
        r.put("location", list == null || list.isEmpty() ? null : list.get(list.size() - 1));
        return r;
    }

    /** The watch, asked to locate itself, reports its current place again with the time now. */
    private Map<String, Object> locateNow(String imei) {
        List<Map<String, Object>> list = positions.get(imei);
        if (list == null || list.isEmpty()) {
            return PlatformServer.fail(5001, "手表未响应定位");
        }
        Map<String, Object> at = list.get(list.size() - 1);
        Map<String, Object> device = server.devices.get(imei);
        Map<String, Object> push = new LinkedHashMap<>(report(imei, (Double) at.get("lat"), (Double) at.get("lon"),
                (String) at.get("loc_type"), System.currentTimeMillis() / 1000,
                device.get("battery") == null ? 0 : (Integer) device.get("battery")));
        push.put("type", "deviceNowLocation");
        push.put("imei", imei);
        server.push("device/" + imei, push);
        return PlatformServer.ok();
    }

    private static String day(Map<String, Object> point) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(((Double) point.get("timestamp")).longValue() * 1000));
    }

    /** The days with positions, newest first, each with its count; a day's id is its date. */
    private Map<String, Object> days(String imei) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        List<Map<String, Object>> list = positions.containsKey(imei) ? positions.get(imei) : new ArrayList<Map<String, Object>>();
        for (Map<String, Object> point : list) {
            counts.merge(day(point), 1, Integer::sum);
        }
        List<Map<String, Object>> daily = new ArrayList<>();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", e.getKey());
            d.put("date", e.getKey());
            d.put("amount", e.getValue());
            daily.add(0, d);
        }
        Map<String, Object> r = PlatformServer.ok();
        r.put("daily", daily);
        return r;
    }

    private Map<String, Object> deleteDays(String imei, String dailyIds) {
        List<String> ids = Arrays.asList(dailyIds == null ? new String[0] : dailyIds.split(","));
        List<Map<String, Object>> list = positions.get(imei);
        if (list != null) {
            list.removeIf(point -> ids.contains(day(point)));
        }
        return PlatformServer.ok();
    }

    /** The points whose time is within the query's {"timestamp":{"$gte":..,"$lt":..}}, oldest first, at most num. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> track(Map<String, String> p) {
        double from = Double.NEGATIVE_INFINITY, to = Double.POSITIVE_INFINITY;
        if (p.get("query") != null) {
            Map<String, Map<String, Double>> query = new Gson().fromJson(p.get("query"), Map.class);
            Map<String, Double> time = query.get("timestamp");
            if (time != null && time.get("$gte") != null) {
                from = time.get("$gte");
            }
            if (time != null && time.get("$lt") != null) {
                to = time.get("$lt");
            }
        }
        int num = p.get("num") == null ? Integer.MAX_VALUE : Integer.parseInt(p.get("num"));
        List<Map<String, Object>> found = new ArrayList<>();
        List<Map<String, Object>> list = positions.containsKey(p.get("imei")) ? positions.get(p.get("imei")) : new ArrayList<Map<String, Object>>();
        for (Map<String, Object> point : list) {
            double t = (Double) point.get("timestamp");
            if (t >= from && t < to && found.size() < num) {
                found.add(point);
            }
        }
        Map<String, Object> r = PlatformServer.ok();
        r.put("locations", found);
        return r;
    }

    public synchronized List<Map<String, Object>> zones(String imei) {
        return rails.computeIfAbsent(imei, k -> new ArrayList<>());
    }

    private Map<String, Object> zone(String imei, String id) {
        for (Map<String, Object> zone : zones(imei)) {
            if (zone.get("id").equals(id)) {
                return zone;
            }
        }
        return null;
    }

    /** Fills a new or an existing zone from the form; a new one gets an id and joins the watch's zones. */
    private Map<String, Object> saveZone(Map<String, String> p, Map<String, Object> zone) {
        if (p.get("name") == null || p.get("name").isEmpty() || p.get("address") == null || p.get("address").isEmpty()) {
            return PlatformServer.fail(400, "name and address are required");
        }
        int radius = Integer.parseInt(p.get("radius"));
        if (radius < 300 || radius > 1000) {
            return PlatformServer.fail(400, "radius must be 300 to 1000 metres");
        }
        zone.put("name", p.get("name"));
        zone.put("lon", Float.parseFloat(p.get("lon")));
        zone.put("lat", Float.parseFloat(p.get("lat")));
        zone.put("radius", radius);
        zone.put("address", p.get("address"));
        zone.put("status", Integer.parseInt(p.get("status")));
        zone.put("starttime", p.get("starttime"));
        zone.put("endedtime", p.get("endedtime"));
        zone.put("week", p.get("week"));
        Map<String, Object> r = PlatformServer.ok();
        if (!zone.containsKey("id")) {
            zone.put("id", String.format("%024x", ++lastId));
            zones(p.get("imei")).add(zone);
            r.put("id", zone.get("id"));
        }
        return r;
    }
}
