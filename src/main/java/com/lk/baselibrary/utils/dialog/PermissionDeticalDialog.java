package com.lk.baselibrary.utils.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lk.baselibrary.R;

/**
 * Explains which permissions the app asks for and why; its button calls sure().
 */
public class PermissionDeticalDialog {

    private final AlertDialog dialog;
    private Callback callback;

    public PermissionDeticalDialog(Context context) {
        dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.permission_detail_title)
                .setMessage(R.string.permission_detail_content)
                .setCancelable(false)
                .setPositiveButton(R.string.permission_detail_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (callback != null) {
                            callback.sure();
                        }
                    }
                })
                .create();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface Callback {
        void sure();
    }
}
