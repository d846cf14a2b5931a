// Stand-in for the MSA OAID SDK's MdidSdk: this machine has no OAID service, so init answers "device not
// supported" (one of the codes MiitHelper handles) and never calls the listener.
package com.bun.miitmdid.core;

import android.content.Context;

public class MdidSdk {

    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    public int InitSdk(Context context, IIdentifierListener listener) {
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
