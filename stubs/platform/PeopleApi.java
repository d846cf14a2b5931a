/*
 * Stand-in endpoints of a watch's people and data (the watch-people calls of deviceinfo's
 * JokeNetApi): each watch's address book (its family members, i.e. the accounts bound to it with
 * the admin first, and its other contacts), SOS numbers, video-call list removal, the family group's
 * invite token and dissolution, each account's profile and cancellation, and each watch's data
 * (name, phone, head image, the child's profile). Everything changes only by what the app sends.
 */
package platform;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

public class PeopleApi {
    private static final Map<PlatformServer, PeopleApi> APIS = new WeakHashMap<>();
    /** Slots of a watch's SOS numbers. */
    private static final int SOS_SLOTS = 3;
    /** Most contacts a watch keeps. */
    private static final int MAX_CONTACTS = 50;
    /** Fields of a watch's data the app may change (besides the head image). */
    private static final List<String> DEVICE_FIELDS = Arrays.asList("name", "phone", "sex", "birthday", "height",
            "weight", "my_phone", "relationship", "relationship_image_id");

    /** Contacts (type 2) of each watch by IMEI, each as the JSON object the app reads. */
    public final Map<String, List<Map<String, Object>>> contacts = new HashMap<>();
    /** A family member's own entry in a watch's book (name, phone, relation), by IMEI + "/" + openid. */
    public final Map<String, Map<String, Object>> relations = new HashMap<>();
    /** SOS numbers of each watch by IMEI. */
    public final Map<String, List<Map<String, Object>>> sos = new HashMap<>();
    /** Invite token of each family group by group id. */
    public final Map<String, String> inviteTokens = new HashMap<>();
    /** Head image of each account by openid. */
    public final Map<String, String> avatars = new HashMap<>();
    /** Uploaded images by name. */
    private final Map<String, byte[]> files = new HashMap<>();

    private final PlatformServer server;
    private long lastId;

    private PeopleApi(PlatformServer server) {
        this.server = server;
    }

    public static synchronized PeopleApi of(PlatformServer server) {
        return APIS.get(server);
    }

    static synchronized void register(PlatformServer s) {
        final PeopleApi api = new PeopleApi(s);
        APIS.put(s, api);
        s.get("getway/devices/{imei}/contact", api::book);
        s.post("getway/devices/{imei}/contact", api::addContact);
        s.patch("getway/devices/{imei}/contact", api::alterContact);
        s.delete("getway/devices/{imei}/mancontact_class", api::deleteContacts);
        s.post("getway/devices/{imei}/mancontact_class", api::addContacts);
        s.get("{vendor}/devices/{imei}/sos", api::sos);
        s.patch("{vendor}/devices/{imei}/sos", api::alterSos);
        s.delete("getway/devices/{imei}/video_user_list", api::removeVideoUsers);
        s.get("getway/chatGroups/{groupid}/inviteToken", api::inviteToken);
        s.delete("getway/chatGroups/{groupid}", api::dissolve);
        s.post("getway/accounts/cancellation", api::cancel);
        s.patch("getway/devices/{imei}", api::alterDevice);
        s.get("files/people/{name}", p -> api.files.get(p.get("name")));
    }

    /** The signed-in account if it is bound to the watch. */
    private PlatformServer.Account member(Map<String, String> p, String imei) {
        PlatformServer.Account a = server.signedIn(unquoted(p));
        return a != null && a.bound(imei) ? a : null;
    }

    /** Multipart text parts sent as Gson-converted Strings arrive quoted: their plain values. */
    private static Map<String, String> unquoted(Map<String, String> p) {
        Map<String, String> plain = new HashMap<>();
        for (Map.Entry<String, String> e : p.entrySet()) {
            String v = e.getValue();
            plain.put(e.getKey(), v != null && v.length() > 1 && v.startsWith("\"") && v.endsWith("\"") ? v.substring(1, v.length() - 1) : v);
        }
        return plain;
    }

    private List<Map<String, Object>> contactsOf(String imei) {
        List<Map<String, Object>> list = contacts.get(imei);
        if (list == null) {
            list = new ArrayList<>();
            contacts.put(imei, list);
        }
        return list;
    }

