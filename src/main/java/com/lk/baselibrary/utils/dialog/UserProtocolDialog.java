package com.lk.baselibrary.utils.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lk.baselibrary.R;

/**
 * First-run consent to the user agreement and privacy policy: agreeing calls sure(), refusing
 * calls cancel(). It can't be dismissed otherwise.
 */
public class UserProtocolDialog {

    private final AlertDialog dialog;
    private Callback callback;

    public UserProtocolDialog(Context context) {
        dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.user_protocol_title)
                .setMessage(R.string.user_protocol_content)
                .setCancelable(false)
                .setPositiveButton(R.string.user_protocol_agree, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (callback != null) {
                            callback.sure();
                        }
                    }
                })
                .setNegativeButton(R.string.user_protocol_disagree, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (callback != null) {
                            callback.cancel();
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

        void cancel();
    }
}
