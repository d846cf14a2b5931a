package com.midezo.deviceinfo.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.bean.VideoFamilyResponse;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Family members to tick for adding to ("add") or removing from ("subtract") the video-call list:
 * a tap ticks or unticks the row (marked with the add or remove icon) and tells the listener.
 */
public class AddOrSubtractAdapter extends RecyclerView.Adapter<AddOrSubtractAdapter.Holder> {

    public interface OnMemeberItemClick {
        void memeberItemClick(int position);
    }

    private final Context context;
    private final List<VideoFamilyResponse.UuidListBean> members;
    private final int checkedIcon;
    private final Set<Integer> checked = new HashSet<>();
    private OnMemeberItemClick onMemeberItemClick;

    public AddOrSubtractAdapter(Context context, List<VideoFamilyResponse.UuidListBean> members, String option) {
        this.context = context;
        this.members = members;
        checkedIcon = "subtract".equals(option) ? R.drawable.icon_delect_members : R.drawable.icon_add_members;
    }

    public void setOnMemeberItemClick(OnMemeberItemClick listener) {
        onMemeberItemClick = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_di_family_select, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        VideoFamilyResponse.UuidListBean member = members.get(position);
        holder.ivHead.setImageResource(ContactAdapter.relationHead(member.getRelationship_image_id()));
        holder.tvRelation.setText(member.getRelationship());
        holder.tvPhone.setText(member.getPhone());
        holder.ivChecked.setImageResource(checkedIcon);
        holder.ivChecked.setVisibility(checked.contains(position) ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (!checked.remove(pos)) {
                    checked.add(pos);
                }
                if (onMemeberItemClick != null) {
                    onMemeberItemClick.memeberItemClick(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return members == null ? 0 : members.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView ivHead;
        final TextView tvRelation;
        final TextView tvPhone;
        final ImageView ivChecked;

        Holder(View itemView) {
            super(itemView);
            ivHead = (ImageView) itemView.findViewById(R.id.iv_di_family_head);
            tvRelation = (TextView) itemView.findViewById(R.id.tv_di_family_relation);
            tvPhone = (TextView) itemView.findViewById(R.id.tv_di_family_phone);
            ivChecked = (ImageView) itemView.findViewById(R.id.iv_di_family_checked);
        }
    }
}
