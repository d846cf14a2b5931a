package com.midezo.deviceinfo.activity.add_contact;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.utils.DisplayUtil;

/**
 * The relation grid: each cell shows images[i] over names[i]. The caller swaps the picked cell's
 * image into images itself; the picked cell's name is drawn in the theme colour.
 */
public class MyGridViewAdapter extends BaseAdapter {
    private final int[] images;
    private final String[] names;
    private final Context context;
    private int clickPosition = -1;

    public MyGridViewAdapter(int[] images, String[] names, Context context) {
        this.images = images;
        this.names = names;
        this.context = context;
    }

    public void setClickPosition(int position) {
        clickPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout cell = (LinearLayout) convertView;
        if (cell == null) {
            cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            int size = DisplayUtil.dip2px(context, 56);
            cell.addView(new ImageView(context), new LinearLayout.LayoutParams(size, size));
            cell.addView(new TextView(context));
        }
        ((ImageView) cell.getChildAt(0)).setImageResource(images[position]);
        TextView name = (TextView) cell.getChildAt(1);
        name.setText(names[position]);
        name.setTextColor(ContextCompat.getColor(context, position == clickPosition ? R.color.theme_color : R.color.c_999999));
        return cell;
    }
}
