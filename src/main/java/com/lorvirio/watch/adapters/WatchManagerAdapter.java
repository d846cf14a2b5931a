/*
 * Shows ManaerEntity rows, each with the entity's icon resource and name, recycling row views
 * through a GHolder stored in the view tag. The list and context can be swapped through setters,
 * but nothing here tells the view to redraw afterwards.
 */
package com.lorvirio.watch.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvirio.watch.R;
import com.lorvirio.watch.bean.ManaerEntity;

import java.util.List;

public class WatchManagerAdapter extends BaseAdapter{

    private Context context;
    private List<ManaerEntity> manaerEntityList;

    public WatchManagerAdapter(Context context, List<ManaerEntity> manaerEntityList) {
        this.context = context;
        this.manaerEntityList = manaerEntityList;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public List<ManaerEntity> getManaerEntityList() {
        return manaerEntityList;
    }

    public void setManaerEntityList(List<ManaerEntity> manaerEntityList) {
        this.manaerEntityList = manaerEntityList;
    }

    @Override
    public int getCount() {
        // The list must be non-null; an empty list gives 0 either way.
        return manaerEntityList.isEmpty() ? 0 : manaerEntityList.size();
    }

    @Override
    public Object getItem(int position) {
        return manaerEntityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GHolder holder;
        if (convertView == null) {
            // Passing parent with attachToRoot false keeps the row layout's own layout params and
            // leaves attaching the view to the AdapterView.
            convertView = LayoutInflater.from(context).inflate(R.layout.watch_manager_item_layout, parent, false);
            holder = new GHolder();
            holder.managetItemTv = (TextView) convertView.findViewById(R.id.tv_watch_item);
            holder.mangetItemIv = (ImageView) convertView.findViewById(R.id.iv_watch_item);
            convertView.setTag(holder);
        } else {
            holder = (GHolder) convertView.getTag();
        }
        // getManagerIcon must return a drawable resource id, since it goes straight to
        // setImageResource.
        holder.mangetItemIv.setImageResource(manaerEntityList.get(position).getManagerIcon());
        holder.managetItemTv.setText(manaerEntityList.get(position).getManagerName());
        return convertView;
    }

    /**
     * Keeps the two child views so findViewById runs only when a row is first inflated.
     */
    class GHolder{
        TextView managetItemTv;
        ImageView mangetItemIv;
    }
}
