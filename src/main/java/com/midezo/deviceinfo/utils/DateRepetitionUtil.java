package com.midezo.deviceinfo.utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.MyApplication;

public class DateRepetitionUtil {
    /**
     * The binary string has seven characters, Monday first, and a '1' marks a selected day.
     */
    public static String getRepetitionItemByBinary(String binary) {

        String[] arr = UIUtils.getStringArray(MyApplication.getContext(), R.array.repetition_item);
        switch (binary) {
            case "1111111":
                return arr[0];
            case "0000011":
                return arr[1];
            case "0000000":
                return arr[2];
            default:
                return getWeekDays(binary);
        }
    }

    // 选择的星期
    private static String getWeekDays(String binary) {
        String[] arr = UIUtils.getStringArray(MyApplication.getContext(), R.array.week_day);
        char[] chars = binary.toCharArray();
        String weekdays = "";
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == '1') {
                weekdays += arr[i] + " ";
                // With three-character labels, three days plus their spaces reach 12 characters.
                // The line then breaks after the third selected day, and its trailing space
                // becomes the separator.
                if (weekdays.length()==12) {
                    weekdays = weekdays.substring(0, weekdays.length() - 1) + System.getProperty("line.separator", "\n");
                }
            }
        }
        // Drops the final space. At least one '1' is needed, otherwise this substring throws.
        return weekdays.substring(0, weekdays.length() - 1);
    }

    public static String getBinaryByRepetition(String repetition) {
        switch (repetition) {
            case "每天":
                return "1111111";
            case "周末":
                return "0000011";
            case "周一至周五":
                return "1111100";
            case "一次":
                return "0000000";
            default:
                return getBinaryByWeekDay(repetition);
        }
    }

    private static String getBinaryByWeekDay(String repetition) {
        char[] chars = {'0', '0', '0', '0', '0', '0', '0'};
        // 去掉Linefeeds
        if (repetition.contains("\n")) {
            repetition = repetition.replace("\n", " ");
        }
        String[] split = repetition.split(" ");
        for (String s : split) {
            switch (s) {
                case "星期一":
                    chars[0] = '1';
                    break;
                case "星期二":
                    chars[1] = '1';
                    break;
                case "星期三":
                    chars[2] = '1';
                    break;
                case "星期四":
                    chars[3] = '1';
                    break;
                case "星期五":
                    chars[4] = '1';
                    break;
                case "星期六":
                    chars[5] = '1';
                    break;
                case "星期日":
                    chars[6] = '1';
                    break;
            }
        }
        return String.valueOf(chars);
    }
}
