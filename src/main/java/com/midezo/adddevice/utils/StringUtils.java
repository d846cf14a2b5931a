package com.midezo.adddevice.utils;

/**
 * Reads parameters out of a scanned text such as "http://host/path?imei=123&x=y".
 */
public class StringUtils {

    /**
     * The value of the first "name=value" pair after '?' (or at the start, or after '&'); null when
     * the text has no such pair.
     */
    public static String getValueByName(String text, String name) {
        if (text == null || name == null) {
            return null;
        }
        String query = text.substring(text.indexOf('?') + 1);
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return pair.substring(eq + 1);
            }
        }
        return null;
    }
}
