/*
 * Keeps seven day TextViews, Monday through Sunday, in step with a weekly repeat selection. Each
 * view's tag holds a Boolean selection state that setDayTextBg writes and its click listener
 * toggles. init fills these states from display text. getChoiceDatText and getPostDate read them
 * back, either as display text or as a seven-character Monday-first mask like the one Date2Utils
 * uses. setTextView must run first and init next, because the readers cast every tag to boolean.
 */
package com.dorrelix.location.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dorrelix.location.R;

public class EditNoDisturbUtils {
    Context context;
    /**
     * Equals the text getChoiceDatText builds when all seven days are chosen, with no trailing
     * space because Sunday is appended without one.
     */
    String all_day = "周一 周二 周三 周四 周五 周六 周日";
    /**
     * Holds the last result of getChoiceDatText.
     */
    public String day;
    TextView day1,day2,day3,day4,day5,day6,day7;
    public EditNoDisturbUtils(Context context) {
        this.context=context;
    }
    /**
     * Takes the first seven arguments in Monday-to-Sunday order; fewer than seven throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setTextView(TextView ... args){
        day1=args[0];
        day2=args[1];
        day3=args[2];
        day4=args[3];
        day5=args[4];
        day6=args[5];
        day7=args[6];
    }
    /**
     * Text containing "每天" wins, then the weekend label, then the weekday label, and only then the
     * per-day branch. The per-day branch would read "周一至周五" as Monday and Friday only.
     */
    public void init(String text){
        boolean allday=text.contains("每天");
        boolean weekend=text.contains("周末");
        boolean weekday=text.contains("周一至周五");
        if (allday){
            setDayTextBg(day1,true);
            setDayTextBg(day2,true);
            setDayTextBg(day3,true);
            setDayTextBg(day4,true);
            setDayTextBg(day5,true);
            setDayTextBg(day6,true);
            setDayTextBg(day7,true);
        }else if (weekend){
            init(false);
            setDayTextBg(day6,true);
            setDayTextBg(day7,true);
        }else if(weekday){
            init(true);
            setDayTextBg(day6,false);
            setDayTextBg(day7,false);
        }else {
            // Each day is matched by a single character, e.g. "周一 周三" selects day1 and day3 and
            // clears the rest.
            setDayTextBg(day1,text.contains("一"));
            setDayTextBg(day2,text.contains("二"));
            setDayTextBg(day3,text.contains("三"));
            setDayTextBg(day4,text.contains("四"));
            setDayTextBg(day5,text.contains("五"));
            setDayTextBg(day6,text.contains("六"));
            setDayTextBg(day7,text.contains("日"));
        }
    }
    public String getChoiceDatText(){
        day="";
        // A tag that was never set is null, and unboxing it throws NullPointerException, so init
        // must have covered every view.
        boolean choice1=(boolean)day1.getTag();
        boolean choice2=(boolean)day2.getTag();
        boolean choice3=(boolean)day3.getTag();
        boolean choice4=(boolean)day4.getTag();
        boolean choice5=(boolean)day5.getTag();
        boolean choice6=(boolean)day6.getTag();
        boolean choice7=(boolean)day7.getTag();
        if (choice1)
            day=day+"周一 ";
        if (choice2)
            day=day+"周二 ";
        if (choice3)
            day=day+"周三 ";
        if (choice4)
            day=day+"周四 ";
        if (choice5)
            day=day+"周五 ";
        if (choice6)
            day=day+"周六 ";
        // Every day but Sunday is appended with a trailing space, so the weekday comparison below
        // ends in a space and the weekend one does not. Other mixes keep the trailing space, e.g.
        // "周一 周三 ", and no selection returns "".
        if (choice7)
            day=day+"周日";
        if(all_day.equals(day))
            day="每天";
        if(day.equals("周一 周二 周三 周四 周五 "))
            day="周一至周五";
        if(day.equals("周六 周日"))
            day="周末";
        return day;
    }
    /**
     * Example: Monday and Friday selected gives "1000100", in the same Monday-first order that
     * Date2Utils.getBinaryWeek produces.
     */
    public String getPostDate(){
        StringBuilder builder=new StringBuilder();
        boolean choice1=(boolean)day1.getTag();
        boolean choice2=(boolean)day2.getTag();
        boolean choice3=(boolean)day3.getTag();
        boolean choice4=(boolean)day4.getTag();
        boolean choice5=(boolean)day5.getTag();
        boolean choice6=(boolean)day6.getTag();
        boolean choice7=(boolean)day7.getTag();

        if (choice1)
            builder.append("1");
        else
            builder.append("0");
        if (choice2)
            builder.append("1");
        else
            builder.append("0");
        if (choice3)
            builder.append("1");
        else
            builder.append("0");
        if (choice4)
            builder.append("1");
        else
            builder.append("0");
        if (choice5)
            builder.append("1");
        else
            builder.append("0");
        if (choice6)
            builder.append("1");
        else
            builder.append("0");
        if (choice7)
            builder.append("1");
        else
            builder.append("0");

        return builder.toString();
    }

    @SuppressLint("NewApi")
    public void setDayTextBg(final TextView tv,boolean onClick){

        tv.setTag(onClick);
        tv.setBackground(onClick?context.getResources().getDrawable(R.drawable.shape_bg_press):context.getResources().getDrawable(R.drawable.shape_bg_nomal));
        tv.setTextColor(onClick?Color.WHITE:context.getResources().getColor(R.color.c_131313));
        tv.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                if ((boolean)tv.getTag()){
                    tv.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_nomal));
                    tv.setTextColor(context.getResources().getColor(R.color.c_131313));
                    tv.setTag(false);
                }else {
                    tv.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_press));
                    tv.setTextColor(Color.WHITE);
                    tv.setTag(true);
                }
            }
        });
    }
    /**
     * Gives all seven views the same state; init(String) then overrides the weekend or weekday
     * pair.
     */
    private  void init(boolean text){
        setDayTextBg(day1,text);
        setDayTextBg(day2,text);
        setDayTextBg(day3,text);
        setDayTextBg(day4,text);
        setDayTextBg(day5,text);
        setDayTextBg(day6,text);
        setDayTextBg(day7,text);
    }
}
