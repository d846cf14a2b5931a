/*
 * Requests the device's OAID through the MdidSdkHelper SDK and hands it to an AppIdsUpdater.
 * getDeviceIds starts SDK initialisation with this object as the callback, and the listed return
 * codes clear MyApplication's OAID-support flag at once. OnSupport, called back by the SDK, then
 * sets the flag from the SDK's answer, reads the OAID, releases the supplier and passes the ID on.
 */
package com.lk.baselibrary.msa;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.core.MdidSdk;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.supplier.IdSupplier;
import com.lk.baselibrary.MyApplication;

public class MiitHelper implements IIdentifierListener {
    /**
     * May be null, in which case OnSupport only updates the support flag.
     */
    private AppIdsUpdater _listener;
    public MiitHelper(AppIdsUpdater listener) {
        _listener = listener;
    }

    public void getDeviceIds(Context cxt) {
        int _bizCode = CallFromReflect(cxt);

        // SDK init error codes: OAID is not available on this device. 1008614 (result delayed)
        // only means the answer comes later; OnSupport then sets the flag again.
        if (_bizCode == 1008612) {
            MyApplication.setIsSupportOaid(false);
        }
        else if (_bizCode == 1008613) {
            MyApplication.setIsSupportOaid(false);
        }
        else if (_bizCode == 1008611) {
            MyApplication.setIsSupportOaid(false);
        }
        else if (_bizCode == 1008614) {
            MyApplication.setIsSupportOaid(false);
        }
        else if (_bizCode == 1008615) {
            MyApplication.setIsSupportOaid(false);
        }
        // Every return code is logged, including ones not handled above.
        Log.d(this.getClass().getSimpleName(),"return value: " +String.valueOf(_bizCode));

    }

    /*反射调用*/
    private int CallFromReflect(Context cxt) {
        return MdidSdkHelper.InitSdk(cxt, true, this);
    }

    /*直接调用*/
    private int DirectCall(Context cxt) {
        MdidSdk sdk = new MdidSdk();
        return sdk.InitSdk(cxt,this);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        // A null supplier returns before touching the flag or the listener, so the flag keeps
        // whatever getDeviceIds set.
        if (_supplier == null) {
            return;
        }

        MyApplication.setIsSupportOaid(isSupport);

        // The OAID is read before shutDown, because the supplier is released right after.
        String oaid = _supplier.getOAID();

        /*释放资源*/
        _supplier.shutDown();
        if (_listener != null) {
            _listener.OnIdsAvalid(oaid);
        }
    }
    public interface AppIdsUpdater {
        void OnIdsAvalid(@NonNull String ids);
    }

}
