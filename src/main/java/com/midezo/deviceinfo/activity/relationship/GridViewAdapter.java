package com.midezo.deviceinfo.activity.relationship;

import android.content.Context;

import com.midezo.deviceinfo.activity.add_contact.MyGridViewAdapter;

/**
 * The relation grid of this screen: the same grid as the add-contact screen's.
 */
public class GridViewAdapter extends MyGridViewAdapter {

    public GridViewAdapter(int[] images, String[] names, Context context) {
        super(images, names, context);
    }
}
