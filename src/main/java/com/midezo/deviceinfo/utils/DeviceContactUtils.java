package com.midezo.deviceinfo.utils;

import android.content.Context;
import android.text.TextUtils;

import com.lk.baselibrary.dao.UserInfo;
import com.midezo.deviceinfo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom menu of a watch contact: 1 make administrator, 2 edit, 3 delete, each offered only where
 * the signed-in user may do it.
 */
public class DeviceContactUtils {

    public interface PopupWindowOnClickListener {
        void onClick(int type);
    }

    private final Context context;
    private final PopupWindowOnClickListener listener;

    public DeviceContactUtils(Context context, PopupWindowOnClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Shows the menu for the contact (its openid, name, identity and type: 1 family member, 2
     * contact) to the user, whose identity for the watch is userIdentity ("admin" for the
     * administrator). An administrator may make another family member with an account
     * administrator; contacts without an account may be edited and deleted by anyone, the others
     * only by the administrator, and everyone may edit (not delete) themselves. layoutRes names the
     * screen; the menu opens over its window. Nothing opens when no option applies.
     */
    public void showPopWin(UserInfo user, String openid, String name, String userIdentity, String identity,
                           int type, int layoutRes) {
        boolean admin = "admin".equals(userIdentity);
        boolean account = !TextUtils.isEmpty(openid);
        boolean self = account && openid.equals(user.getOpenid());
        List<String> items = new ArrayList<>();
        List<Integer> codes = new ArrayList<>();
        if (admin && !self && account && type == 1 && !"admin".equals(identity)) {
            items.add(context.getString(R.string.contact_transfer_admin));
            codes.add(1);
        }
        if (admin || self || !account) {
            items.add(context.getString(R.string.contact_edit));
            codes.add(2);
        }
        if (!self && (admin || !account)) {
            items.add(context.getString(R.string.delete));
            codes.add(3);
        }
        if (items.isEmpty()) {
            return;
        }
        PopupWindowUtils.showOptions(context, name, items, codes, new PopupWindowUtils.OnOption() {
            @Override
            public void onOption(int code) {
                listener.onClick(code);
            }
        });
    }
}
