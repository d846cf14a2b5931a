package com.midezo.deviceinfo.customview;

import android.content.Context;

import java.util.Calendar;
import java.util.Date;

/**
 * Month calendar that tells its OnItemClickListener of the day picked (at midnight).
 */
public class CalendarView extends android.widget.CalendarView {

    public interface OnItemClickListener {
        void OnItemClick(Date date);
    }

    public CalendarView(Context context) {
        super(context);
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        setOnDateChangeListener(new OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(android.widget.CalendarView view, int year, int month, int dayOfMonth) {
                Calendar day = Calendar.getInstance();
                day.clear();
                day.set(year, month, dayOfMonth);
                listener.OnItemClick(day.getTime());
            }
        });
    }
}
