package com.lk.baselibrary.utils.dialog;

import android.content.Context;

/**
 * Asks whether to call the watch; the same buttons and callback as SimpleNewDialog.
 */
public class SimpleDialog extends SimpleNewDialog {

    public interface Callback extends SimpleNewDialog.Callback {
    }

    public SimpleDialog(Context context) {
        super(context);
        setTitleText("提示");
        setText("确定拨打手表电话？");
    }
}
