package com.dorrelix.mine.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 描述：时间工具类. The platform's timestamps are in seconds.
 */
public class DateUtils {

    /**
     * The day of the stamp, e.g. 2024-05-01.
     */
    public static String stamp2Date(double stamp) {
        return format("yyyy-MM-dd", stamp);
    }

    /**
     * The time of day of the stamp, e.g. 08:30.
     */
    public static String stamp2Time(double stamp) {
        return format("HH:mm", stamp);
    }

    private static String format(String pattern, double stamp) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date((long) (stamp * 1000)));
    }
}
