package com.lk.baselibrary.managers;

import android.content.Context;
import android.telephony.PhoneStateListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listens to the phone's call state (registered by the caller with TelephonyManager.listen) and
 * hands every change to the callbacks added here, e.g. the video-call screen, which ends its call
 * when a phone call goes off-hook.
 */
public class PhoneStateManager extends PhoneStateListener {

    private final Context context;
    private final List<PhoneStateCallback> callbacks = new CopyOnWriteArrayList<>();

    public PhoneStateManager(Context context) {
        this.context = context;
    }

    public void addStateCallback(PhoneStateCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeStateCallback(PhoneStateCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);
        for (PhoneStateCallback callback : callbacks) {
            callback.onCallStateChanged(state, incomingNumber);
        }
    }

    public interface PhoneStateCallback {
        void onCallStateChanged(int state, String incomingNumber);
    }
}
