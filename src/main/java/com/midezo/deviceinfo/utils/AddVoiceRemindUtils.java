/*
 * Keeps seven day-of-week TextViews, Monday to Sunday, in step with a reminder's repeat text.
 * setTextView stores the views, and init turns the repeat text into a selected or unselected state
 * for each view. The user toggles views by tapping, and getChoiceDatText turns the views back into
 * repeat text. Each view's selection lives in its tag as a Boolean, so init must run before
 * getChoiceDatText.
 */
package com.midezo.deviceinfo.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.midezo.deviceinfo.R;

public class AddVoiceRemindUtils {

    TextView day1, day2, day3, day4, day5, day6, day7;
    Context context;
    String all_day = "星期一 星期二 星期三 星期四 星期五 星期六 星期日";
    public String day;

    public AddVoiceRemindUtils(Context context) {
        this.context = context;
    }

    /**
     * Takes the views in Monday-to-Sunday order and needs at least seven of them; fewer throw
     * ArrayIndexOutOfBoundsException.
     */
    public void setTextView(TextView... textView) {
        day1 = textView[0];
        day2 = textView[1];
        day3 = textView[2];
        day4 = textView[3];
        day5 = textView[4];
        day6 = textView[5];
        day7 = textView[6];
    }

    /**
     * Text containing the every-day word selects all seven days. The exact weekend word selects
     * Saturday and Sunday, and the exact one-time word selects Monday to Friday. Any other text is
     * matched day by day on its numeral character.
     */
    public void init(String repeatText) {

        if (repeatText.contains("每天")) {
            setDayTextBg(day1, true);
            setDayTextBg(day2, true);
            setDayTextBg(day3, true);
            setDayTextBg(day4, true);
            setDayTextBg(day5, true);
            setDayTextBg(day6, true);
            setDayTextBg(day7, true);
        } else if (repeatText.equals("周末")) {
            setDayTextBg(day1, false);
            setDayTextBg(day2, false);
            setDayTextBg(day3, false);
            setDayTextBg(day4, false);
            setDayTextBg(day5, false);
            setDayTextBg(day6, true);
            setDayTextBg(day7, true);
        } else if (repeatText.equals("一次")) {
            setDayTextBg(day1, true);
            setDayTextBg(day2, true);
            setDayTextBg(day3, true);
            setDayTextBg(day4, true);
            setDayTextBg(day5, true);
            setDayTextBg(day6, false);
            setDayTextBg(day7, false);
        } else {
            // For example, 星期一 星期三 selects only day1 and day3.
            setDayTextBg(day1, repeatText.contains("一"));
            setDayTextBg(day2, repeatText.contains("二"));
            setDayTextBg(day3, repeatText.contains("三"));
            setDayTextBg(day4, repeatText.contains("四"));
            setDayTextBg(day5, repeatText.contains("五"));
            setDayTextBg(day6, repeatText.contains("六"));
            setDayTextBg(day7, repeatText.contains("日"));
        }

    }

    /**
     * Each selected day adds its name and a space, Sunday without one, so Monday and Wednesday
     * give 星期一 星期三 with a trailing space, and no selection gives an empty string.
     */
    public String getChoiceDatText() {
        day = "";
        boolean t1 = (boolean) day1.getTag();
        boolean t2 = (boolean) day2.getTag();
        boolean t3 = (boolean) day3.getTag();
        boolean t4 = (boolean) day4.getTag();
        boolean t5 = (boolean) day5.getTag();
        boolean t6 = (boolean) day6.getTag();
        boolean t7 = (boolean) day7.getTag();
        if (t1) {
            day += "星期一 ";
        }
        if (t2) {
            day += "星期二 ";
        }
        if (t3) {
            day += "星期三 ";
        }
        if (t4) {
            day += "星期四 ";
        }
        if (t5) {
            day += "星期五 ";
        }
        if (t6) {
            day += "星期六 ";
        }
        if (t7) {
            day += "星期日";
        }

        // The text matches all_day exactly only when all seven days are selected, and it is then
        // shortened to the every-day word.
        if (all_day.equals(day)) {
            day = "每天";
        }
        return day;

    }

    @SuppressLint("NewApi")
    public void setDayTextBg(final TextView tv, boolean boo) {
        tv.setTag(boo);
        tv.setBackground(context.getResources().getDrawable(boo ? R.drawable.shape_bg_press : R.drawable.shape_bg_nomal));
        tv.setTextColor(boo ? 0xffffffff : context.getResources().getColor(R.color.c_131313));
        tv.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                if((boolean) tv.getTag()){
                    tv.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_nomal));
                    tv.setTextColor(context.getResources().getColor(R.color.c_131313));
                    tv.setTag(false);
                }else{
                    tv.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_press));
                    tv.setTextColor(0xffffffff);
                    tv.setTag(true);
                }
            }
        });
    }

}
