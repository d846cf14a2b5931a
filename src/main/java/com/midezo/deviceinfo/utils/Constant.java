package com.midezo.deviceinfo.utils;

public class Constant {
    /**
     * These request codes must stay distinct so callbacks can tell the results apart.
     */
    public static final int PERMISSION_RECORD = 9;
    public static final int PERMISSION_CONTACTS = 18;
    public static final int ADD_CONTACT = 1;
    public static final int MODIFI_CONTACT = 2;

}
