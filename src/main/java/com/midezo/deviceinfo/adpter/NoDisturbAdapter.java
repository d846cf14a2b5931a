/*
 * Lists do-not-disturb periods in a swipe-menu RecyclerView, one row per NoDisturbResponse,
 * showing its time range, its formatted weekdays and an on/off toggle image. onCreateContentView
 * inflates each row's content, and onCompatCreateViewHolder builds the holder from the view the
 * swipe base class passes in. Row taps and toggle taps go to two optional listeners. add, delete
 * and setItemDataList change the held list and send the matching notify call.
 */
package com.midezo.deviceinfo.adpter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.rxretrofit.response.NoDisturbResponse;
import com.midezo.deviceinfo.utils.DateUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.ArrayList;
import java.util.List;

public class NoDisturbAdapter extends SwipeMenuAdapter<NoDisturbAdapter.NoDisturbHolder> {
    private OnItemClickListener mOnItemClickListener;
    private OnSwitchChangedListener mOnSwitchChangedListener;
    private List<NoDisturbResponse> mData;

    public NoDisturbAdapter(List<NoDisturbResponse> data) {
        // A null list becomes an empty one, so getItemCount and binding never see null. A non-null
        // list is kept by reference, so add and delete change the caller's list too.
        mData = data == null ? new ArrayList<NoDisturbResponse>() : data;
    }

    @Override
    public View onCreateContentView(ViewGroup viewGroup, int viewType) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.holder_no_disturb, viewGroup, false);
    }

    @Override
    public NoDisturbHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new NoDisturbHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(final NoDisturbHolder holder, int position) {
        final NoDisturbResponse noDisturb = mData.get(position);

        holder.mTvNoDisturbTime.setText(
            noDisturb.getStarttime() + "-" + noDisturb.getEndedtime());
        holder.mTvNoDisturbWeek.setText(DateUtils.getFormatWeekWithoutLF(noDisturb.getWeek()));
        // Status 1 shows the on image, and every other value, 0 included, shows the off image.
        boolean on = 1 == noDisturb.getStatus();
        holder.mSwitchCompat.setImageResource(on ? R.mipmap.ic_toggle_on : R.mipmap.ic_toggle_off);

        // The row listener is attached only if one is set at bind time, so setting it later
        // affects only rows bound after that.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it stays correct after inserts or
                    // removals that did not rebind this row.
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            });
        }

        // Unlike the row listener, this click handler is always attached and checks for a listener
        // when the click happens.
        holder.mSwitchCompat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwitchChangedListener != null) {
                    // Status 0 asks for on, and any other status, such as 1, asks for off. The
                    // image is not changed here; it only changes when the row is bound again.
                    mOnSwitchChangedListener.onSwitchChanged(holder.getAdapterPosition(),
                        noDisturb.getStatus() == 0);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * position must be between 0 and the current size, or List.add throws.
     */
    public void add(int position, NoDisturbResponse noDisturb) {
        mData.add(position, noDisturb);
        notifyItemInserted(position);
    }

    /**
     * Removes one row and animates the removal; a position out of range throws from List.remove.
     */
    public void delete(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Clears the held list and copies res into it, so the adapter does not keep a reference to
     * res. res must not be null.
     */
    public void setItemDataList(List<NoDisturbResponse> res) {
        mData.clear();
        mData.addAll(res);
        notifyDataSetChanged();
    }

    /**
     * Returns the entry at pos, for example for a position handed to one of the listeners.
     */
    public NoDisturbResponse getNoDisturb(int pos) {
        return mData.get(pos);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnSwitchChangedListener(OnSwitchChangedListener onSwitchChangedListener) {
        this.mOnSwitchChangedListener = onSwitchChangedListener;
    }

    static class NoDisturbHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.switch_no_disturb)
        ImageView mSwitchCompat;
        @BindView(R.id.tv_no_disturb_time)
        TextView mTvNoDisturbTime;
        @BindView(R.id.tv_no_disturb_week)
        TextView mTvNoDisturbWeek;

        NoDisturbHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnSwitchChangedListener {
        void onSwitchChanged(int position, boolean on);
    }
}
