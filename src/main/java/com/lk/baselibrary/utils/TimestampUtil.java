package com.lk.baselibrary.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimestampUtil {

    /** Current time in seconds. */
    public static double getTimeStamp() {
        return System.currentTimeMillis() / 1000.0;
    }

    /** Current date and time as "yyyy年MM月dd日 HH:mm:ss". */
    public static String getChineseCurrentDate() {
        return new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** Current date and time as "yyyy-MM-dd-HH-mm-ss" (usable in a file name). */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US).format(new Date());
    }
}
