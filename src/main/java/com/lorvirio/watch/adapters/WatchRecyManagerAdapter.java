/*
 * Lays out FunctionBean entries in a RecyclerView, each row showing the function's icon and name
 * from the shared item layout. Tapping a row passes that function's type string to an optional
 * listener. refresh swaps the list and redraws all rows, whereas setManaerEntityList only swaps
 * the reference.
 */
package com.lorvirio.watch.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvirio.watch.R;
import com.lorvirio.watch.devicefunctions.FunctionBean;

import java.util.List;

public class WatchRecyManagerAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<FunctionBean> manaerEntityList;

    private OnFunctionItemClickListener onFunctionItemClickListener;

    public interface OnFunctionItemClickListener{
        void onFunctionItemClick(String function);
    }

    public void setOnFunctionItemClickListener(OnFunctionItemClickListener onFunctionItemClickListener) {
        this.onFunctionItemClickListener = onFunctionItemClickListener;
    }

    public WatchRecyManagerAdapter(Context context, List<FunctionBean> manaerEntityList) {
        this.context = context;
        this.manaerEntityList = manaerEntityList;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public List<FunctionBean> getManaerEntityList() {
        return manaerEntityList;
    }

    public void setManaerEntityList(List<FunctionBean> manaerEntityList) {
        this.manaerEntityList = manaerEntityList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.watch_manager_item_layout, parent, false);
        return new GHolder(convertView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        GHolder viewHolder = (GHolder) holder;
        viewHolder.mangetItemIv.setImageResource(manaerEntityList.get(position).getFunIcon());
        viewHolder.managetItemTv.setText(manaerEntityList.get(position).getFunName());
        // A new handler is set on every bind for the row's current position. The list field is
        // read at click time, so after setManaerEntityList without a redraw, a tap reports the new
        // list's entry at that index.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onFunctionItemClickListener != null) {
                    onFunctionItemClickListener.onFunctionItemClick(manaerEntityList.get(position).getFunctionType());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since isEmpty is called on it directly.
        return manaerEntityList.isEmpty() ? 0 : manaerEntityList.size();
    }

    class GHolder extends RecyclerView.ViewHolder{
        TextView managetItemTv;
        ImageView mangetItemIv;
        /**
         * Looks up the two child views once per holder so binding only sets their content.
         */
        public GHolder(View convertView) {
            super(convertView);
            managetItemTv = (TextView) convertView.findViewById(R.id.tv_watch_item);
            mangetItemIv = (ImageView) convertView.findViewById(R.id.iv_watch_item);
        }
    }

    public void refresh(List<FunctionBean> manaerEntityList){
        this.manaerEntityList = manaerEntityList;
        notifyDataSetChanged();
    }

    /**
     * The row position serves as the id; this only matters if stable ids are turned on.
     */
    public long getItemId(int position) {
        return position;
    }
}
