/*
 * Holds ad configuration values: icon and splash placement ids, two advertiser codes gathered in
 * ADVERSTERS, Y first and then GDT, the GDT app and splash settings, and a REPORT_Y switch fixed
 * at false.
 */
package com.lk.baselibrary.constants;

public class AdConstant {
    public static final String YUNJING_WECHAT_ICON_ID = "XXXX";
    public static final String YUNJING_LOCATION_ICON_ID = "XXX";
    public static final String YUNJING_HOME_ICON_ID = "XXX";
    public static final String YUNJING_SPLASH_ID = "XXX";

    public static final String ADVERSTER_Y = "YQ";
    public static final String ADVERSTER_GDT = "GDT";
    public static final String GDT_APP_ID = "配置腾讯广点通appid";
    public static final String GDT_SPLASH_POST_ID = "配置腾讯广点通媒体位";

    /**
     * Neither the field nor the array is final, so code can replace the list or its entries at
     * runtime.
     */
    public static String[] ADVERSTERS = new String[]{ADVERSTER_Y, ADVERSTER_GDT};

    public static final boolean REPORT_Y = false;
}
