package com.midezo.deviceinfo.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lk.baselibrary.dao.WhiteContactInfoUtli;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.holder.ContactGroupItemHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The contact groups of a watch (family members, contacts), each a ContactGroupItemHolder with its
 * own list. Each position keeps its holder and its list object (refresh refills them), because a
 * holder keeps the contact list it was first bound to.
 */
public class ContactGroupItemAdapter extends RecyclerView.Adapter<ContactGroupItemHolder> {
    private final Context context;
    private final List<List<WhiteContactInfoUtli>> groups = new ArrayList<>();
    private ContactGroupItemHolder.OnDeleteContact onDeleteContact;
    private ContactGroupItemHolder.OnTransferListener onTransferListener;
    private ContactGroupItemHolder.OnDeleteContactFromListListener onDeleteContactFromListListener;
    private boolean showDelete;
    private boolean allSelected;

    public ContactGroupItemAdapter(List<List<WhiteContactInfoUtli>> groups, Context context) {
        this.context = context;
        fill(groups);
    }

    public void setOnDeleteContact(ContactGroupItemHolder.OnDeleteContact listener) {
        onDeleteContact = listener;
    }

    public void setOnTransferListener(ContactGroupItemHolder.OnTransferListener listener) {
        onTransferListener = listener;
    }

    public void setOnDeleteContactFromListListener(ContactGroupItemHolder.OnDeleteContactFromListListener listener) {
        onDeleteContactFromListListener = listener;
    }

    public void refresh(List<List<WhiteContactInfoUtli>> groups) {
        fill(groups);
        notifyDataSetChanged();
    }

    /** Delete mode on or off for every group; allSelected ticks every row. */
    public void setShowDelete(boolean show, boolean allSelected) {
        showDelete = show;
        this.allSelected = allSelected;
        notifyDataSetChanged();
    }

    private void fill(List<List<WhiteContactInfoUtli>> newGroups) {
        int size = newGroups == null ? 0 : newGroups.size();
        while (groups.size() > size) {
            groups.remove(groups.size() - 1);
        }
        for (int i = 0; i < size; i++) {
            if (i == groups.size()) {
                groups.add(new ArrayList<WhiteContactInfoUtli>());
            }
            groups.get(i).clear();
            groups.get(i).addAll(newGroups.get(i));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public ContactGroupItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactGroupItemHolder(LayoutInflater.from(context).inflate(R.layout.item_contact_group, parent, false), context);
    }

    @Override
    public void onBindViewHolder(ContactGroupItemHolder holder, int position) {
        holder.setOnDeleteContact(onDeleteContact);
        holder.setOnTransferListener(onTransferListener);
        holder.setOnDeleteContactFromListListener(onDeleteContactFromListListener);
        holder.bindData(position, groups);
        holder.setIsShowDelte(showDelete, allSelected);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }
}
