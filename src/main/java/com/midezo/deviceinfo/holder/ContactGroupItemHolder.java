/*
 * Renders one group of whitelisted contacts as a header with a count, plus a nested vertical list,
 * and turns taps in that list into actions. bindData picks the group for the row and stores it in
 * whiteContactInfoUtlis, which the tap handler and getUserIndentity read afterwards, so bindData
 * must run before any tap or setIsShowDelte call. A normal tap opens a DeviceContactUtils popup
 * whose choices lead to confirm dialogs or the edit screen. In delete mode the tap is reported to
 * OnDeleteContactFromListListener instead. The host screen gets delete and transfer requests only
 * through the listeners it sets.
 */
package com.midezo.deviceinfo.holder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.add_contact.AddContactActivity;
import com.midezo.deviceinfo.adpter.ContactAdapter;
import com.midezo.deviceinfo.customview.LineDecoration;
import com.midezo.deviceinfo.utils.DeviceContactUtils;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.WhiteContactInfoUtli;

import java.util.List;

public class ContactGroupItemHolder extends RecyclerView.ViewHolder {

    private TextView tvType;
    private RecyclerView rvGroup;
    private ContactAdapter contactAdapter;
    private OnDeleteContact onDeleteContact;
    private Context context;
    private OnDeleteContactFromListListener onDeleteContactFromListListener;
    /**
     * Chooses between popup actions (false) and delete-selection mode (true) in onItemClick; only
     * setIsShowDelte changes it.
     */
    private boolean isShowDelete = false;
    private OnTransferListener onTransferListener;
    /**
     * The contacts of the group bound last; positions passed to onItemClick index into this list.
     */
    private List<WhiteContactInfoUtli> whiteContactInfoUtlis;

    public ContactGroupItemHolder(View view, Context context) {
        super(view);
        this.context = context;
        tvType = (TextView) view.findViewById(R.id.tv_contact_type);
        rvGroup = (RecyclerView) view.findViewById(R.id.list_item_rv_contact);
    }

    public void setOnDeleteContactFromListListener(OnDeleteContactFromListListener onDeleteContactFromListListener) {
        this.onDeleteContactFromListListener = onDeleteContactFromListListener;
    }

    public void setOnDeleteContact(OnDeleteContact onDeleteContact) {
        this.onDeleteContact = onDeleteContact;
    }

    /**
     * Receives each contact tapped while delete mode is on; this holder always passes isSelected
     * as false.
     */
    public interface OnDeleteContactFromListListener {
        //从联系人listview删除联系人
        void deleteContactByList(WhiteContactInfoUtli mInfo, boolean isSelected);
    }

    /**
     * Called once the user confirms the delete dialog for a contact.
     */
    public interface OnDeleteContact {
        void deleteContact(WhiteContactInfoUtli mInfo);
    }

