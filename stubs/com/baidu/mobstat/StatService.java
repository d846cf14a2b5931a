/*
 * Stand-in for the Baidu statistics SDK's StatService (the served mtj-sdk 4.0.7.6 lacks
 * autoTrace(Context, boolean, boolean)). Statistics are an outside service: nothing is recorded
 * or sent.
 */
package com.baidu.mobstat;

import android.content.Context;

public class StatService {

    public static void setDebugOn(boolean on) {
    }

    public static void autoTrace(Context context, boolean trackPages, boolean trackFragments) {
    }
}
