/*
 * RecyclerView adapter that renders each Rails row with its name, safe radius, address, start and
 * end times, weekday text, and an enabled or disabled status look. The status is taken from the
 * rail at every bind and written into statusMap before being read back. Clicks on the status, edit
 * and delete containers are forwarded to optional listener interfaces, together with the rail
 * bound at that position. setData only swaps the list, so the caller must trigger a redraw.
 */
package com.dorrelix.location.function.school_guardian.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrelix.location.R;
import com.dorrelix.location.bean.Rails;
import com.dorrelix.location.utils.Date2Utils;

import java.util.HashMap;
import java.util.List;

public class ChildWatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context context;
    private List<Rails> railsList;
    /**
     * Keyed by adapter position; null until the first holder is created, and each bind overwrites
     * the entry from the rail's status.
     */
    private HashMap<Integer, Boolean> statusMap;

    public void setStatusBtnClickListener(OnStatusBtnClickListener statusBtnClickListener) {
        this.statusBtnClickListener = statusBtnClickListener;
    }

    public void setEditBtnClickListener(OnEditBtnClickListener editBtnClickListener) {
        this.editBtnClickListener = editBtnClickListener;
    }

    public void setDeleteBtnClickListener(OnDeleteBtnClickListener deleteBtnClickListener) {
        this.deleteBtnClickListener = deleteBtnClickListener;
    }

    private OnStatusBtnClickListener statusBtnClickListener;
    private OnEditBtnClickListener editBtnClickListener;
    private OnDeleteBtnClickListener deleteBtnClickListener;

    /**
     * Creates a new map on every call, discarding earlier entries including values set by
     * updateStatusMap; bind refills them.
     */
    private void initStatusMap() {
        statusMap = new HashMap<>();
        if (railsList != null) {
            for (int i = 0; i < railsList.size(); i++) {
                statusMap.put(i, false);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Runs once per holder created, so with five rails the map can be rebuilt five times while
        // the list first fills.
        initStatusMap();
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.module_location_itemr_rails, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // This cast holds because onCreateViewHolder only ever returns this ViewHolder type.
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvRailsTag.setText(railsList.get(position).getName());
        // For example, a radius of 200 is shown as 安全范围：200米.
        viewHolder.tvCircleBorder.setText("安全范围：" + railsList.get(position).getRadius() + "米");
        viewHolder.tvRailsShowAddress.setText(railsList.get(position).getAddress());
        viewHolder.tvStart.setText(railsList.get(position).getStarttime());
        viewHolder.tvEnd.setText(railsList.get(position).getEndedtime());
        // Converts the rail's week value to display text with Date2Utils.
        viewHolder.tvRalisTalk.setText(Date2Utils.getFormatWeekWithoutLF(railsList.get(position).getWeek()));
        // A status of 0 means disabled; any other value, such as 1 or -1, counts as enabled.
        if (railsList.get(position).getStatus() == 0)
            statusMap.put(position, false);
        else
            statusMap.put(position, true);
        // The put just above guarantees a non-null entry, so unboxing the Boolean cannot fail
        // here.
        if (statusMap.get(position)) {
            viewHolder.ivStatusShowRalis.setImageResource(R.drawable.icon_to_enable_1);
            viewHolder.tvStatusShowRails.setText("已启用");
            viewHolder.tvStatusShowRails.setTextColor(context.getResources().getColor(R.color.ThemeOrange));
            //to_enable.png  底
            //to_enable_1.png 开
        } else {
            viewHolder.ivStatusShowRalis.setImageResource(R.drawable.icon_to_enable);
            viewHolder.tvStatusShowRails.setTextColor(context.getResources().getColor(R.color.module_location_rails_address_color));
            viewHolder.tvStatusShowRails.setText("启用");
        }
        // Listeners are replaced on every bind and capture this bind's position, so a click
        // reports the index from the last bind.
        viewHolder.deleteLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The size check avoids calling get on an empty list; with exactly one rail the
                // rail at index 0 is sent, otherwise the rail at the bound position.
                if (deleteBtnClickListener != null && railsList.size() != 0) {
                    if (railsList.size() == 1) {
                        deleteBtnClickListener.onDeleteBtnClickListener(railsList.get(0));
                    } else {
                        if (position != 0) {
                            deleteBtnClickListener.onDeleteBtnClickListener(railsList.get(position));
                        } else {
                            deleteBtnClickListener.onDeleteBtnClickListener(railsList.get(position));
                        }
                    }
                }
            }
        });
        viewHolder.editRalisLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Edit receives both the rail and its position, which the caller can use when it
                // comes back to updateStatusMap.
                if (editBtnClickListener != null && railsList.size() != 0) {
                    editBtnClickListener.onEditBtnClickListener(railsList.get(position), position);
                }
            }
        });
        viewHolder.statusLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only forwards the click; statusMap and the icon stay unchanged until the row is
                // bound again.
                if (statusBtnClickListener != null && railsList.size() != 0) {
                    statusBtnClickListener.onStatusBtnClickListener(railsList.get(position), position);
                    Log.d("positionXY", "position: " + statusMap.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return railsList == null ? 0 : railsList.size();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    /**
     * Does not notify the RecyclerView or rebuild statusMap.
     */
    public void setData(List<Rails> railsList) {
        this.railsList = railsList;
    }

    /**
     * The value lasts only until this position is next bound, because the bind sets it again from
     * the rail's status; calling this before any holder exists throws.
     */
    public void updateStatusMap(int position, boolean isChecked) {
        statusMap.put(position, isChecked);
    }

    /**
     * Inner view holder whose fields are filled by ButterKnife.bind in the constructor, through
     * ChildWatchAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_rails_tag)
        TextView tvRailsTag;
        @BindView(R.id.tv_circle_border)
        TextView tvCircleBorder;
        @BindView(R.id.tv_ralis_talk)
        TextView tvRalisTalk;
        @BindView(R.id.tv_rails_show_address)
        TextView tvRailsShowAddress;
        @BindView(R.id.tv_status_show_ralis)
        TextView tvStatusShowRails;
        @BindView(R.id.iv_status_show_ralis)
        ImageView ivStatusShowRalis;
        @BindView(R.id.tv_edit_ralis)
        TextView tvEditRalis;
        @BindView(R.id.iv_edit_ralis)
        ImageView ivEditRalis;
        @BindView(R.id.tv_delete_ralis)
        TextView tvDeleteRalis;
        @BindView(R.id.iv_delete_ralis)
        ImageView ivDeleteRalis;
        @BindView(R.id.ll_status_ralis)
        LinearLayout statusLl;
        @BindView(R.id.ll_edit_ralis)
        LinearLayout editRalisLl;
        @BindView(R.id.ll_delete_ralis)
        LinearLayout deleteLl;
        @BindView(R.id.tv_radils_start)
        TextView tvStart;
        @BindView(R.id.tv_radils_end)
        TextView tvEnd;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Status and edit callbacks receive the rail and its position; the delete callback receives
     * only the rail.
     */
    public interface OnStatusBtnClickListener {
        void onStatusBtnClickListener(Rails rails, int position);
    }

    public interface OnEditBtnClickListener {
        void onEditBtnClickListener(Rails rails, int position);
    }

    public interface OnDeleteBtnClickListener {
        void onDeleteBtnClickListener(Rails rails);

    }
}
