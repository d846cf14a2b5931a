/*
 * Presenter for the home screen. Beyond what HomeBasePresent provides, it places a phone call to a
 * given number. After construction, setupListener registers it with its view. A call first
 * requests the CALL_PHONE permission. It dials only if the permission is granted and the number is
 * non-empty; otherwise it shows a toast naming what is missing.
 */
package com.lorvirio.watch.fragments.homefragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.lorvirio.watch.R;
import com.lorvirio.watch.base.HomeBasePresent;
import com.lorvirio.watch.net.HomeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class HomeFrgPresenter extends HomeBasePresent<HomeFrgContract.View, FragmentEvent> implements HomeFrgContract.Presenter {
    /**
     * Dagger builds the presenter through this constructor. All four arguments go unchanged to
     * HomeBasePresent.
     */
    @Inject
    public HomeFrgPresenter(HomeFrgContract.View view, LifecycleProvider<FragmentEvent> lifecycleProvider, HomeNetApi api, DataCache cache) {
        super(view, lifecycleProvider, api, cache);
    }

    /**
     * This runs right after construction through member injection, so the view holds its presenter
     * before the factory returns it.
     */
    @Inject
    void setupListener() {
        view.setPresenter(this);
    }

    /**
     * The method returns at once. The outcome is handled when the permission request emits, which
     * can be after the user answers a system dialog.
     */
    @SuppressLint("CheckResult")
    @Override
    public void call(Activity activity, String phone) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // aBoolean is true only when CALL_PHONE is granted. The phone number is
                        // checked after the permission, so the user is asked for permission even
                        // when the number is null or empty.
                        if (aBoolean) {
                            if (TextUtils.isEmpty(phone)) {
                                ToastUtil.toastShort(R.string.please_set_watchphone);
                            } else {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_CALL);
                                // ACTION_CALL starts the call without a dialer confirmation step,
                                // which is why CALL_PHONE is needed. For example, phone "123"
                                // gives the URI tel:123.
                                intent.setData(Uri.parse("tel:" + phone));
                                activity.startActivity(intent);
                            }
                        } else {
                            // The localized name of the call permission is formatted into the
                            // please_open_permission message.
                            ToastUtil.toastShort(activity.getString(R.string.please_open_permission, activity.getString(R.string.call_permission)));


                        }
                    }
                });
    }


}
