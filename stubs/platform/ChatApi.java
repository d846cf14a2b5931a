/*
 * Stand-in endpoints of the family group chat (the app's ChatNetApi): each watch's chat group keeps
 * its messages in memory (text, and uploaded voice and image files it serves back by URL), pushes
 * each new one to the group's topic, pages them as the app asks (newest first, by id), and forgets
 * an account's history up to where it deleted it.
 */
package platform;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class ChatApi {
    private static final Map<PlatformServer, ChatApi> APIS = new WeakHashMap<>();

    /** Messages by group id, oldest first, each as the JSON object the app reads. */
    public final Map<String, List<Map<String, Object>>> groups = new HashMap<>();
    /** Uploaded files by name. */
    public final Map<String, byte[]> files = new HashMap<>();
    /** "groupid/openid" to the last message id that account deleted from its history. */
    private final Map<String, String> cleared = new HashMap<>();
    /** While set, messages sent are lost on the way: the connection drops unanswered. */
    public volatile boolean unreachable;
    private final PlatformServer server;
    private long lastId;

    private ChatApi(PlatformServer server) {
        this.server = server;
    }

    public static synchronized ChatApi of(PlatformServer server) {
        return APIS.get(server);
    }

    static synchronized void register(final PlatformServer s) {
        final ChatApi chat = new ChatApi(s);
        APIS.put(s, chat);
        s.get("getway/chatGroups/{groupid}/message", chat::page);
        s.post("getway/chatGroups/{groupid}/message", chat::send);
        s.delete("getway/chatGroups/{groupid}/message", chat::clear);
        s.get("files/chat/{name}", p -> chat.files.get(p.get("name")));
    }

    /**
     * Stores a message in the group, as a member (an app account, senderType "1", or a watch, "2")
     * sends it, and pushes the news to the group's topic.
     */
    public synchronized Map<String, Object> add(String groupid, String senderID, String senderType, int type,
                                                String content, float duration, double timestamp) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.format("%024x", ++lastId));
        m.put("senderID", senderID);
        m.put("senderType", senderType);
        m.put("type", type);
        m.put("content", content);
        m.put("duration", duration);
        m.put("timestamp", timestamp);
        m.put("online", 0);
        List<Map<String, Object>> list = groups.get(groupid);
        if (list == null) {
            list = new ArrayList<>();
            groups.put(groupid, list);
        }
        list.add(m);
        Map<String, Object> push = new LinkedHashMap<>();
        push.put("type", "chatMessage");
        push.put("groupid", groupid);
        server.push("group/" + groupid, push);
        return m;
    }

    /** Whether the account owns or shares the watch whose chat group this is. */
    private boolean member(PlatformServer.Account a, String groupid) {
        List<String> imeis = new ArrayList<>(a.owned);
        imeis.addAll(a.groups);
        for (String imei : imeis) {
            Map<String, Object> d = server.devices.get(imei);
            if (d != null && groupid.equals(d.get("groupid"))) {
                return true;
            }
        }
        return false;
    }

    private Object page(Map<String, String> p) {
        PlatformServer.Account a = server.signedIn(p);
        if (a == null || !member(a, p.get("groupid"))) {
            return PlatformServer.fail(401, "token invalid");
        }
        String from = cleared.get(p.get("groupid") + "/" + a.openid);
        String gt = null, lt = null;
        if (p.get("query") != null) {
            Map<?, ?> id = (Map<?, ?>) new Gson().fromJson(p.get("query"), Map.class).get("_id");
            gt = id == null ? null : (String) id.get("$gt");
            lt = id == null ? null : (String) id.get("$lt");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> m : groups.containsKey(p.get("groupid")) ? groups.get(p.get("groupid")) : new ArrayList<Map<String, Object>>()) {
            String id = (String) m.get("id");
            if ((from == null || id.compareTo(from) > 0) && (gt == null || id.compareTo(gt) > 0) && (lt == null || id.compareTo(lt) < 0)) {
                list.add(m);
            }
        }
        List<Map<String, Object>> page = new ArrayList<>();
        int num = Integer.parseInt(p.get("num"));
        int skip = Integer.parseInt(p.get("page")) * num;
        boolean newestFirst = "-1".equals(p.get("sort"));
        for (int i = skip; i < list.size() && page.size() < num; i++) {
            page.add(list.get(newestFirst ? list.size() - 1 - i : i));
        }
        Map<String, Object> r = PlatformServer.ok();
        r.put("messages", page);
        return r;
    }

    private Object send(Map<String, String> p) {
        if (unreachable) {
            throw new IllegalStateException("unreachable");
        }
        PlatformServer.Account a = server.signedIn(p);
        if (a == null || !member(a, p.get("groupid"))) {
            return PlatformServer.fail(401, "token invalid");
        }
        int type = Integer.parseInt(p.get("type"));
        String content = p.get("content");
        if (content == null || content.isEmpty()) {
            return PlatformServer.fail(1, "content is empty");
        }
        float duration = p.get("duration") == null ? 0 : Float.parseFloat(p.get("duration"));
        String file = null;
        if (type != 1) {
            // Voice and pictures arrive as a file; the message carries its URL.
            file = String.format("%024x", lastId + 1) + (type == 3 ? ".amr" : ".jpg");
            files.put(file, content.getBytes(StandardCharsets.ISO_8859_1));
            content = server.url() + "files/chat/" + file;
        }
        Map<String, Object> m = add(p.get("groupid"), a.openid, "1", type, content, duration, System.currentTimeMillis() / 1000.0);
        Map<String, Object> r = PlatformServer.ok();
        r.put("id", m.get("id"));
        r.put("content", m.get("content"));
        return r;
    }

    /** Deletes the account's history up to the given message, or, for an unknown id, up to the given time (seconds). */
    private Object clear(Map<String, String> p) {
        PlatformServer.Account a = server.signedIn(p);
        if (a == null || !member(a, p.get("groupid"))) {
            return PlatformServer.fail(401, "token invalid");
        }
        String upTo = null;
        double time = Double.parseDouble(p.get("deletetime"));
        for (Map<String, Object> m : groups.containsKey(p.get("groupid")) ? groups.get(p.get("groupid")) : new ArrayList<Map<String, Object>>()) {
            if (m.get("id").equals(p.get("deletemsgid"))) {
                upTo = (String) m.get("id");
                break;
            }
            if ((Double) m.get("timestamp") <= time) {
                upTo = (String) m.get("id");
            }
        }
        if (upTo != null) {
            cleared.put(p.get("groupid") + "/" + a.openid, upTo);
        }
        return PlatformServer.ok();
    }
}
