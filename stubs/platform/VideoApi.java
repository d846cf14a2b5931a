/*
 * Stand-in endpoints of video calls between the family and a watch: who may video-call each watch
 * (every family member, with the allow-list that MineApi and PeopleApi change), the video session
 * a call runs in (opened when the phone asks to call, or by watchCalls() when the watch calls an
 * account), its configuration for the video SDK, its end and its recorded durations. The video
 * SDK's key is what the account profile hands the app.
 */
package platform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

public class VideoApi {
    private static final Map<PlatformServer, VideoApi> APIS = new WeakHashMap<>();
    /** The video SDK key the profile gives (the SDK stand-in accepts any). */
    public static final String APP_KEY = "platform-video-key";
    /** Longest call and longest wait for an answer, in seconds. */
    public int limitTime = 300;
    public int waitTime = 60;

    /** The open session of each watch by IMEI: video_id, openid (the family member) and imei. */
    public final Map<String, Map<String, Object>> sessions = new HashMap<>();
    /** Recorded calls as sent: imei, openid, video_id, duration, wait_duration. */
    public final List<Map<String, String>> records = new ArrayList<>();

    private final PlatformServer server;

    private VideoApi(PlatformServer server) {
        this.server = server;
    }

    public static synchronized VideoApi of(PlatformServer server) {
        return APIS.get(server);
    }

    static synchronized void register(PlatformServer s) {
        final VideoApi api = new VideoApi(s);
        APIS.put(s, api);
        s.get("getway/accounts/{imei}/video", api::video);
        s.delete("getway/accounts/{imei}/video", api::hangUp);
        s.post("getway/accounts/{imei}/video", api::record);
        s.get("getway/devices/{imei}/video_user_list", api::family);
    }

    /** The signed-in account if it is bound to the watch. */
    private PlatformServer.Account member(Map<String, String> p) {
        PlatformServer.Account a = server.signedIn(p);
        String imei = p.get("imei");
        return a != null && a.bound(imei) ? a : null;
    }

    /** The watch starts a call to the account: its session, as the watch's own request opens it. */
    public synchronized Map<String, Object> watchCalls(String imei, String openid) {
        Map<String, Object> session = new LinkedHashMap<>();
        session.put("imei", imei);
        session.put("openid", openid);
        session.put("video_id", UUID.randomUUID().toString().replace("-", ""));
        sessions.put(imei, session);
        return session;
    }

    /** type "getInfo": the watch's open session for the SDK; else the phone asks to call the watch. */
    private synchronized Object video(Map<String, String> p) {
        PlatformServer.Account a = member(p);
        if (a == null) {
            return PlatformServer.fail(403, "watch not bound to this account");
        }
        String imei = p.get("imei");
        if (!"getInfo".equals(p.get("type"))) {
            Object support = server.devices.get(imei).get("support_video");
            if (support == null || ((Number) support).intValue() == 0) {
                return PlatformServer.fail(403, "this watch has no video calls");
            }
            List<String> allowed = MineApi.of(server).videoUsers.get(imei);
            if (allowed == null || !allowed.contains(a.openid)) {
                return PlatformServer.fail(403, "not allowed to video-call this watch");
            }
            watchCalls(imei, a.openid);
            return PlatformServer.ok();
        }
        Map<String, Object> session = sessions.get(imei);
        if (session == null || !a.openid.equals(session.get("openid"))) {
            return PlatformServer.fail(404, "no video call with this watch");
        }
        Map<String, Object> r = PlatformServer.ok();
        r.put("imei", imei);
        r.put("platform", "ASR");
        r.put("distinguishability_width", 240);
        r.put("distinguishability_heiger", 320);
        r.put("watch_distinguishability_width", 240);
        r.put("watch_distinguishability_heiger", 320);
        r.put("video_id", session.get("video_id"));
        r.put("limit_time", limitTime);
        r.put("wait_time", waitTime);
        r.put("username", a.openid);
        r.put("deviceUserName", "imei-" + imei);
        r.put("password", "");
        return r;
    }

    private synchronized Object hangUp(Map<String, String> p) {
        if (member(p) == null) {
            return PlatformServer.fail(403, "watch not bound to this account");
        }
        Map<String, Object> session = sessions.get(p.get("imei"));
        if (session == null || !session.get("video_id").equals(p.get("video_id"))) {
            return PlatformServer.fail(404, "no such video call");
        }
        sessions.remove(p.get("imei"));
        return PlatformServer.ok();
    }

    private synchronized Object record(Map<String, String> p) {
        if (member(p) == null) {
            return PlatformServer.fail(403, "watch not bound to this account");
        }
        Map<String, String> r = new LinkedHashMap<>();
        for (String key : new String[]{"imei", "openid", "video_id", "duration", "wait_duration"}) {
            r.put(key, p.get(key));
        }
        records.add(r);
        Map<String, Object> session = sessions.get(p.get("imei"));
        if (session != null && session.get("video_id").equals(p.get("video_id"))) {
            sessions.remove(p.get("imei"));
        }
        return PlatformServer.ok();
    }

    /** The allowed members (uuidList) and the whole family (familyList), each with its relation. */
    private synchronized Object family(Map<String, String> p) {
        if (member(p) == null) {
            return PlatformServer.fail(403, "watch not bound to this account");
        }
        String imei = p.get("imei");
        List<String> allowed = MineApi.of(server).videoUsers.get(imei);
        List<Map<String, Object>> uuidList = new ArrayList<>();
        List<Map<String, Object>> familyList = new ArrayList<>();
        for (PlatformServer.Account a : server.accounts.values()) {
            if (a.bound(imei)) {
                Map<String, Object> relation = PeopleApi.of(server).relations.get(imei + "/" + a.openid);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("uuid", a.openid);
                m.put("relationship", relation == null ? a.name : relation.get("name"));
                Object image = relation == null ? null : relation.get("relationship_image_id");
                m.put("relationship_image_id", image == null || "".equals(image) ? 9 : Integer.parseInt(image.toString()));
                m.put("phone", a.phone);
                familyList.add(m);
                if (allowed != null && allowed.contains(a.openid)) {
                    uuidList.add(m);
                }
            }
        }
        Map<String, Object> r = PlatformServer.ok();
        r.put("uuidList", uuidList);
        r.put("familyList", familyList);
        return r;
    }
}
