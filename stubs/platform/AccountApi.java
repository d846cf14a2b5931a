/*
 * Stand-in endpoints of the platform's accounts (the app's sign-in calls in JokeNetApi and MineNetApi):
 * register a phone account, log in with phone or watch IMEI and password, look up or create the
 * account of a WeChat/QQ identity (and unbinding WeChat), the profile (its WeChat notice status: 2
 * while the user does not follow the WeChat official account, else the setting from SettingsApi),
 * forgotten and changed password, the country-code list, and the plain agreement/help pages the web
 * screen opens. Accounts live in PlatformServer.accounts; a phone's country code and the IMEI and
 * WeChat/QQ identities are kept here.
 */
package platform;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class AccountApi {
    private static final Map<PlatformServer, AccountApi> APIS = new WeakHashMap<>();
    /** The countries the app can pick from: name and dial code. */
    private static final String[][] COUNTRIES = {
            {"中国", "86"}, {"Hong Kong", "852"}, {"Taiwan", "886"}, {"Singapore", "65"},
            {"United Kingdom", "44"}, {"United States", "1"}};
    private static final String[][] PAGES = {
            {"jy/mywear/download/zts3_useragreement.html", "User agreement"},
            {"jy/mywear/download/zts3pri_an.html", "Privacy policy"},
            {"getway/changjianwenti_tx", "Common questions"},
            {"getway/shiyongshuoming_tx", "How to use the watch"},
            {"getway/qrcode_tx", "Lost the QR code?"}};

    private final PlatformServer server;
    /** Dial code of each phone account, by openid. */
    private final Map<String, String> countryCodes = new HashMap<>();
    /** The account signed in with a watch's IMEI, by IMEI. */
    private final Map<String, String> imeiAccounts = new HashMap<>();
    /** The account of a WeChat ("2:id") or QQ ("1:id") identity. */
    private final Map<String, String> thirdParty = new HashMap<>();
    /**
     * Accounts whose user does not follow the WeChat official account. Following happens in WeChat,
     * outside the app, so the tests set it as WeChat would; the others count as following.
     */
    public final Set<String> notFollowing = new HashSet<>();

    private AccountApi(PlatformServer server) {
        this.server = server;
    }

    public static synchronized AccountApi of(PlatformServer server) {
        return APIS.get(server);
    }

    static synchronized void register(PlatformServer s) {
        final AccountApi api = new AccountApi(s);
        APIS.put(s, api);
        s.post("getway/accounts/register", api::register);
        s.post("getway/accounts/login", api::login);
        s.post("getway/accounts", api::signIn);
        s.get("getway/accounts/country", p -> {
            List<Map<String, String>> list = new ArrayList<>();
            for (String[] c : COUNTRIES) {
                Map<String, String> m = new LinkedHashMap<>();
                m.put("name", c[0]);
                m.put("code", c[1]);
                list.add(m);
            }
            Map<String, Object> r = PlatformServer.ok();
            r.put("data", list);
            return r;
        });
        s.get("getway/accounts/{openid}", api::profile);
        s.delete("getway/accounts/{openid}", api::unbindWechat);
        // With a new password it changes the password, else the profile (PeopleApi).
        s.patch("getway/accounts/{openid}", p -> p.containsKey("newPassword") ? api.changePassword(p) : PeopleApi.of(s).updateProfile(p));
        s.post("getway/accounts/resetPassword", api::resetPassword);
        for (final String[] page : PAGES) {
            s.get(page[0], p -> ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page[1]
                    + "</title></head><body><h1>" + page[1] + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, Object> signedInAnswer(PlatformServer.Account a) {
        Map<String, Object> r = PlatformServer.ok();
        r.put("openid", a.openid);
        r.put("accesstoken", a.accesstoken);
        return r;
    }

    /** The phone account of that number; a country code, where both sides have one, must match. */
    private PlatformServer.Account byPhone(String phone, String countryCode) {
        for (PlatformServer.Account a : server.accounts.values()) {
            String code = countryCodes.get(a.openid);
            if (phone != null && phone.equals(a.phone)
                    && (code == null || countryCode == null || code.equals(countryCode))) {
                return a;
            }
        }
        return null;
    }

    private Object register(Map<String, String> p) {
        String phone = p.get("phone");
        if (phone == null || phone.isEmpty() || p.get("password") == null || p.get("password").isEmpty()) {
            return PlatformServer.fail(400, "phone and password are required");
        }
        if (byPhone(phone, p.get("country_code")) != null) {
            return PlatformServer.fail(409, "this phone number is already registered");
        }
        PlatformServer.Account a = server.addAccount(phone, p.get("password"));
        countryCodes.put(a.openid, p.get("country_code"));
        return signedInAnswer(a);
    }

    private Object login(Map<String, String> p) {
        PlatformServer.Account a = byPhone(p.get("phone"), p.get("country_code"));
        if (a == null) {
            return PlatformServer.fail(404, "this phone number is not registered");
        }
        if (!a.password.equals(p.get("password"))) {
            return PlatformServer.fail(403, "wrong password");
        }
        return signedInAnswer(a);
    }

    /** Type 3: a watch's IMEI and password (the first sign-in sets the password); 1 QQ, 2 WeChat. */
    private Object signIn(Map<String, String> p) {
        String type = p.get("type");
        if ("3".equals(type)) {
            String imei = p.get("imei");
            if (!server.devices.containsKey(imei)) {
                return PlatformServer.fail(404, "no watch with this IMEI");
            }
            PlatformServer.Account a = server.accounts.get(imeiAccounts.get(imei));
            if (a == null) {
                a = server.addAccount(null, p.get("password"));
                a.groups.add(imei);
                imeiAccounts.put(imei, a.openid);
            } else if (!a.password.equals(p.get("password"))) {
                return PlatformServer.fail(403, "wrong password");
            }
            return signedInAnswer(a);
        }
        if (("1".equals(type) || "2".equals(type)) && p.get("id") != null) {
            String key = type + ":" + p.get("id");
            PlatformServer.Account a = server.accounts.get(thirdParty.get(key));
            if (a == null) {
                a = server.addAccount(null, "");
                thirdParty.put(key, a.openid);
            }
            return signedInAnswer(a);
        }
        return PlatformServer.fail(400, "unknown sign-in type " + type);
    }

    private Object profile(Map<String, String> p) {
        PlatformServer.Account a = server.signedIn(p);
        if (a == null) {
            return PlatformServer.fail(401, "token invalid");
        }
        boolean wechat = false;
        for (Map.Entry<String, String> e : thirdParty.entrySet()) {
            wechat |= e.getKey().startsWith("2:") && e.getValue().equals(a.openid);
        }
        Map<String, Object> r = PlatformServer.ok();
        r.put("name", a.name);
        r.put("phone", a.phone);
        r.put("avator", PeopleApi.of(server).avatars.get(a.openid));
        r.put("wx_name", wechat ? a.name : "");
        r.put("wx_status", wechat ? 1 : 0);
        r.put("status", notFollowing.contains(a.openid) ? 2 : SettingsApi.of(server).notice(a.openid));
        r.put("accountStatus", a.phone != null && !a.password.isEmpty() ? 1 : 0);
        r.put("juphoonKey", VideoApi.APP_KEY);
        return r;
    }

    /** Unbinds the account's WeChat identity, which then no longer signs in to it. */
    private Object unbindWechat(Map<String, String> p) {
        PlatformServer.Account a = server.signedIn(p);
        if (a == null) {
            return PlatformServer.fail(401, "token invalid");
        }
        boolean bound = thirdParty.entrySet().removeIf(e -> e.getKey().startsWith("2:") && e.getValue().equals(a.openid));
        return bound ? PlatformServer.ok() : PlatformServer.fail(404, "no WeChat bound to this account");
    }

    private Object changePassword(Map<String, String> p) {
        PlatformServer.Account a = server.signedIn(p);
        if (a == null) {
            return PlatformServer.fail(401, "token invalid");
        }
        if (!a.password.equals(p.get("password"))) {
            return PlatformServer.fail(403, "wrong old password");
        }
        String newPassword = p.get("newPassword");
        if (newPassword == null || newPassword.length() < 6 || newPassword.length() > 16) {
            return PlatformServer.fail(400, "the new password must have 6 to 16 characters");
        }
        a.password = newPassword;
        return PlatformServer.ok();
    }

    /** Phone alone: is it registered. With a watch bound to that phone's account: sets its password. */
    private Object resetPassword(Map<String, String> p) {
        PlatformServer.Account a = byPhone(p.get("phone"), p.get("country_code"));
        if (a == null) {
            return PlatformServer.fail(404, "this phone number is not registered");
        }
        if (p.get("password") == null) {
            return PlatformServer.ok();
        }
        String imei = p.get("imei");
        if (!a.owned.contains(imei) && !a.groups.contains(imei)) {
            return PlatformServer.fail(403, "this watch is not bound to this phone number");
        }
        a.password = p.get("password");
        return PlatformServer.ok();
    }
}
