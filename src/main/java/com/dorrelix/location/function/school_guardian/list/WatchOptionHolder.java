/*
 * Shows one safety zone row: its name, radius in metres, address, start and end times, formatted
 * weekdays, and an enable or enabled status button. Each bindData call records the row's Rails and
 * sets click handlers on the delete, edit and status areas. These handlers pass that Rails to the
 * listeners given through the setters, and a click before a listener is set does nothing.
 * SchoolGuardianFragment implements the three listener interfaces at the end.
 */
package com.dorrelix.location.function.school_guardian.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrelix.location.R;
import com.dorrelix.location.bean.Rails;
import com.dorrelix.location.utils.Date2Utils;

import java.util.HashMap;

public class WatchOptionHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{

    @BindView(R.id.iv_status_show_ralis)
    ImageView ivStatusShowRalis;
    @BindView(R.id.tv_status_show_rails)
    TextView tvStatusShowRails;
    @BindView(R.id.status_ll)
    LinearLayout statusLl;
    @BindView(R.id.iv_delete_ralis)
    ImageView ivDeleteRalis;
    @BindView(R.id.tv_delete_ralis)
    TextView tvDeleteRalis;
    @BindView(R.id.delete_ll)
    LinearLayout deleteLl;
    @BindView(R.id.iv_edit_ralis)
    ImageView ivEditRalis;
    @BindView(R.id.tv_edit_ralis)
    TextView tvEditRalis;
    @BindView(R.id.edit_ralis_ll)
    LinearLayout editRalisLl;
    @BindView(R.id.tv_rails_tag)
    TextView tvRailsTag;
    @BindView(R.id.tv_circle_border)
    TextView tvCircleBorder;
    @BindView(R.id.tv_rails_show_address)
    TextView tvRailsShowAddress;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_ralis_talk)
    TextView tvRalisTalk;

    private Context context;
    private Rails rails;

    private OnDeleteBtnClickListener onDeleteBtnClickListener;
    private OnEditBtnClickListener onEditBtnClickListener;
    private OnStatusBtnClickListener onStatusBtnClickListener;

    public void setOnDeleteBtnClickListener(OnDeleteBtnClickListener onDeleteBtnClickListener)
    {
        this.onDeleteBtnClickListener = onDeleteBtnClickListener;
    }

    public void setOnStatusBtnClickListener(OnStatusBtnClickListener onStatusBtnClickListener)
    {
        this.onStatusBtnClickListener = onStatusBtnClickListener;
    }

    public void setOnEditBtnClickListener(OnEditBtnClickListener onEditBtnClickListener)
    {
        this.onEditBtnClickListener = onEditBtnClickListener;
    }

    public WatchOptionHolder(View itemView, Context context)
    {
        super(itemView);
        // The views must be bound before the click listeners below are attached to them.
        ButterKnife.bind(this, itemView);
        this.context = context;
        // bindData replaces these listeners with per-row handlers, so they apply only until the
        // first bind.
        deleteLl.setOnClickListener(this);
        editRalisLl.setOnClickListener(this);
        statusLl.setOnClickListener(this);
    }

    public void bindData(HashMap<Integer, Boolean> status, final Rails rails, int position)
    {
        this.rails = rails;
        tvRailsTag.setText(    rails.getName());
        // The radius shows as whole metres, truncated by intValue; for example, 350.7 becomes 350.
        tvCircleBorder.setText(String.format("安全范围：%d米",Integer.valueOf(rails.getRadius().intValue())));
        tvRailsShowAddress.setText(    rails.getAddress());
        tvStart.setText(    rails.getStarttime());
        tvEnd.setText(    rails.getEndedtime());
        tvRalisTalk.setText(Date2Utils.getFormatWeekWithoutLF(rails.getWeek()));
        // Status 1 shows the enabled look and 0 shows the enable button; for any other value the
        // holder keeps what the previous row bound, since holders are reused.
        if(rails.getStatus()==1){
            ivStatusShowRalis.setImageResource(R.drawable.icon_to_enable_1);
            tvStatusShowRails.setText("已启用");
            tvStatusShowRails.setTextColor(context.getResources().getColor(R.color.ThemeOrange));
        }else if(rails.getStatus()==0) {
            ivStatusShowRalis.setImageResource(R.drawable.icon_to_enable);
            tvStatusShowRails.setTextColor(context.getResources().getColor(R.color.module_location_rails_address_color));
            tvStatusShowRails.setText("启用");
        }
        // New handlers on each bind capture this row's rails, so a reused holder never reports the
        // zone it showed before.
        deleteLl.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The null check ignores clicks until a listener has been set.
                if (onDeleteBtnClickListener != null)
                {
                    onDeleteBtnClickListener.onDeleteBtnClickListener(rails);
                }
            }
        });
        editRalisLl.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (onEditBtnClickListener != null)
                {
                    onEditBtnClickListener.onEditBtnClickListener(rails);
                }
            }
        });
        statusLl.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (onStatusBtnClickListener != null)
                {
                    onStatusBtnClickListener.onStatusBtnClickListener(rails);
                }
            }
        });
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            default:

                break;
        }
    }

    public interface OnDeleteBtnClickListener
    {
        void onDeleteBtnClickListener(Rails rails);
    }

    public interface OnEditBtnClickListener
    {
        void onEditBtnClickListener(Rails rails);
    }

    public interface OnStatusBtnClickListener
    {
        void onStatusBtnClickListener(Rails rails);
    }
}
