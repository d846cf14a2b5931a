/*
 * Shows family members as square cells, each one fifth of the width given to the constructor. A
 * row is either a member, drawn from the relationship icon table and its label, or an action cell
 * whose option string marks it as add or remove. Action cells pass taps to the listener set by the
 * matching setter. refresh swaps the list and redraws every cell. The listeners can be set at any
 * time, because they are read only when a tap happens.
 */
package com.midezo.deviceinfo.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.bean.VideoFamilyResponse;

import java.util.List;

public class FamilyVideoAdapter extends RecyclerView.Adapter<FamilyVideoAdapter.Holder> {

    /**
     * Option values that mark a row as an action cell; onBindViewHolder compares getOption()
     * against these exactly.
     */
    public static final String ADD_VIDEO_MEMEBER = "add_video_memeber";
    //减号
    public static final String SUBTRACT_VIDEO_MEMEBER = "subtract_video_memeber";

    private Context context;
    private List<VideoFamilyResponse.UuidListBean> uuidListBeans;


    /**
     * Icons indexed by relationship_image_id minus one, so ids run from 1 to 9 and id 1 picks the
     * first entry.
     */
    private int[] relationShipHeadersSelecteds = new int[]{R.mipmap.icon_click_father_head_portrait,
            R.mipmap.icon_click_mother_head_portrait, R.mipmap.icon_click_grandfatherr_head_portrait
            , R.mipmap.icon_click_grandmotherr_head_portrait
            , R.mipmap.icon_click_grandfa_head_portrait
            , R.mipmap.icon_click_grandmo_head_portrait, R.mipmap.icon_click_uncle_head_portrait
            , R.mipmap.icon_click_aunt_head_portrait
            , R.mipmap.icon_click_relative_head_portrait
    };
    /**
     * Full width in pixels, divided by five for each cell; for example, 1080 gives cells of 216 by
     * 216.
     */
    private int width = -1;


    private OnAddOptionClickListener onAddOptionClickListener;
    private OnSubtractOptionClickListener onSubtractOptionClickListener;


    public void setOnAddOptionClickListener(OnAddOptionClickListener onAddOptionClickListener) {
        this.onAddOptionClickListener = onAddOptionClickListener;
    }

    public void setOnSubtractOptionClickListener(OnSubtractOptionClickListener onSubtractOptionClickListener) {
        this.onSubtractOptionClickListener = onSubtractOptionClickListener;
    }

    public FamilyVideoAdapter(Context context, List<VideoFamilyResponse.UuidListBean> uuidListBeans, int width) {
        this.context = context;
        this.uuidListBeans = uuidListBeans;
        this.width = width;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.layout_family_video_item, parent, false));
    }


    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final VideoFamilyResponse.UuidListBean itemContent = uuidListBeans.get(position);

        // The cell's existing layout params are edited and set back, so each recycled cell is
        // resized to a square of width / 5.
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        layoutParams.width = width / 5;
        layoutParams.height = width / 5;

        holder.itemView.setLayoutParams(layoutParams);

        // A null or empty option both mean a member row; any other option is checked against the
        // two action values.
        if (!(itemContent.getOption() == null || TextUtils.isEmpty(itemContent.getOption()))) {
            if (itemContent.getOption().equals(ADD_VIDEO_MEMEBER)) {
                holder.ivFamilyItemHeader.setImageResource(R.drawable.icon_add_members);
                holder.tvFamilyItemHeader.setText("");
                // The listener is checked at tap time, so a listener set after binding still
                // receives the tap.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onAddOptionClickListener != null) {
                            onAddOptionClickListener.onAddOptionClick();
                        }
                    }
                });
            } else if (itemContent.getOption().equals(SUBTRACT_VIDEO_MEMEBER)) {
                holder.ivFamilyItemHeader.setImageResource(R.drawable.icon_delect_members);
                holder.tvFamilyItemHeader.setText("");
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onSubtractOptionClickListener != null) {
                            onSubtractOptionClickListener.onSubtractOptionClick();
                        }
                    }
                });
            }

        } else {
            // Member rows clear the click listener, because a recycled cell may still carry one
            // from an action row.
            holder.ivFamilyItemHeader.setImageResource(relationShipHeadersSelecteds[itemContent.getRelationship_image_id() - 1]);
            holder.tvFamilyItemHeader.setText(itemContent.getRelationship());
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no cells instead of failing.
        return uuidListBeans == null ? 0 : uuidListBeans.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_family_item_header)
        ImageView ivFamilyItemHeader;
        @BindView(R.id.tv_family_item_header)
        TextView tvFamilyItemHeader;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(Holder.this, view);
        }
    }

    /**
     * Replaces the list reference without copying it and redraws all cells; passing null empties
     * the grid.
     */
    public void refresh(List<VideoFamilyResponse.UuidListBean> uuidListBeans) {
        this.uuidListBeans = uuidListBeans;
        notifyDataSetChanged();
    }

    public interface OnAddOptionClickListener {
        void onAddOptionClick();
    }

    public interface OnSubtractOptionClickListener {
        void onSubtractOptionClick();
    }
}
