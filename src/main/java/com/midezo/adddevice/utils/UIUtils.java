package com.midezo.adddevice.utils;

import java.util.regex.Pattern;

/**
 * Input checks of the add-device forms.
 */
public class UIUtils {
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * True for an 11-digit mobile number starting with 1, e.g. 13800138000.
     */
    public static boolean isPhoneNum(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }
}