    private Map<String, Object> contact(String imei, String id) {
        for (Map<String, Object> c : contactsOf(imei)) {
            if (c.get("id").equals(id)) {
                return c;
            }
        }
        return null;
    }

    /** The family members (admin first) and the contacts of a watch. */
    private Object book(Map<String, String> p) {
        String imei = p.get("imei");
        if (member(p, imei) == null) {
            return PlatformServer.fail(403, "watch not bound to this account");
        }
        List<Map<String, Object>> book = new ArrayList<>();
        for (boolean admins : new boolean[]{true, false}) {
            for (PlatformServer.Account a : server.accounts.values()) {
                if (admins ? a.owned.contains(imei) : a.groups.contains(imei)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", a.openid);
                    m.put("openid", a.openid);
                    m.put("name", a.name);
                    m.put("phone", a.phone);
                    m.put("avator", avatars.get(a.openid));
                    m.put("type", 1);
                    m.put("identity", admins ? "admin" : "member");
                    m.put("relationship_image_id", "");
                    Map<String, Object> own = relations.get(imei + "/" + a.openid);
                    if (own != null) {
                        m.putAll(own);
                    }
                    book.add(m);
                }
            }
        }
        book.addAll(contactsOf(imei));
        Map<String, Object> r = PlatformServer.ok();
        r.put("whiteContacts", book);
        return r;
    }

    private Object add(String imei, String name, String phone, String relation) {
        if (name == null || name.isEmpty() || phone == null || phone.isEmpty()) {
            return PlatformServer.fail(400, "name and phone are required");
        }
        if (contactsOf(imei).size() >= MAX_CONTACTS) {
            return PlatformServer.fail(4010, "too many contacts");
        }
        for (Map<String, Object> c : contactsOf(imei)) {
            if (phone.equals(c.get("phone"))) {
                return PlatformServer.fail(600, "this number is already saved");
            }
        }
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", String.valueOf(++lastId));
        c.put("openid", "");
        c.put("name", name);
        c.put("phone", phone);
        c.put("avator", null);
        c.put("type", 2);
        c.put("identity", "");
        c.put("relationship_image_id", relation == null ? "" : relation);
        c.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        contactsOf(imei).add(c);
        return PlatformServer.ok();
    }

    private Object addContact(Map<String, String> p) {
        String imei = p.get("imei");
        if (member(p, imei) == null) {
            return PlatformServer.fail(403, "watch not bound to this account");
        }
        return add(imei, p.get("name"), p.get("phone"), p.get("relationship_image_id"));
    }

    /** contact_arry: a JSON array of {name, phone}; numbers already saved are left out. */
    @SuppressWarnings("unchecked")
    private Object addContacts(Map<String, String> p) {
        String imei = p.get("imei");
        if (member(p, imei) == null) {
            return PlatformServer.fail(403, "watch not bound to this account");
        }
        List<Map<String, String>> list = new Gson().fromJson(p.get("contact_arry"), List.class);
        for (Map<String, String> c : list) {
            Object answer = add(imei, c.get("name"), c.get("phone"), "");
            if (((Map<String, Object>) answer).get("code").equals(4010)) {
                return answer;
            }
        }
        return PlatformServer.ok();
    }

    /**
     * Edits a contact or a family member's entry (the admin, or the member itself), or with transfer=1
     * makes the member named by id the admin (only the admin may).
     */
    private Object alterContact(Map<String, String> raw) {
        Map<String, String> p = unquoted(raw);
        String imei = p.get("imei");
        PlatformServer.Account a = member(p, imei);
        if (a == null) {
            return PlatformServer.fail(403, "watch not bound to this account");
        }
        String id = p.get("id");
        PlatformServer.Account target = server.accounts.get(id);
        if ("1".equals(p.get("transfer"))) {
            if (!a.owned.contains(imei) || target == null || !target.groups.contains(imei)) {
                return PlatformServer.fail(405, "only the administrator can hand over to a family member");
            }
            a.owned.remove(imei);
            a.groups.add(imei);
            target.groups.remove(imei);
            target.owned.add(imei);
            return PlatformServer.ok();
        }
        Map<String, Object> entry = contact(imei, id);
        if (entry == null && target != null && target.bound(imei)) {
            if (target != a && !a.owned.contains(imei)) {
                return PlatformServer.fail(403, "only the administrator can change another member");
            }
            entry = relations.get(imei + "/" + id);
            if (entry == null) {
                entry = new LinkedHashMap<>();
                relations.put(imei + "/" + id, entry);
            }
        }
        if (entry == null) {
            return PlatformServer.fail(404, "no such contact");
        }
        for (String key : new String[]{"name", "phone", "relationship_image_id"}) {
            if (p.get(key) != null) {
                entry.put(key, p.get(key));
            }
        }
        Map<String, Object> r = PlatformServer.ok();
        r.put("avator", entry.get("avator"));
        return r;
    }

