/*
 * Binds DeviceInfo avatars into a RecyclerView of circular portraits, loaded by Picasso with fit
 * and no fade. Each device's sex picks a girl or boy head icon as placeholder and error image.
 * Tapping a portrait reports its bound position to the listener set through setListener. The
 * holder's autoClick simulates a tap, then reports position 0 and redraws the whole list.
 */
package com.lorvirio.watch.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.lorvirio.watch.R;
import com.lk.baselibrary.customview.CircleImageView;
import com.lk.baselibrary.dao.DeviceInfo;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyRecyclerView extends RecyclerView.Adapter<MyRecyclerView.MyViewHolder> {

    private List<DeviceInfo> devs;

    private Context mContext;

    private MyRecyclerViewItemOnClickListener listener;

    public MyRecyclerView(Context context, List<DeviceInfo> data) {
        this.mContext = context;
        this.devs = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so RecyclerView can attach the row itself; the parent
        // check below empties any parent the view already has.
        View v = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_item_fragment_home, parent, false);
        ViewParent parents = v.getParent();
        if(parents != null) {
            ((ViewGroup)parents).removeAllViews();
        }
        return new MyViewHolder(v);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView imageView ;
        public MyViewHolder(View itemView) {
            super(itemView);
            imageView = (CircleImageView) itemView.findViewById(R.id.civ_portrait);
        }
        /**
         * Requires setListener to have been called, since listener is used here without a null
         * check. performClick also runs the portrait's own click handler, so the listener can be
         * called twice: once with the bound position, then with 0.
         */
        public void autoClick() {
            imageView.performClick();
            listener.onClick(0);
            notifyDataSetChanged();
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // A null or empty list, or a null entry, shows the girl icon without loading any path.
        // Otherwise "girl" uses the girl icon, any other non-empty sex uses the boy icon, and a
        // null or empty sex uses the girl icon.
        if(devs != null && devs.size() != 0) {
            DeviceInfo bean = devs.get(position);
            if (bean == null) {
                Picasso.with(mContext)
                        .load(R.drawable.icon_girl_head_portrait)
                        .noFade()
                        .fit()
                        .into(holder.imageView);
            } else {
                String path = bean.getAvator();
                if (bean.getSex() != null && !TextUtils.isEmpty(bean.getSex())) {
                    if (bean.getSex().equals("girl")) {
                        Picasso.with(mContext)
                                .load(path)
                                .placeholder(R.drawable.icon_girl_head_portrait)
                                .error(R.drawable.icon_girl_head_portrait)
                                .noFade()
                                .fit()
                                .into(holder.imageView);
                    } else {
                        Picasso.with(mContext)
                                .load(path)
                                .placeholder(R.drawable.icon_boy_head_portrait)
                                .error(R.drawable.icon_boy_head_portrait)
                                .noFade()
                                .fit()
                                .into(holder.imageView);
                    }
                } else {
                    Picasso.with(mContext)
                            .load(path)
                            .placeholder(R.drawable.icon_girl_head_portrait)
                            .error(R.drawable.icon_girl_head_portrait)
                            .noFade()
                            .fit()
                            .into(holder.imageView);
                }
            }
        }else {
            Picasso.with(mContext)
                    .load(R.drawable.icon_girl_head_portrait)
                    .noFade()
                    .fit()
                    .into(holder.imageView);
        }
        // Set on every bind, replacing the handler from the view's previous position; the position
        // reported is the one captured at bind time.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return devs == null ? 0 : devs.size();
    }

    public static interface MyRecyclerViewItemOnClickListener {
        void onClick(int position);
    }

    public void setListener(MyRecyclerViewItemOnClickListener listener) {
        this.listener = listener;
    }

}
