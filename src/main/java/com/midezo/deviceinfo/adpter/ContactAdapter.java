package com.midezo.deviceinfo.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.lk.baselibrary.dao.WhiteContactInfoUtli;
import com.midezo.deviceinfo.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The contacts of one group: head image (the avatar, else the relation's picture), name, phone
 * and an administrator mark; in delete mode each row shows whether it is ticked.
 */
public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /** Relation pictures by relation code 1..9. */
    private static final int[] RELATION_HEADS = {R.mipmap.icon_click_father_head_portrait,
            R.mipmap.icon_click_mother_head_portrait, R.mipmap.icon_click_grandfatherr_head_portrait,
            R.mipmap.icon_click_grandmotherr_head_portrait, R.mipmap.icon_click_grandfa_head_portrait,
            R.mipmap.icon_click_grandmo_head_portrait, R.mipmap.icon_click_uncle_head_portrait,
            R.mipmap.icon_click_aunt_head_portrait, R.mipmap.icon_click_relative_head_portrait};

    private final Context context;
    private final List<WhiteContactInfoUtli> items;
    private OnItemClickListener onItemClickListener;
    private boolean showDelete;
    private boolean allSelected;

    public ContactAdapter(Context context, List<WhiteContactInfoUtli> items) {
        this.context = context;
        this.items = items;
    }

    /** The picture of a relation code (1..9); the adult head for any other. */
    static int relationHead(int code) {
        return code >= 1 && code <= RELATION_HEADS.length ? RELATION_HEADS[code - 1] : R.drawable.icon_adult_head;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Turns delete mode on or off; a row shows ticked when it is selected or allSelected is set.
     */
    public void showDeleteDot(boolean show, boolean allSelected) {
        showDelete = show;
        this.allSelected = allSelected;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_di_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        WhiteContactInfoUtli info = items.get(position);
        holder.tvName.setText(info.getName());
        holder.tvPhone.setText(info.getPhone());
        holder.tvIdentity.setVisibility("admin".equals(info.getIdentity()) ? View.VISIBLE : View.GONE);
        holder.cbSelect.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        holder.cbSelect.setChecked(allSelected || info.isSelect());
        int head = relationHead(parseCode(info.getRelationship_image_id()));
        if (TextUtils.isEmpty(info.getAvator())) {
            Picasso.with(context).cancelRequest(holder.ivHead);
            holder.ivHead.setImageResource(head);
        } else {
            Picasso.with(context).load(info.getAvator()).placeholder(head).error(head).into(holder.ivHead);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    private static int parseCode(String code) {
        try {
            return Integer.parseInt(code);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final CheckBox cbSelect;
        final ImageView ivHead;
        final TextView tvName;
        final TextView tvPhone;
        final TextView tvIdentity;

        Holder(View itemView) {
            super(itemView);
            cbSelect = (CheckBox) itemView.findViewById(R.id.cb_di_contact_select);
            ivHead = (ImageView) itemView.findViewById(R.id.iv_di_contact_head);
            tvName = (TextView) itemView.findViewById(R.id.tv_di_contact_name);
            tvPhone = (TextView) itemView.findViewById(R.id.tv_di_contact_phone);
            tvIdentity = (TextView) itemView.findViewById(R.id.tv_di_contact_identity);
        }
    }
}