    /** ContactIds: a JSON array of ids; a family member's id (only the admin may) unbinds that member. */
    @SuppressWarnings("unchecked")
    private Object deleteContacts(Map<String, String> p) {
        String imei = p.get("imei");
        PlatformServer.Account a = member(p, imei);
        if (a == null) {
            return PlatformServer.fail(403, "watch not bound to this account");
        }
        List<String> ids = new Gson().fromJson(p.get("ContactIds"), List.class);
        for (String id : ids) {
            PlatformServer.Account target = server.accounts.get(id);
            if (target != null && target.groups.contains(imei)) {
                if (!a.owned.contains(imei)) {
                    return PlatformServer.fail(403, "only the administrator can remove a member");
                }
                target.groups.remove(imei);
            } else if (contact(imei, id) == null) {
                return PlatformServer.fail(404, "no such contact");
            }
            contactsOf(imei).remove(contact(imei, id));
        }
        return PlatformServer.ok();
    }

    private List<Map<String, Object>> sosOf(String imei) {
        List<Map<String, Object>> list = sos.get(imei);
        if (list == null) {
            list = new ArrayList<>();
            for (int i = 1; i <= SOS_SLOTS; i++) {
                Map<String, Object> slot = new LinkedHashMap<>();
                slot.put("id", imei + "-" + i);
                slot.put("phone", "");
                list.add(slot);
            }
            sos.put(imei, list);
        }
        return list;
    }

    private Object sos(Map<String, String> p) {
        if (member(p, p.get("imei")) == null) {
            return PlatformServer.fail(403, "watch not bound to this account");
        }
        Map<String, Object> r = PlatformServer.ok();
        r.put("sos", sosOf(p.get("imei")));
        return r;
    }

    /** ids and phones: JSON arrays of the same length; a phone is empty or has 3 to 15 characters. */
    @SuppressWarnings("unchecked")
    private Object alterSos(Map<String, String> p) {
        String imei = p.get("imei");
        if (member(p, imei) == null) {
            return PlatformServer.fail(403, "watch not bound to this account");
        }
        List<String> ids = new Gson().fromJson(p.get("ids"), List.class);
        List<String> phones = new Gson().fromJson(p.get("phones"), List.class);
        if (ids == null || phones == null || ids.size() != phones.size()) {
            return PlatformServer.fail(400, "ids and phones do not match");
        }
        for (String phone : phones) {
            if (!phone.isEmpty() && (phone.length() < 3 || phone.length() > 15)) {
                return PlatformServer.fail(400, "not a phone number: " + phone);
            }
        }
        for (int i = 0; i < ids.size(); i++) {
            for (Map<String, Object> slot : sosOf(imei)) {
                if (slot.get("id").equals(ids.get(i))) {
                    slot.put("phone", phones.get(i));
                }
            }
        }
        return PlatformServer.ok();
    }

    /** openids: a JSON array of the accounts to take off the watch's video-call list (MineApi keeps it). */
    @SuppressWarnings("unchecked")
    private Object removeVideoUsers(Map<String, String> p) {
        if (member(p, p.get("imei")) == null) {
            return PlatformServer.fail(403, "watch not bound to this account");
        }
        List<String> users = MineApi.of(server).videoUsers.get(p.get("imei"));
        if (users != null) {
            users.removeAll(new Gson().fromJson(p.get("openids"), List.class));
        }
        return PlatformServer.ok();
    }

