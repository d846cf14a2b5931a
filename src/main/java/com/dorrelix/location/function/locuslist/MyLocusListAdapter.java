/*
 * Shows a list of Amount records in a RecyclerView, one row each with a formatted date and an
 * amount string. showDeleteDot switches every row into or out of a selection mode, in which a
 * check-box icon mirrors each record's isselect flag; that flag is read from the shared data list
 * and is not stored here. Row taps go through MyViewHolder to the listener set by
 * setOnItemClickListener, along with the tapped adapter position.
 */
package com.dorrelix.location.function.locuslist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrelix.location.R;
import com.dorrelix.location.R2;
import com.dorrelix.location.bean.Amount;
import com.dorrelix.location.utils.DateUtils;

import java.util.List;

public class MyLocusListAdapter extends RecyclerView.Adapter<MyLocusListAdapter.MyViewHolder> {

    private Context mContext;
    private List<Amount> mDataList;
    private boolean mIsSelete = false;

    private boolean mIsShow = false;

    public MyLocusListAdapter(Context context, List<Amount> dataList) {
        this.mContext = context;
        this.mDataList = dataList;
    }

    public MyLocusListAdapter.OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(MyLocusListAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    public void showDeleteDot(boolean isShow) {
        mIsShow = isShow;
        // All rows are rebound because the mode changes the icon visibility of every visible row.
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_location_item_locus, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Amount amount = mDataList.get(position);
        // Rows are recycled, so visibility and image are set on every bind; leaving either unset
        // would carry a previous row's state into this one.
        if (mIsShow) {
            holder.ivSelectDot.setVisibility(View.VISIBLE);
        } else {
            holder.ivSelectDot.setVisibility(View.GONE);
            holder.ivSelectDot.setImageResource(R.drawable.check_box_charge_unselected);

        }

        if (mIsShow) {
            if (amount.isselect()) {
                holder.ivSelectDot.setImageResource(R.drawable.check_box_charge_selected);

            } else {
                holder.ivSelectDot.setImageResource(R.drawable.check_box_charge_unselected);

            }
        }

        holder.mTvLocusDate.setText(DateUtils.getFormatDate(amount.getDate()));
        // The amount is formatted into the module_location_amount string resource through
        // getString's format arguments.
        holder.mTvLocusAmount.setText(mContext.getString(R.string.module_location_amount, amount.getAmount()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows no rows instead of failing.
        return mDataList != null ? mDataList.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R2.id.tv_locus_date)
        TextView mTvLocusDate;
        @BindView(R2.id.tv_locus_amount)
        TextView mTvLocusAmount;
        @BindView(R2.id.iv_select_delete)
        ImageView ivSelectDot;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reports the whole row view rather than the clicked child, with the position at the
            // time of the tap; that position can be RecyclerView.NO_POSITION while the row is
            // being removed.
            mOnItemClickListener.onClick(itemView, getAdapterPosition());
        }
    }
}
