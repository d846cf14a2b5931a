/*
 * Fills a list row for each DeviceInfo with its name and a round avatar. Glide loads the avatar,
 * using a boy or girl head icon as placeholder and error image, chosen from the sex field. Rows
 * are recycled through a ViewHolder kept in the view tag. The holder also stores the layout's
 * original bottom margin, so the extra spacing given to the last row can be undone when that view
 * is reused. Clicks go to an optional listener as positions, and refresh swaps the backing list
 * and redraws.
 */
package com.lorvirio.watch.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.midezo.deviceinfo.utils.DisplayUtil;
import com.lorvirio.watch.R;
import com.lk.baselibrary.dao.DeviceInfo;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MocItemAdapter extends BaseAdapter {
    private Context context;
    private AtItemClickListener atItemClickListener;
    /**
     * Every adapter method reads this list, so it must be non-null; getCount calls size on it
     * directly.
     */
    private List<DeviceInfo> getTypes;

    public MocItemAdapter(List<DeviceInfo> list, Context context){
        getTypes = list;
        this.context = context;
    }

    public void setAtItemClickListener(AtItemClickListener atItemClickListener){
        this.atItemClickListener = atItemClickListener;
    }

    public interface AtItemClickListener {
        void itemClick(int position);
    }

    @Override
    public int getCount() {
        return getTypes.size();
    }

    @Override
    public Object getItem(int position) {
        return getTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.moc_list_item, null);
            viewHolder.textView = (TextView)convertView.findViewById(R.id.tv_window_child);
            viewHolder.childImg = (RoundedImageView)convertView.findViewById(R.id.iv_window_child);
            // Captured once at inflation so each bind can restore the layout's own margin;
            // otherwise a recycled view that once held the last row would keep the extra spacing.
            viewHolder.bottomMargin = ((LinearLayout.LayoutParams)viewHolder.textView.getLayoutParams()).bottomMargin;
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder)convertView.getTag();
        }
        LinearLayout.LayoutParams textViewParams = (LinearLayout.LayoutParams)viewHolder.textView.getLayoutParams();
        textViewParams.bottomMargin = viewHolder.bottomMargin;
        // Only the final row gets more space below its text. With 5 items, position 4 gets the
        // base margin plus the dip2px result for dp_10, while positions 0 to 3 keep the base
        // margin.
        if (position == getTypes.size() - 1){
            textViewParams.bottomMargin = textViewParams.bottomMargin + DisplayUtil.dip2px(context,context.getResources().getDimension(R.dimen.dp_10));
        }
        viewHolder.textView.setLayoutParams(textViewParams);
        // The click handler is attached only when a listener is already set, so rows bound before
        // setAtItemClickListener have none until they are bound again.
        if (atItemClickListener != null){
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (atItemClickListener != null){
                        atItemClickListener.itemClick(position);
                    }
                }
            });
        }
        viewHolder.textView.setText(getTypes.get(position).getName());
        try {
            // Both images use the boy icon when sex equals "boy" and the girl icon for any other
            // value; a null sex throws here and falls into the catch below.
            RequestOptions options = new RequestOptions()
                    .placeholder(getTypes.get(position).getSex().equals("boy") ? R.mipmap.icon_boy_head_portrait : R.mipmap.icon_girl_head_portrait)
                    .error(!getTypes.get(position).getSex().equals("boy") ? R.mipmap.icon_girl_head_portrait : R.mipmap.icon_boy_head_portrait);
            Glide.with(context)
                    .load(getTypes.get(position).getAvator())
                    .apply(options)
                    .into(viewHolder.childImg);
        }catch (NullPointerException e){
            e.printStackTrace();
            Picasso.with(context)
                    .load(R.drawable.icon_boy_head_portrait)
                    .into(viewHolder.childImg);
        }
        return convertView;
    }

    public class ViewHolder{
        private TextView textView;
        private RoundedImageView childImg;
        private int bottomMargin;
    }

    /**
     * Replaces the list reference, then makes the view rebind every row.
     */
    public void refresh(List<DeviceInfo> deviceInfos) {
        this.getTypes = deviceInfos;
        notifyDataSetChanged();
    }
}