    private String watchOfGroup(String groupid) {
        for (Map<String, Object> d : server.devices.values()) {
            if (d.get("groupid").equals(groupid)) {
                return (String) d.get("imei");
            }
        }
        return null;
    }

    /** The group's invite token (one per group, made on first ask) and the address it joins at. */
    private Object inviteToken(Map<String, String> p) {
        String groupid = p.get("groupid");
        String imei = watchOfGroup(groupid);
        if (imei == null || member(p, imei) == null) {
            return PlatformServer.fail(403, "not a member of this family group");
        }
        if (!inviteTokens.containsKey(groupid)) {
            inviteTokens.put(groupid, UUID.randomUUID().toString().replace("-", "").substring(0, 8));
        }
        Map<String, Object> r = PlatformServer.ok();
        r.put("inviteToken", inviteTokens.get(groupid));
        r.put("baseURL", server.url() + "getway/invite");
        return r;
    }

    /** Only the admin dissolves a group: its watch is unbound from every account. */
    private Object dissolve(Map<String, String> p) {
        String imei = watchOfGroup(p.get("groupid"));
        PlatformServer.Account a = imei == null ? null : member(p, imei);
        if (a == null || !a.owned.contains(imei)) {
            return PlatformServer.fail(403, "only the administrator can dissolve the family group");
        }
        for (PlatformServer.Account any : server.accounts.values()) {
            any.owned.remove(imei);
            any.groups.remove(imei);
        }
        return PlatformServer.ok();
    }

    /** Cancels the account: it is gone, and each watch it administers passes to a member, if any. */
    private Object cancel(Map<String, String> p) {
        PlatformServer.Account a = server.signedIn(p);
        if (a == null) {
            return PlatformServer.fail(401, "token invalid");
        }
        for (String imei : a.owned) {
            for (PlatformServer.Account other : server.accounts.values()) {
                if (other.groups.remove(imei)) {
                    other.owned.add(imei);
                    break;
                }
            }
        }
        server.accounts.remove(a.openid);
        return PlatformServer.ok();
    }

    /** Keeps an uploaded image and gives the address it is served at. */
    private String keep(String bytes) {
        String name = UUID.randomUUID().toString().replace("-", "") + ".jpg";
        files.put(name, bytes.getBytes(StandardCharsets.ISO_8859_1));
        return server.url() + "files/people/" + name;
    }

    /** The watch's data (name, phone, the child's profile) and head image ("image"), as sent. */
    private Object alterDevice(Map<String, String> raw) {
        Map<String, String> p = unquoted(raw);
        String imei = p.get("imei");
        if (member(p, imei) == null) {
            return PlatformServer.fail(403, "watch not bound to this account");
        }
        Map<String, Object> device = server.devices.get(imei);
        for (String key : DEVICE_FIELDS) {
            if (p.get(key) != null) {
                device.put(key, p.get(key));
            }
        }
        if (p.get("relationship_image_id") != null) {
            device.put("relationship_image", p.get("relationship_image_id"));
        }
        if (p.get("image") != null) {
            device.put("avator", keep(p.get("image")));
        }
        Map<String, Object> r = PlatformServer.ok();
        r.putAll(device);
        return r;
    }

    /** The account's own profile: name, phone and head image ("image"), as sent. */
    Object updateProfile(Map<String, String> raw) {
        Map<String, String> p = unquoted(raw);
        PlatformServer.Account a = server.signedIn(p);
        if (a == null) {
            return PlatformServer.fail(401, "token invalid");
        }
        if (p.get("name") != null) {
            a.name = p.get("name");
        }
        if (p.get("phone") != null) {
            for (PlatformServer.Account other : server.accounts.values()) {
                if (other != a && p.get("phone").equals(other.phone)) {
                    return PlatformServer.fail(409, "the phone number belongs to another account");
                }
            }
            a.phone = p.get("phone");
        }
        if (p.get("image") != null) {
            avatars.put(a.openid, keep(p.get("image")));
        }
        Map<String, Object> r = PlatformServer.ok();
        r.put("avator", avatars.get(a.openid));
        return r;
    }
}
