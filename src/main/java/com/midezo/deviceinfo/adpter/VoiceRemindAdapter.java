package com.midezo.deviceinfo.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.lk.baselibrary.dao.VoiceRemindInfo;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.utils.DateRepetitionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The voice reminders of a watch: time, label with its days, and an on/off switch (status 1 is
 * on) whose changes go to the OnSwitchChangedListener.
 */
public class VoiceRemindAdapter extends BaseSwipeMenuAdapter<VoiceRemindAdapter.Holder> {

    public interface OnSwitchChangedListener {
        void onSwitchChanged(int position, boolean isChecked);
    }

    private final Context context;
    private final List<VoiceRemindInfo> items = new ArrayList<>();
    private OnSwitchChangedListener onSwitchChangedListener;

    public VoiceRemindAdapter(List<VoiceRemindInfo> items, Context context) {
        this.context = context;
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public void setOnSwitchChangedListener(OnSwitchChangedListener listener) {
        onSwitchChangedListener = listener;
    }

    /** Shows these reminders (the adapter keeps its own list of them). */
    public void setItemDataList(List<VoiceRemindInfo> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void delete(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_di_voice_remind, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        VoiceRemindInfo info = items.get(position);
        holder.tvTime.setText(info.getTime());
        String days = TextUtils.isEmpty(info.getWeek()) ? "" : DateRepetitionUtil.getRepetitionItemByBinary(info.getWeek());
        holder.tvText.setText(TextUtils.isEmpty(info.getText()) ? days : info.getText() + "  " + days);
        holder.swStatus.setOnCheckedChangeListener(null);
        holder.swStatus.setChecked(info.getStatus() == 1);
        holder.swStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (onSwitchChangedListener != null) {
                    onSwitchChangedListener.onSwitchChanged(holder.getAdapterPosition(), isChecked);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvTime;
        final TextView tvText;
        final SwitchCompat swStatus;

        Holder(View itemView) {
            super(itemView);
            tvTime = (TextView) itemView.findViewById(R.id.tv_di_remind_time);
            tvText = (TextView) itemView.findViewById(R.id.tv_di_remind_text);
            swStatus = (SwitchCompat) itemView.findViewById(R.id.sw_di_remind_status);
        }
    }
}