    /**
     * The heading depends only on the first contact's type: type 1 gives the family-member label
     * and any other type the contact label, each with the group's size. A group of 3 whose first
     * entry has type 1 therefore reads as three family members. A null or empty outer list, or a
     * null group, leaves the views as they were.
     */
    public void bindData(int position, List<List<WhiteContactInfoUtli>> whiteContactInfoUtlis) {
        if (whiteContactInfoUtlis == null || whiteContactInfoUtlis.size() == 0)
            return;
        if (whiteContactInfoUtlis.get(position) == null)
            return;
        String text = "";
        if (whiteContactInfoUtlis.get(position).get(0).getType() == 1) {
            text = String.format("家庭成员（%d人）", whiteContactInfoUtlis.get(position).size());
        } else {
            text = String.format("联系人（%d人）", whiteContactInfoUtlis.get(position).size());
        }
        // Stored before the adapter is built, so later taps and identity lookups read the same
        // group the adapter shows.
        this.whiteContactInfoUtlis = whiteContactInfoUtlis.get(position);
        tvType.setText(text);
        // The layout manager and divider are set up only on the first bind, so dividers do not
        // stack. Every bind gives the nested list an adapter over this group's contacts.
        boolean firstBind = contactAdapter == null;
        contactAdapter = new ContactAdapter(context, this.whiteContactInfoUtlis);
        contactAdapter.setOnItemClickListener(onItemClickListener);
        if (!firstBind) {
            rvGroup.setAdapter(contactAdapter);
        }
        if (firstBind) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvGroup.setLayoutManager(layoutManager);
            rvGroup.setAdapter(contactAdapter);
            rvGroup.addItemDecoration(new LineDecoration(context, context.getResources().getColor(R.color.line_color), 1));
            contactAdapter.setOnItemClickListener(onItemClickListener);
        }
    }

    public OnTransferListener getOnTransferListener() {
        return onTransferListener;
    }

    public void setOnTransferListener(OnTransferListener onTransferListener) {
        this.onTransferListener = onTransferListener;
    }

    /**
     * Called with the tapped contact and 1 once the user confirms the transfer dialog.
     */
    public interface OnTransferListener {
        void transferAdmin(WhiteContactInfoUtli whiteContactInfoUtli, int type);
    }


    /**
     * Scans the bound group for the contact whose openid equals the logged-in user's and returns
     * that contact's identity. With several matches the last one wins; with none the result is the
     * empty string, which never equals admin.
     */
    private String getUserIndentity() {
        String identity = "";
        for (int i = 0; i < whiteContactInfoUtlis.size(); i++) {
            UserInfo userInfo = MyApplication.getAppComponent().getDataCache().getUser();
            if (whiteContactInfoUtlis.get(i).getOpenid() != null && whiteContactInfoUtlis.get(i).getOpenid().equals(userInfo.getOpenid())) {
                identity = whiteContactInfoUtlis.get(i).getIdentity();
            }
        }
        return identity;
    }

    /**
     * Positions index whiteContactInfoUtlis, so the adapter must show that same list for the right
     * contact to be picked.
     */
    ContactAdapter.OnItemClickListener onItemClickListener = new ContactAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, final int position) {
            final WhiteContactInfoUtli contactInfo = whiteContactInfoUtlis.get(position);
            if (!isShowDelete) {
                // Outside delete mode a non-admin can open the popup only for position 0 or for
                // contacts without an openid. A non-admin tapping position 2, whose contact has an
                // openid, gets no popup, while an admin opens it for every row.
                if (!TextUtils.isEmpty(whiteContactInfoUtlis.get(position).getOpenid()) && !getUserIndentity().equals("admin") && position != 0) {
                    return;
                }
                DeviceContactUtils deviceContactUtils = new DeviceContactUtils(context,
                        new DeviceContactUtils.PopupWindowOnClickListener() {
                            @Override
                            public void onClick(int type) {
                                // The popup's value 1 leads to transfer admin, 2 to edit and 3 to
                                // delete; any other value does nothing.
                                switch (type) {
                                    case 1:
                                        String text = "确认将管理员转让给" + contactInfo.getName() + "吗?";
                                        DialogUtils.showNormalDialog(context, R.string.administrator_setting, text, new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                if (onTransferListener != null) {
                                                    onTransferListener.transferAdmin(contactInfo, 1);
                                                }
                                            }
                                        }, null);
                                        break;
                                    case 2:
                                        String userIndentity = MyApplication.getAppComponent().getDataCache().getUser().getOpenid();
                                        int eidit = 2;
                                        // type2 becomes 1 only when the logged-in user's openid
                                        // equals the tapped contact's openid, and 2 otherwise,
                                        // which AddContactActivity uses to tell the user's own
                                        // entry from another member's.
                                        if (userIndentity.equals(contactInfo.getOpenid())) {
                                            eidit = 1;
                                        } else {
                                            eidit = 2;
                                        }
                                        Intent intent = new Intent(context, AddContactActivity.class);
                                        intent.putExtra("type", 2);
                                        intent.putExtra("type2", eidit);//根据openid判断是不是本人还是从人
                                        intent.putExtra("id", contactInfo.getId());
                                        intent.putExtra("imei", MyApplication.getAppComponent().getDataCache().getDevice().getImei());
                                        intent.putExtra("relationship_image_id", contactInfo.getRelationship_image_id());
                                        intent.putExtra("name", contactInfo.getName());
                                        intent.putExtra("phone", contactInfo.getPhone());
                                        context.startActivity(intent);
                                        break;
                                    case 3:
                                        String text1 = "确认删除" + contactInfo.getName() + "吗?";
                                        DialogUtils.showNormalDialog(context, R.string.delete_contact, text1, new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                if (onDeleteContact != null) {
                                                    onDeleteContact.deleteContact(contactInfo);
                                                }
                                                // The toast shows as soon as the confirm button is
                                                // pressed, whether or not a delete listener is set.
                                                ToastUtil.showShortToast("删除成员");
                                            }
                                        }, null);
                                        break;
                                }
                            }
                        });
                deviceContactUtils.showPopWin(MyApplication.getAppComponent().getDataCache().getUser(), contactInfo.getOpenid(), contactInfo.getName(), getUserIndentity(), contactInfo.getIdentity(), contactInfo.getType(), R.layout.activity_contact);
            } else {
                // In delete mode, the adapter's dots are redrawn with showDeleteDot(true, false)
                // only when a list listener is set, and the tapped contact is then reported as
                // unselected.
                if (onDeleteContactFromListListener != null) {
                    //点击选择
                    contactAdapter.showDeleteDot(true, false);
                }
                onDeleteContactFromListListener.deleteContactByList(whiteContactInfoUtlis.get(position), false);
            }
        }
    };

    /**
     * Switches the mode that onItemClick reads and redraws the adapter's dots with the given
     * selection. contactAdapter exists only after bindData, so call this after binding.
     */
    public void setIsShowDelte(boolean isShow, boolean isSelected) {
        this.isShowDelete = isShow;
        if (isShow) {
            contactAdapter.showDeleteDot(true, isSelected);
        } else {
            contactAdapter.showDeleteDot(false, isSelected);
        }

    }

    /**
     * Returns null until bindData has built an adapter; each later bind replaces it with a new
     * instance, so a reference held earlier goes stale.
     */
    public ContactAdapter getContactAdapter() {
        return contactAdapter;
    }


}
