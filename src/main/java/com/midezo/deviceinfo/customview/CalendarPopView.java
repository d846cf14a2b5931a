package com.midezo.deviceinfo.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Drop-down with a CalendarView; a day picked goes to the listener.
 */
public class CalendarPopView extends PopupWindow {

    public CalendarPopView(Context context, CalendarView.OnItemClickListener listener) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        CalendarView calendar = new CalendarView(context);
        calendar.setBackgroundColor(Color.WHITE);
        calendar.setOnItemClickListener(listener);
        setContentView(calendar);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }
}
