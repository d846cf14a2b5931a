package com.midezo.deviceinfo.utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    // 一次
    private static final String ONCE = "一次";
    // 周一至周五
    private static final String WEEKDAY = "周一至周五";
    // 周末
    private static final String WEEKEND = "周末";
    // 每天
    private static final String ALL_DAY = "每天";
    /*
    平台使用的Linefeeds是Unix类平台所使用"\n"
     */
    private static final String SEPARATOR = System.getProperty("line.separator", "\n");

    /*
    得到无分隔符效果的星期
     */
    public static String getFormatWeekWithoutLF(String weekBinary) {
        return getFormatWeekBinary(weekBinary, false);
    }

    /*
    得到带分隔符效果的星期
     */
    public static String getFormatWeekWithLF(String weekBinary) {
        return getFormatWeekBinary(weekBinary, true);

    }

    /**
     * The four fixed patterns map to labels. Any other pattern lists the week_repeat entry for
     * each '1', Monday first, each followed by a space.
     */
    private static String getFormatWeekBinary(String date, boolean isWrap) {
        switch (date) {
            case "1111111":
                return ALL_DAY;
            case "0000000":
                return ONCE;
            case "1111100":
                return WEEKDAY;
            case "0000011":
                return WEEKEND;
            default:
                char[] date_char = date.toCharArray();
                StringBuilder result = new StringBuilder();
                String[] week_repeat = UIUtils.getStringArray(MyApplication.getContext(), R.array.week_repeat);
                for (int i = 0; i < date_char.length; i++) {
                    if ('1' == date_char[i]) {
                        result.append(week_repeat[i]).append(" ");
                    }
                }
                // Index 9 assumes two-character labels. For example, "1110100" gives "周一 周二 周三 "
                // before the break and "周五 " after it.
                if (isWrap && 9 < result.length()) {
                    result.insert(9, SEPARATOR);
                }
                return result.toString();
        }
    }

    /*
    将设置所选择的星期转化为7位的二进制String
     */
    public static String getBinaryWeek(String week) {
        switch (week) {
            case ONCE:
                return "0000000";
            case WEEKDAY:
                return "1111100";
            case WEEKEND:
                return "0000011";
            case ALL_DAY:
                return "1111111";
            default:
                char[] date = {'0', '0', '0', '0', '0', '0', '0'};
                // The separator sits after a space, so deleting it still leaves the labels
                // space-separated. replaceAll reads SEPARATOR as a regex, which "\n" satisfies.
                String[] strArray = week.replaceAll(SEPARATOR, "").split(" ");
                for (String item : strArray) {
                    switch (item) {
                        case "周一":
                            date[0] = '1';
                            break;
                        case "周二":
                            date[1] = '1';
                            break;
                        case "周三":
                            date[2] = '1';
                            break;
                        case "周四":
                            date[3] = '1';
                            break;
                        case "周五":
                            date[4] = '1';
                            break;
                        case "周六":
                            date[5] = '1';
                            break;
                        case "周日":
                            date[6] = '1';
                            break;
                    }
                }
                return String.valueOf(date);
        }
    }

    /*
    将数字补零为两位String，用于HH:mm格式
     */
    public static String time2Str(int i) {
        // 7 becomes "07", while values of 10 and up pass through unchanged.
        return i < 10 ? "0" + i : String.valueOf(i);
    }

    public static String getNowDate() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
    }

    public static String forMat(long time) {
        // The long is boxed to Long, which DateFormat.format(Object) accepts as milliseconds since
        // the epoch.
        return new SimpleDateFormat("yyyy-MM-dd").format(time);

    }
    public static String forMatToTraffic(long time) {
        return new SimpleDateFormat("MM/dd HH:mm").format(time);
    }



}
