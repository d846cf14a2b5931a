/*
 * Stand-in endpoints of the main screen and the home tab (the app's HomeNetApi and the "more
 * services" calls of JokeNetApi): a watch's chat group with its members and the messages the
 * account has not answered yet, binding a phone to an account, the commands and settings sent to a
 * watch (kept in the watch's object, so the watch's profile answers them back), unbinding a watch,
 * and the plain web pages of the activities and lesson tabs.
 */
package platform;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HomeApi {
    /** The settings a watch keeps (0 until set, as on a new watch). */
    private static final List<String> SETTINGS = Arrays.asList("opRejectStrangeCall", "opSettingVolume", "opLocationMode", "opDialSwitch");
    /** The commands a watch carries out (the field sent names the command); each is kept as last sent. */
    private static final List<String> COMMANDS = Arrays.asList("opFind", "opPowerOff", "opReset", "opMonitor", "opMonitorPhone",
            "opPhoto", "opLocking");
    private static final String[] PAGES = {"tx_activity/index_search.html", "tx_activity/search.html",
            "tx_activity/search_title.html", "tx_activity/city.html", "lesson/"};

    private final PlatformServer server;

    private HomeApi(PlatformServer server) {
        this.server = server;
    }

    static void register(PlatformServer s) {
        final HomeApi api = new HomeApi(s);
        s.get("getway/chatGroups/{groupid}", api::chatGroup);
        s.post("getway/accounts/{openid}/apply_bind_phone", api::bindPhone);
        s.post("{vendor}/devices/{imei}/operation", api::operation);
        s.delete("getway/accounts/{openid}/related-device", api::unbind);
        for (final String page : PAGES) {
            s.get(page, p -> page(page));
        }
    }

    private boolean relates(PlatformServer.Account a, String imei) {
        return a.bound(imei);
    }

    /**
     * The group's members (the accounts that own or share its watch, type 1, and the watch itself,
     * type 2) and how many messages others sent after the account's own last one.
     */
    private Object chatGroup(Map<String, String> p) {
        PlatformServer.Account a = server.signedIn(p);
        String groupid = p.get("groupid");
        Map<String, Object> watch = null;
        for (Map<String, Object> d : server.devices.values()) {
            if (groupid.equals(d.get("groupid")) && a != null && relates(a, (String) d.get("imei"))) {
                watch = d;
            }
        }
        if (watch == null) {
            return PlatformServer.fail(401, "token invalid");
        }
        List<Map<String, Object>> members = new ArrayList<>();
        for (PlatformServer.Account member : server.accounts.values()) {
            if (relates(member, (String) watch.get("imei"))) {
                members.add(member(member.openid, groupid, member.name, member.phone, 1));
            }
        }
        members.add(member((String) watch.get("imei"), groupid, (String) watch.get("name"), (String) watch.get("phone"), 2));
        int unread = 0;
        ChatApi chat = ChatApi.of(server);
        List<Map<String, Object>> messages = chat == null ? null : chat.groups.get(groupid);
        for (Map<String, Object> m : messages == null ? new ArrayList<Map<String, Object>>() : messages) {
            unread = a.openid.equals(m.get("senderID")) ? 0 : unread + 1;
        }
        Map<String, Object> r = PlatformServer.ok();
        r.put("groupid", groupid);
        r.put("msgNum", unread);
        r.put("members", members);
        return r;
    }

    private static Map<String, Object> member(String openid, String groupid, String name, String phone, int type) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("openid", openid);
        m.put("groupid", groupid);
        m.put("name", name);
        m.put("phone", phone);
        m.put("avator", "");
        m.put("type", type);
        return m;
    }

    /** A signed-in account (one signed in with WeChat or QQ has no phone yet) gets a phone number no other account has. */
    private Object bindPhone(Map<String, String> p) {
        PlatformServer.Account a = server.signedIn(p);
        if (a == null) {
            return PlatformServer.fail(401, "token invalid");
        }
        String phone = p.get("phone");
        if (phone == null || !phone.matches("\\d{11}")) {
            return PlatformServer.fail(400, "not a phone number");
        }
        for (PlatformServer.Account other : server.accounts.values()) {
            if (other != a && phone.equals(other.phone)) {
                return PlatformServer.fail(409, "the phone number belongs to another account");
            }
        }
        a.phone = phone;
        return PlatformServer.ok();
    }

    /**
     * A setting or command sent to a watch of the account. A factory reset (opReset) puts the
     * settings back and unbinds the watch from every account.
     */
    private Object operation(Map<String, String> p) {
        PlatformServer.Account a = server.signedIn(p);
        String imei = p.get("imei");
        Map<String, Object> device = server.devices.get(imei);
        if (a == null) {
            return PlatformServer.fail(401, "token invalid");
        }
        if (device == null || !relates(a, imei)) {
            return PlatformServer.fail(403, "watch not bound to this account");
        }
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (SETTINGS.contains(e.getKey())) {
                device.put(e.getKey(), Integer.parseInt(e.getValue()));
            } else if (COMMANDS.contains(e.getKey())) {
                device.put(e.getKey(), e.getValue());
            }
        }
        SettingsApi.of(server).operation(imei, p);
        if (p.containsKey("opReset")) {
            device.keySet().removeAll(SETTINGS);
            for (PlatformServer.Account any : server.accounts.values()) {
                any.owned.remove(imei);
                any.groups.remove(imei);
            }
        }
        return PlatformServer.ok();
    }

    /** Unbinds a watch from the account; its owner (administrator) unbinds it from everyone. */
    private Object unbind(Map<String, String> p) {
        PlatformServer.Account a = server.signedIn(p);
        String imei = p.get("imei");
        if (a == null) {
            return PlatformServer.fail(401, "token invalid");
        }
        if (!relates(a, imei)) {
            return PlatformServer.fail(403, "watch not bound to this account");
        }
        if (a.owned.contains(imei)) {
            for (PlatformServer.Account any : server.accounts.values()) {
                any.groups.remove(imei);
            }
        }
        a.owned.remove(imei);
        a.groups.remove(imei);
        return PlatformServer.ok();
    }

    /**
     * A plain page of the activities or lesson tab. Its script asks the app for the phone's city
     * (window.android.getLocation) and shows it when the app calls setLocation(city).
     */
    private static byte[] page(String path) {
        String title = path.startsWith("lesson") ? "Lessons" : path.substring(path.indexOf('/') + 1, path.indexOf('.'));
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + "<h1>" + title + "</h1><p id=\"city\"></p>"
                + "<a href=\"search.html\">search</a> <a href=\"city.html\">city</a>"
                + "<script>function setLocation(city){document.getElementById('city').textContent=city;}"
                + "if(window.android){window.android.getLocation();}</script></body></html>").getBytes(StandardCharsets.UTF_8);
    }
}
