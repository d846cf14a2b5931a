/*
 * Lists contacts in a RecyclerView, one row per map in the list, showing each map's name and phone
 * values.
 */
package com.midezo.deviceinfo.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midezo.deviceinfo.R;

import java.util.List;
import java.util.Map;

public class ImportContactAdapter extends RecyclerView.Adapter<ImportContactAdapter.MyViewHolder> {
    Context mContext;
    List<Map<String, String>> mData;

    /**
     * The list is kept by reference, so later changes to it show only after the adapter is
     * notified.
     */
    public ImportContactAdapter(Context context, List<Map<String, String>> list) {
        mContext = context;
        mData = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_import_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Each map is read by the keys "name" and "phone"; a missing key gives null, which setText
        // shows as empty text.
        holder.tvName.setText(mData.get(position).get("name"));
        holder.tvPhone.setText(mData.get(position).get("phone"));
    }

    @Override
    public int getItemCount() {
        // The list must not be null, because size() is read directly.
        return mData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
