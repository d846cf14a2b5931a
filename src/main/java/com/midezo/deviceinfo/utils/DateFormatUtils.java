package com.midezo.deviceinfo.utils;

import android.text.format.DateFormat;

import com.lk.baselibrary.utils.LogUtil;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化工具类
 */

public class DateFormatUtils {


    /**
     * 根据String类型的yyyyMMdd 转换到yyyy年MM月dd日格式
     *
     * @return
     */
    public static String getFormatDate(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        String dateString = "";
        try {
            dateString = android.text.format.DateFormat.format("yyyy年MM月dd日", format.parse(date)).toString();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A date that does not parse yields an empty string.
        return dateString;
    }


    /**
     * 得到当前日期 yyyyMMdd
     *
     * @return
     */
    public static String getCurrentDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        return format.format(new Date());
    }

    /**
     * 将时间戳转换为指定的时间HH:mm
     */
    public static String stamp2Time(double s) {
        long s1 = stamp2Long(s);
        return android.text.format.DateFormat.format("HH:mm", new Date(s1)).toString();
    }

    /**
     * 将时间戳转换为指定的时间yyyy年MM月dd日
     */
    public static String stamp2Date(double s) {
        long s1 = stamp2Long(s);
        return android.text.format.DateFormat.format("yyyy年MM月dd日", new Date(s1)).toString();
    }

    /**
     * 将时间戳转换为指定的时间yyyy年MM月dd日 HH:mm:ss
     */
    public static String stamp2DateandTime(double s) {
        long s1 = stamp2Long(s);
        return android.text.format.DateFormat.format("yyyy年MM月dd日 HH:mm:ss", new Date(s1)).toString();
    }

    /**
     * 将时间戳转换为指定的时间yyyy年MM月dd日 HH:mm:ss
     */
    public static String stampToDateandTime(double time) {
        long s1 = stamp2Long(time);
        Date date = new Date(s1);
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.getDefault());
        return format.format(date);
    }

    /**
     * 时间戳转Long
     *
     * @param s
     * @return
     */
    public static long stamp2Long(double s) {
        // Formats the seconds value as currency without grouping and keeps the ten digits before
        // the decimal point. It then appends "000" to get milliseconds.
        NumberFormat nf = NumberFormat.getCurrencyInstance(Locale.CHINA);
        nf.setGroupingUsed(false);
        String d = nf.format(s);
        int index = d.lastIndexOf(".");
        String s1;
        // Fewer than 11 characters before the point yields 0. For "¥1600000000.50" the point is at
        // index 11, the substring is "1600000000" and the result is 1600000000000. The format uses
        // Locale.CHINA, so the decimal separator is always a point.
        if (index < 11) {
            s1 = "0";
        } else {
            s1 = d.substring(index - 10, index).trim();
        }
        LogUtil.d("时间戳：" + s1);
        return Long.parseLong(s1.concat("000"));
    }


    /**
     * 获取当前的10位时间戳
     *
     * @return
     */
    public static int getStampOfCurrentTime() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    /**
     * 获取指定日期的10位时间戳
     *
     * @param data
     * @return
     */
    public static float getStampOfDayBegin(String data) {

        float timeOfDayBegin = 0;
        try {
            Date date = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).parse(data);
            // The date is parsed as local midnight in the default time zone. A parse failure
            // leaves the result at 0.
            timeOfDayBegin = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return (float) (timeOfDayBegin / 1000);
    }

    /**
     * 获取查询条件
     *
     * @param gte
     * @param lte
     * @return
     */
    public static String getQuery(float gte, float lte) {
        // Float.toString prints values of 10^7 and above in E notation, so 1.6e9 appears as 1.6E9
        // in the query text.
        return "{\"stamp\": {\"gte\": " + String.valueOf(gte) + ", \"lte\": " + String.valueOf(lte) + "}}";
    }

    /**
     * 消息中心时间格式化
     *
     * @param s 时间戳
     * @return
     */
    public static String getMsgCenterTime(double s) {
        long s1 = stamp2Long(s);
        Date date = new Date(s1);
        Date now = new Date();
        int dayStatus = calculateDayStatus(date, now);
        int monthStatus = calculateMonthStatus(date, now);
        int yearStatus = calculateYearStatus(date, now);
        String msgTime = null;
        // The year and month differences count whole elapsed years and months, and the day
        // difference counts calendar days across years. A message from Dec 31 read on Jan 1 shows
        // "昨天".
        if (yearStatus == 0) {//今年
            if (dayStatus == 0) {
                msgTime = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
            } else if(dayStatus==1){
                msgTime = new SimpleDateFormat("昨天 HH:mm", Locale.getDefault()).format(date);
            } else if (dayStatus == 2) {
                msgTime = new SimpleDateFormat("前天 HH:mm", Locale.getDefault()).format(date);
            } else {
                if (monthStatus==0) {
                    msgTime = dayStatus+"天前";
                } else {
                    msgTime = monthStatus+"个月前";
                }
            }
        } else {
            msgTime = yearStatus+"年前";
        }
        return msgTime;
    }

    private static int calculateYearStatus(Date date, Date now) {
        Calendar c = Calendar. getInstance();
        c.setTime(date);
        int d1 = c.get(Calendar.YEAR);

        Calendar c2 = Calendar. getInstance();
        c2.setTime(now);
        int d2 = c2.get(Calendar.YEAR);
        if (c2.get(Calendar.MONTH) < c.get(Calendar.MONTH)
                || (c2.get(Calendar.MONTH) == c.get(Calendar.MONTH)
                && c2.get(Calendar.DAY_OF_MONTH) < c.get(Calendar.DAY_OF_MONTH))) {
            d2--;
        }

        return d2 - d1;
    }

    private static int calculateMonthStatus(Date date, Date now) {
        Calendar c = Calendar. getInstance();
        c.setTime(date);
        int d1 = c.get(Calendar.YEAR) * 12 + c.get(Calendar.MONTH);

        Calendar c2 = Calendar. getInstance();
        c2.setTime(now);
        int d2 = c2.get(Calendar.YEAR) * 12 + c2.get(Calendar.MONTH);
        if (c2.get(Calendar.DAY_OF_MONTH) < c.get(Calendar.DAY_OF_MONTH)) {
            d2--;
        }


        return d2 - d1;
    }

    /**
     * Compares calendar fields in the default time zone, not elapsed time, so 23:59 yesterday and
     * 00:01 today differ by 1.
     */
    private static int calculateDayStatus(Date date, Date now) {
        Calendar c = Calendar. getInstance();
        c.setTime(date);
        long d1 = (c.getTimeInMillis() + c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET)) / (24L * 60 * 60 * 1000);

        Calendar c2 = Calendar. getInstance();
        c2.setTime(now);
        long d2 = (c2.getTimeInMillis() + c2.get(Calendar.ZONE_OFFSET) + c2.get(Calendar.DST_OFFSET)) / (24L * 60 * 60 * 1000);
        return (int) (d2 - d1);
    }

    /**
     * 获取当前日期时间
     * @return   "yyyy-MM-dd HH:mm:ss"
     */
    public static String getCurrentDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }
}
