package com.midezo.deviceinfo.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.midezo.deviceinfo.R;

import java.util.List;

/**
 * Bottom menu for a new head image: 1 take a photo, 2 choose from the album (R.array.photo_choose),
 * or cancel.
 */
public class PopupWindowUtils {

    public interface PopupWindowOnClickListener {
        void onClick(int index);
    }

    /** Told the code of the option tapped. */
    interface OnOption {
        void onOption(int code);
    }

    private final Activity activity;
    private final PopupWindowOnClickListener listener;

    public PopupWindowUtils(Activity activity, PopupWindowOnClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Shows the menu at the bottom of the screen whose layout is given (the activity's window).
     */
    public void showPopWin(int layoutRes) {
        String[] items = activity.getResources().getStringArray(R.array.photo_choose);
        Integer[] codes = new Integer[items.length];
        for (int i = 0; i < items.length; i++) {
            codes[i] = i + 1;
        }
        showOptions(activity, null, java.util.Arrays.asList(items), java.util.Arrays.asList(codes), new OnOption() {
            @Override
            public void onOption(int code) {
                listener.onClick(code);
            }
        });
    }

    /**
     * A bottom menu over the activity of the context: an optional title, one row per item (a tap
     * passes the item's code and closes the menu) and Cancel.
     */
    static void showOptions(Context context, String title, List<String> items, final List<Integer> codes,
                            final OnOption onOption) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        final PopupWindow window = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        if (title != null) {
            TextView tvTitle = row(context, title);
            tvTitle.setTextColor(Color.GRAY);
            root.addView(tvTitle);
        }
        for (int i = 0; i < items.size(); i++) {
            final int code = codes.get(i);
            TextView item = row(context, items.get(i));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    window.dismiss();
                    onOption.onOption(code);
                }
            });
            root.addView(item);
        }
        TextView cancel = row(context, context.getString(R.string.cancel));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        root.addView(cancel);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private static TextView row(Context context, String text) {
        TextView tv = new TextView(context);
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setText(text);
        return tv;
    }
}
