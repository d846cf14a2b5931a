/*
 * Starts the activity that matches an action as the root of a new task, clearing any task already
 * tied to that activity first.
 */
package com.midezo.deviceinfo.utils;

import android.app.Activity;
import android.content.Intent;

public class ActivityUtils {


    public static void junp2OthersWithClearTask(Activity mContext, String action) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setAction(action);
        mContext.startActivity(intent);
    }


}
