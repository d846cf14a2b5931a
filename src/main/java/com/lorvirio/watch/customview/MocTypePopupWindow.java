package com.lorvirio.watch.customview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lk.baselibrary.dao.DeviceInfo;
import com.lorvirio.watch.R;
import com.lorvirio.watch.adapters.MocItemAdapter;

import java.util.List;

/**
 * The watch switcher under the home title: row 0 adds a watch, row p is the p-th watch of the list
 * (name and avatar, MocItemAdapter). A tap reports the row; the popup stays open, and the home page
 * refreshes or dismisses it.
 */
public class MocTypePopupWindow extends PopupWindow {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final View anchor;
    private final MocItemAdapter adapter;
    private OnItemClickListener listener;

    public MocTypePopupWindow(Activity activity, View anchor, List<DeviceInfo> devices) {
        super(activity);
        this.anchor = anchor;
        ListView list = new ListView(activity);
        list.setBackgroundColor(Color.WHITE);
        TextView add = new TextView(activity);
        add.setText(R.string.title_add_device);
        int padding = activity.getResources().getDimensionPixelSize(R.dimen.dp_10);
        add.setPadding(padding, padding, padding, padding);
        list.addHeaderView(add);
        adapter = new MocItemAdapter(devices, activity);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    public void refresh(List<DeviceInfo> devices) {
        adapter.refresh(devices);
    }

    public void showPosition() {
        showAsDropDown(anchor);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
