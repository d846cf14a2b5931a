package com.lk.baselibrary.customview;

import android.content.Context;

/**
 * Message variant of TxDialog whose positive callback receives a TxHintDialog.
 */
public class TxHintDialog extends TxDialog {

    public interface OnDialogPostiveClick {
        void postiveClick(String content, TxHintDialog dialog);
    }

    public TxHintDialog(Context context) {
        super(context);
        setType(TYPE_MSG);
    }

    public TxHintDialog setPostiveClick(final OnDialogPostiveClick postiveClick) {
        super.setPostiveClick(new TxDialog.OnDialogPostiveClick() {
            @Override
            public void postiveClick(String content, TxDialog dialog) {
                postiveClick.postiveClick(content, TxHintDialog.this);
            }
        });
        return this;
    }
}
