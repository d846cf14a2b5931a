/*
 * Stand-in endpoints of binding a watch (the add-device and watch-data calls of the app's two
 * JokeNetApis): whether a scanned watch has an administrator, a watch's details, binding it (the
 * first account to bind a watch becomes its administrator), applying to its administrator to join
 * its family group (kept as the administrator's follow record through MineApi.apply, which also
 * pushes it). Watches live in PlatformServer.devices, who owns (administers) or shares them in the
 * accounts' owned/groups; changing a watch's data later is PeopleApi's.
 */
package platform;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BindApi {
    /** The watch's data the app may send when it binds the watch (besides the head image), as PeopleApi keeps it. */
    private static final List<String> FIELDS = Arrays.asList("name", "phone", "sex", "birthday", "height", "weight",
            "my_phone", "relationship", "relationship_image_id");

    private final PlatformServer server;
    /** Head images sent for watches, by IMEI. */
    private final Map<String, byte[]> avatars = new HashMap<>();

    private BindApi(PlatformServer server) {
        this.server = server;
    }

    static void register(PlatformServer s) {
        final BindApi api = new BindApi(s);
        s.post("getway/accounts/{openid}/after", api::binding);
        s.get("getway/devices/{imei}", api::device);
        s.post("getway/accounts/{openid}/related-device", api::bind);
        s.post("getway/accounts/{openid}/apply_bind", api::apply);
        s.get("files/avatar/{imei}", p -> api.avatars.get(p.get("imei")));
    }

    /** The administrator of the watch: the account that owns it, or null. */
    private PlatformServer.Account admin(String imei) {
        for (PlatformServer.Account a : server.accounts.values()) {
            if (a.owned.contains(imei)) {
                return a;
            }
        }
        return null;
    }

    private static boolean relates(PlatformServer.Account a, String imei) {
        return a != null && a.bound(imei);
    }

    /** binded_status "1" (with the administrator) when another account administers a watch the asking one has not. */
    private Object binding(Map<String, String> p) {
        String imei = p.get("imei");
        if (!server.devices.containsKey(imei)) {
            return PlatformServer.fail(404, "no watch with this IMEI");
        }
        PlatformServer.Account admin = admin(imei);
        boolean other = admin != null && !relates(server.accounts.get(p.get("openid")), imei);
        Map<String, Object> r = PlatformServer.ok();
        r.put("imei", imei);
        r.put("binded_status", other ? "1" : "0");
        if (other) {
            r.put("admin_phone", admin.phone);
            r.put("admin_openid", admin.openid);
        }
        return r;
    }

    /** The watch, how many accounts it has, and its family group. */
    private Object device(Map<String, String> p) {
        String imei = p.get("imei");
        Map<String, Object> d = server.devices.get(imei);
        if (d == null) {
            return PlatformServer.fail(404, "no watch with this IMEI");
        }
        int accounts = 0;
        for (PlatformServer.Account a : server.accounts.values()) {
            accounts += relates(a, imei) ? 1 : 0;
        }
        Map<String, Object> r = PlatformServer.ok();
        r.putAll(d);
        r.put("accountNum", accounts);
        r.put("chatGroupNum", 1);
        r.put("chatGroupList", Collections.singletonList(Collections.singletonMap("id", d.get("groupid"))));
        return r;
    }

    /** Binds the watch to the account, which becomes its administrator unless another account is. */
    private Object bind(Map<String, String> p) {
        PlatformServer.Account a = server.signedIn(p);
        if (a == null) {
            return PlatformServer.fail(401, "token invalid");
        }
        String imei = p.get("imei");
        Map<String, Object> d = server.devices.get(imei);
        if (d == null) {
            return PlatformServer.fail(404, "no watch with this IMEI");
        }
        PlatformServer.Account admin = admin(imei);
        if (admin != null && admin != a) {
            return PlatformServer.fail(403, "this watch has an administrator: apply to join its family group");
        }
        if (admin == null) {
            a.owned.add(imei);
        }
        update(d, p);
        Map<String, Object> r = PlatformServer.ok();
        r.put("imei", imei);
        r.put("groupid", d.get("groupid"));
        r.put("avator", d.get("avator"));
        return r;
    }

    /** The account's application to the watch's administrator (admin_openid) to join its family group. */
    private Object apply(Map<String, String> p) {
        PlatformServer.Account a = server.signedIn(p);
        if (a == null) {
            return PlatformServer.fail(401, "token invalid");
        }
        String imei = p.get("imei");
        PlatformServer.Account admin = server.devices.containsKey(imei) ? admin(imei) : null;
        if (admin == null || !admin.openid.equals(p.get("admin_openid"))) {
            return PlatformServer.fail(404, "this watch has no such administrator");
        }
        if (relates(a, imei)) {
            return PlatformServer.fail(409, "the watch is already bound to this account");
        }
        MineApi.of(server).apply(a, imei, p);
        return PlatformServer.ok();
    }

    private void update(Map<String, Object> device, Map<String, String> p) {
        for (String field : FIELDS) {
            if (p.get(field) != null) {
                device.put(field, p.get(field));
            }
        }
        if (p.get("image") != null) {
            String imei = (String) device.get("imei");
            avatars.put(imei, p.get("image").getBytes(StandardCharsets.ISO_8859_1));
            device.put("avator", server.url() + "files/avatar/" + imei);
        }
    }
}
