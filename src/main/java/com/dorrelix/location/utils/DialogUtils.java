/*
 * Builds two dialogs. One is a confirm-or-cancel prompt whose confirm button opens this app's page
 * in system settings. The other is a centered text alert from a custom layout that closes through
 * its own button.
 */
package com.dorrelix.location.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrelix.location.R;

public class DialogUtils {
    /**
     * Returns the builder rather than a shown dialog, so the caller must build or show it. Touches
     * outside do not cancel it, and only the positive button gets a handler here.
     */
    public static MaterialDialog.Builder permissionDialog(Context context, String title, String content) {
        return new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveColorRes(R.color.ThemeOrange)
                .negativeColorRes(R.color.ThemeOrange)
                .positiveText(R.string.sure)
                .negativeText(R.string.cancel)
                .canceledOnTouchOutside(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The "package:" URI points the settings screen at the details of the app
                        // that owns context.
                        intent.setData(Uri.parse("package:" + context.getPackageName()));
                        context.startActivity(intent);
                    }
                });
    }



    /**
     * 警告对话框
     */
    public static void showTextDialog(Context context, String text){
        AlertDialog alertDialog=new AlertDialog.Builder(context).create();
        // Centering is set on the created dialog's window before the custom view is attached and
        // the dialog is shown.
        alertDialog.getWindow().setGravity(Gravity.CENTER);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.ui_textalertdialog2, null);
        TextView desTv = (TextView) view.findViewById(R.id.desTv2);
        Button button = (Button) view.findViewById(R.id.botton_2);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        desTv.setText(text);
        alertDialog.setView(view);

        // Outside touches are ignored and the listener below consumes key code 4. Of the paths set
        // up here, only the layout's button calls dismiss.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true marks the key event as handled, so the dialog's default handling
                // for that key does not run; any other key returns false and is handled as usual.
                if(keyCode==4){
                    return true;
                }
                return false;
            }
        });
        alertDialog.show();
    }

}
