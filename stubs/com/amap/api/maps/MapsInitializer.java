/* Stand-in for AMap's MapsInitializer: the in-memory map needs no setting up. */
package com.amap.api.maps;

import android.content.Context;
import android.os.RemoteException;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    public static void initialize(Context context) throws RemoteException {
    }
}
