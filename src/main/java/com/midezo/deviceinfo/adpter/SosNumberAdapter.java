package com.midezo.deviceinfo.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lk.baselibrary.dao.SosNumber;
import com.midezo.deviceinfo.R;

import java.util.List;

/**
 * The SOS numbers of a watch as editable rows; what the user types is written into the given
 * SosNumber objects.
 */
public class SosNumberAdapter extends RecyclerView.Adapter<SosNumberAdapter.Holder> {
    private final Context context;
    private List<SosNumber> items;

    public SosNumberAdapter(Context context, List<SosNumber> items) {
        this.context = context;
        this.items = items;
    }

    public void setItemDataList(List<SosNumber> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        final Holder holder = new Holder(LayoutInflater.from(context).inflate(R.layout.item_di_sos_number, parent, false));
        holder.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (holder.item != null) {
                    holder.item.setPhone(s.toString().trim());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.item = null;
        holder.tvLabel.setText(context.getString(R.string.sos_number_item, position + 1));
        holder.etPhone.setText(items.get(position).getPhone());
        holder.item = items.get(position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvLabel;
        final EditText etPhone;
        SosNumber item;

        Holder(View itemView) {
            super(itemView);
            tvLabel = (TextView) itemView.findViewById(R.id.tv_di_sos_label);
            etPhone = (EditText) itemView.findViewById(R.id.et_di_sos_phone);
        }
    }
}
