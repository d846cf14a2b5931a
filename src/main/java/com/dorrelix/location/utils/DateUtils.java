/*
 * Turns server timestamps and yyyy-MM-dd strings into display text or second-based stamps. Each
 * timestamp formatter first passes its double through stamp2Long to get epoch milliseconds. The
 * message-center formatters then compare the message date with the current date through
 * calculateDayStatus, calculateMonthStatus and calculateYearStatus, each of which subtracts single
 * calendar fields in the default time zone. A parse failure becomes an empty string or a stamp of
 * 0 rather than an exception.
 */
package com.dorrelix.location.utils;

import android.text.format.DateFormat;
import android.util.Log;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {


    /**
     * 将时间转成 hh:mm 的字符串
     *
     * @param stamp 后台传递的时间戳
     * @return 转换结果
     */

    public static String getHourAndTime(double stamp) {
        // 24-hour clock in the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return format.format(stamp2Long(stamp));
    }


    /**
     * 格式化后台传递的时间格式：2017-01-01  --> 2017年01月01日
     *
     * @return 格式化时间
     */

    public static String getFormatDate(String date) {
        // Stays empty when parsing fails, so text such as "2017/01/01" yields "" instead of an
        // exception.
        String tmp = "";
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date d = format.parse(date);
            tmp = DateFormat.format("yyyy年MM月dd日", d).toString();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return tmp;
    }

    /**
     * 获得当前日期 返回格式: 2017-01-01
     */

    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /**
     * 时间戳转换为日期字符串
     */
    public static String stamp2Time(double stamp) {
        long time = stamp2Long(stamp);
        Date date = new Date(time);
        return DateFormat.format("MM月dd日 HH:mm", date).toString();
    }


    public static String stamp2Date(double stamp) {
        long time = stamp2Long(stamp);
        Date date = new Date(time);
        return DateFormat.format("yyyy-MM-dd", date).toString();
    }


    /**
     * Only the ten digits just before the decimal point survive; they are read as seconds and
     * turned into milliseconds by appending "000". Example: 1500000000.0 formats as
     * "$1500000000.00", the dot is at index 11, substring(1, 11) is "1500000000", and the result
     * is 1500000000000. With fewer than ten integer digits the dot sits below index 11 and the
     * result is 0.
     */
    private static long stamp2Long(double stamp) {
        NumberFormat f = NumberFormat.getCurrencyInstance(Locale.US);
        // Grouping is turned off so no commas fall inside the ten digits cut out below.
        f.setGroupingUsed(false);
        String s = f.format(stamp);
        int index = s.lastIndexOf(".");
        String substring;
        if (index < 11)
            substring = "0";
        else
            substring = s.substring(index - 10, index).trim();
        Log.d("Stamp", "时间戳：" + substring);
        return Long.parseLong(substring.concat("000"));
    }

    /**
     * 获取当前天的时间戳
     * 返回10位的时间戳
     */
    public static int getStampOfCurrentTime() {
        // Seconds since the epoch, truncated from milliseconds.
        return (int) (System.currentTimeMillis() / 1000);
    }


    /**
     * 获取某天零时间戳
     */
    public static long getStampOfDayBegin(String date) {
        // Stays 0 on a parse failure, so a bad date yields stamp 0.
        long time = 0;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // Parsed in the default time zone, so the stamp is local midnight of that day.
            Date date1 = format.parse(date);
            time = date1.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time / 1000;
    }


    /**
     * 获取距离某天几天的零点时间戳
     *
     * @param date 某天
     * @param day  距离天
     */

    public static long getStampApartDays(String date, int day) {
        long time = getStampOfDayBegin(date);
        // Moves in whole 86400-second steps, e.g. day 2 adds 172800; a negative day moves
        // backwards.
        return time + day * 24 * 60 * 60;
    }

    /**
     * 计算两天之间相差的天数
     *
     * @param startDay 开始时间戳
     * @param endDay   结束时间戳
     * @return 两天相差
     */
    public static int getApartBetweenTwoDays(String startDay, String endDay) {
        // Both stamps are local-midnight seconds, and an unparseable date counts as 0.
        float stampStart = getStampOfDayBegin(startDay);
        float stampEnd = getStampOfDayBegin(endDay);
        // Absolute difference, so argument order does not matter; the division rounds to the
        // nearest whole day, e.g. 82800 seconds gives 1.
        float apart = Math.abs(stampStart - stampEnd);
        return Math.round(apart / (24 * 60 * 60));
    }


    /**
     * 获取消息中心显示的时间，根据具体规则返回不同的时间格式
     *
     * @param stamp 时间戳
     * @return 转换结果
     */
    public static String getMsgCenterTime(double stamp) {
        // Chooses the label as follows. Same day shows HH:mm, and one or two days back shows
        // yesterday or the day before with the time. Otherwise it shows days ago within the same
        // month, months ago within the same year, and years ago across years.
        long time = stamp2Long(stamp);
        Date msgDate = new Date(time);
        Date currentDate = new Date();
        int dayDif = calculateDayStatus(msgDate, currentDate);
        int monthDif = calculateMonthStatus(msgDate, currentDate);
        int yearDif = calculateYearStatus(msgDate, currentDate);
        // The day-of-year difference is negative across New Year, so adding the length of the
        // message's year recovers the real gap. Example: message on Dec 31 of a 365-day year, now
        // Jan 1, gives dayDif 1 - 365 = -364; adding 365 gives 1, shown as yesterday. Gaps over
        // two days keep yearDif 1 and show "1年前".
        if (yearDif == 1) {
            Calendar msgCal = Calendar.getInstance();
            msgCal.setTime(msgDate);
            int days = dayDif + msgCal.getActualMaximum(Calendar.DAY_OF_YEAR);
            if (days <= 2) {
                dayDif = days;
                yearDif = 0;
            }
        }
        if (yearDif == 0) {
            if (dayDif == 0) {
                return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(msgDate);
            } else if (dayDif == 1) {
                return new SimpleDateFormat("昨天 HH:mm", Locale.getDefault()).format(msgDate);
            } else if (dayDif == 2) {
                return new SimpleDateFormat("前天 HH:mm", Locale.getDefault()).format(msgDate);
            } else if (0 == monthDif) {
                return dayDif + "天前";
            } else {
                return monthDif + "个月前";
            }
        } else {
            return yearDif + "年前";
        }

    }


    /**
     * 计算年份差距
     *
     * @param msgDate     消息日期
     * @param currentDate 当前日期
     * @return 返回相差年份，0：同年
     */
    private static int calculateYearStatus(Date msgDate, Date currentDate) {
        // Plain calendar-year subtraction, so Dec 31 against the following Jan 1 already counts as
        // 1.
        Calendar dif1 = Calendar.getInstance();
        dif1.setTime(msgDate);
        int msgYear = dif1.get(Calendar.YEAR);
        Calendar dif2 = Calendar.getInstance();
        dif2.setTime(currentDate);
        int currentYear = dif2.get(Calendar.YEAR);
        return currentYear - msgYear;
    }


    /**
     * 月份之差
     *
     * @param msgDate     信息日期
     * @param currentDate 当前日期
     * @return 月份之差, 0：同月
     */
    private static int calculateMonthStatus(Date msgDate, Date currentDate) {
        Calendar dif1 = Calendar.getInstance();
        dif1.setTime(msgDate);
        // Compares MONTH alone and ignores the year, so callers must have matched the years first.
        // A month that has not been completed by the day of the month does not count.
        int msgMonth = dif1.get(Calendar.MONTH);
        Calendar dif2 = Calendar.getInstance();
        dif2.setTime(currentDate);
        int currentMonth = dif2.get(Calendar.MONTH);
        // Example: message on Mar 20, now Apr 10. Since 10 < 20, the current month drops from 3 to
        // 2, matching the message month, so the result is 0.
        if (dif2.get(Calendar.DAY_OF_MONTH) < dif1.get(Calendar.DAY_OF_MONTH)) {
            currentMonth--;
        }
        return currentMonth - msgMonth;
    }


    /**
     * 计算相差天数
     *
     * @return 相差天数, 0: 同日
     */
    private static int calculateDayStatus(Date msgDate, Date currentDate) {
        // Compares DAY_OF_YEAR alone, so dates in different years give an often negative value
        // unless callers correct it, as the yearDif == 1 branches do.
        Calendar dif1 = Calendar.getInstance();
        dif1.setTime(msgDate);
        int msgDay = dif1.get(Calendar.DAY_OF_YEAR);
        Calendar dif2 = Calendar.getInstance();
        dif2.setTime(currentDate);
        int currentDay = dif2.get(Calendar.DAY_OF_YEAR);
        return currentDay - msgDay;
    }


    /**
     * Follows the same rules as getMsgCenterTime, except that a same-day message shows elapsed
     * hours or minutes instead of a clock time. The Log calls only trace intermediate values.
     */
    public static String getLocationMsgCenterTime(double stamp) {
        Log.d("timestamp", "stamp:" + stamp);
        long time = stamp2Long(stamp);

        Log.d("timestamp", "time:" + time);
        Date msgDate = new Date(time);
        Log.d("timestamp", "date:" + msgDate.getTime());
        Date currentDate = new Date();
        Log.d("timestamp", "currentDate:" + currentDate.getTime());

        int dayDif = calculateDayStatus(msgDate, currentDate);
        Log.d("timestamp", "dayDifference:" + dayDif);

        int monthDif = calculateMonthStatus(msgDate, currentDate);
        Log.d("timestamp", "monthDifference:" + monthDif);
        int yearDif = calculateYearStatus(msgDate, currentDate);

        Log.d("timestamp", "yearDifference:" + yearDif);
        if (yearDif == 1) {
            Calendar msgCal = Calendar.getInstance();
            msgCal.setTime(msgDate);
            int days = dayDif + msgCal.getActualMaximum(Calendar.DAY_OF_YEAR);
            if (days <= 2) {
                dayDif = days;
                yearDif = 0;
            }
        }
        if (yearDif == 0) {
            if (dayDif == 0) {
                // Elapsed milliseconds are split into whole days, leftover hours and leftover
                // minutes. Example: 5,400,000 ms gives day 0, hour 1, min 30, shown as "1小时前". A
                // message time after the current time makes between negative, so neither hour nor
                // min is positive and "刚刚" is returned.
                long between = currentDate.getTime() - msgDate.getTime();
                Log.d("timestamp", "between:" + between);

                long day = between / (24 * 60 * 60 * 1000);
                Log.d("timestamp", "day:" + day);
                long hour = (between / (60 * 60 * 1000) - day * 24);
                Log.d("timestamp", "hour:" + hour);
                long min = ((between / (60 * 1000)) - day * 24 * 60 - hour * 60);
                Log.d("timestamp", "min:" + min);

                if (hour > 0) {
                    return hour + "小时前";
                } else if (min > 0) {
                    return min + "分钟前";
                } else {
                    return "刚刚";
                }
            } else if (dayDif == 1) {
                return new SimpleDateFormat("昨天 HH:mm", Locale.getDefault()).format(msgDate);
            } else if (dayDif == 2) {
                return new SimpleDateFormat("前天 HH:mm", Locale.getDefault()).format(msgDate);
            } else {
                if (monthDif == 0) {
                    return dayDif + "天前";
                } else {
                    return monthDif + "个月前";
                }
            }
        } else {
            return yearDif + "年前";
        }

    }


    /**
     * Any earlier calendar year shows the full date with the year, with no folding of the New Year
     * gap, and a different month shows month and day. Because monthDif counts only completed
     * months, yesterday can still cross a month boundary. Example: message on Mar 31, now Apr 1,
     * gives monthDif 0 and dayDif 1, so "昨天" is shown.
     */
    public static String getNewLocationMsgCenterTime(double stamp) {
        long time = stamp2Long(stamp);
        Date msgDate = new Date(time);
        Date currentDate = new Date();

        int dayDif = calculateDayStatus(msgDate, currentDate);
        int monthDif = calculateMonthStatus(msgDate, currentDate);
        int yearDif = calculateYearStatus(msgDate, currentDate);

        if (yearDif >= 1) {
            return DateFormat.format("yyyy年MM月dd日 HH:mm", msgDate).toString();
        } else if (monthDif != 0) {
            return DateFormat.format("MM月dd日 HH:mm", msgDate).toString();
        } else {
            if (dayDif >= 1) {
                if (dayDif == 1) {
                    return "昨天 " + DateFormat.format("HH:mm", msgDate).toString();
                } else {
                    return DateFormat.format("MM月dd日 HH:mm", msgDate).toString();
                }
            } else {
                // For same-day messages, an hour or more shows today's clock time and two to
                // fifty-nine minutes shows minutes ago. Under two minutes shows "刚刚", e.g. 90
                // seconds gives min 1.
                long between = currentDate.getTime() - msgDate.getTime();

                long day = between / (24 * 60 * 60 * 1000);

                long hour = (between / (60 * 60 * 1000) - day * 24);

                long min = ((between / (60 * 1000)) - day * 24 * 60 - hour * 60);

                if (hour >= 1) {
                    return "今天 " + DateFormat.format("HH:mm", msgDate).toString();
                } else {
                    if (min >= 2 && min < 60)
                        return min + "分钟前";
                    else
                        return "刚刚";
                }
            }
        }
    }

    /**
     * 将数字转换成固定长度的时，分，秒
     *
     * @param value 时，分，秒
     * @return 数字小于10补零
     */
    public static String time2Str(int value) {
        // Same padding as Date2Utils.time2Str: 5 gives "05".
        return value < 10 ? "0" + value : String.valueOf(value);
    }


}
