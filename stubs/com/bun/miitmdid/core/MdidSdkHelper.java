// Stand-in for the MSA OAID SDK's MdidSdkHelper: the static entry point; answers as MdidSdk does (not supported).
package com.bun.miitmdid.core;

import android.content.Context;

public class MdidSdkHelper {

    /** The flag (callers pass true) changes nothing here. */
    public static int InitSdk(Context context, boolean flag, IIdentifierListener listener) {
        return new MdidSdk().InitSdk(context, listener);
    }
}
