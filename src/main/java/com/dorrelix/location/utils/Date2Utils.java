/*
 * Converts between a seven-character weekly repeat mask, where position 0 is Monday and '1' marks
 * a selected day, and the text shown for that rule. It also pads time parts to two digits and
 * formats dates as yyyy-MM-dd. getFormatWeekWithoutLF and getFormatWeekWithLF both go through
 * getFormatWeekBinary, and getBinaryWeek turns display text back into a mask.
 */
package com.dorrelix.location.utils;

import com.dorrelix.location.R;
import com.lk.baselibrary.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Date2Utils {

    private static final String ALL_DAY = "每天";
    private static final String WEEKEND = "周末";
    private static final String WEEKDAY = "周一至周五";
    private static final String ONCE = "一次";
    /**
     * Falls back to "\n" when the system property is absent. getBinaryWeek strips this same
     * string, so text produced with a line break maps back to the same mask.
     */
    private static final String SEPARATOR = System.getProperty("line.separator", "\n");

    /**
     * 转换日期：周重复规则
     *
     * @param week 数据库存储字段
     * @return 周重复列显示
     */
    public static String getFormatWeekWithoutLF(String week) {
        return getFormatWeekBinary(week, false);
    }

    public static String getFormatWeekWithLF(String week) {
        return getFormatWeekBinary(week, true);
    }


    /**
     * Four masks map to fixed labels. Any other mask lists the week_repeat array entry at each '1'
     * index, each followed by a space. A null week throws NullPointerException from the string
     * switch.
     */
    private static String getFormatWeekBinary(String week, boolean withLF) {
        switch (week) {
            case "0000000":
                return ONCE;
            case "1111111":
                return ALL_DAY;
            case "1111100":
                return WEEKDAY;
            case "0000011":
                return WEEKEND;
            default:
                char[] buff = week.toCharArray();
                StringBuilder text = new StringBuilder();
                String[] weekTexts = UI2Utils.getStringArray(MyApplication.getContext(), R.array.week_repeat);
                // Index i of the mask picks weekTexts[i], so the array must hold at least as many
                // entries as the mask has characters.
                for (int i = 0; i < buff.length; i++) {
                    if ('1' == buff[i]) {
                        text.append(weekTexts[i]).append(" ");
                    }
                }
                // The line break goes in at character 9 only when the text is longer than that;
                // shorter text is returned unchanged.
                if (withLF && 9 < text.length()) {
                    text.insert(9, SEPARATOR);
                }
                return text.toString();
        }
    }


    /**
     * 转换日期：周重复规则
     *
     * @param text 周重复列显示
     * @return 数据库存储字段
     */
    public static String getBinaryWeek(String text) {
        switch (text) {
            case ONCE:
                return "0000000";
            case ALL_DAY:
                return "1111111";
            case WEEKDAY:
                return "1111100";
            case WEEKEND:
                return "0000011";
            default:
                // replaceAll treats SEPARATOR as a regular expression; the usual "\n" or "\r\n"
                // values contain no special characters.
                String tmp = text.replaceAll(SEPARATOR, "");
                // split drops trailing empty strings, so the trailing space left by
                // getFormatWeekBinary does no harm, and tokens that match no day name are ignored.
                // Example: "周一 周三 " gives "1010000".
                String[] buff = tmp.split(" ");
                char[] flag = {'0', '0', '0', '0', '0', '0', '0'};
                for (String b : buff) {
                    switch (b) {
                        case "周一":
                            flag[0] = '1';
                            break;
                        case "周二":
                            flag[1] = '1';
                            break;
                        case "周三":
                            flag[2] = '1';
                            break;
                        case "周四":
                            flag[3] = '1';
                            break;
                        case "周五":
                            flag[4] = '1';
                            break;
                        case "周六":
                            flag[5] = '1';
                            break;
                        case "周日":
                            flag[6] = '1';
                            break;
                    }
                }
                return String.valueOf(flag);
        }
    }

    public static String time2Str(int value) {
        // Pads single digits, e.g. 7 gives "07" and 12 gives "12".
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    public static String getNowDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());
        String strDate = format.format(curDate);
        return strDate;
    }

    /**
     * The long is read as epoch milliseconds and formatted in the default time zone.
     */
    public static String forMat(long d) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String strDate = format.format(d);
        return strDate;
    }
}
