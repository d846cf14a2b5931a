package com.midezo.adddevice.activity.qr_code;

import android.graphics.Bitmap;

import com.midezo.adddevice.base.mvp.IBaseView;
import com.midezo.adddevice.base.mvp.IBasePresenter;

/**
 * The scan screen and its presenter: a scanned or typed code is looked up on the platform, which
 * decides whether the watch is bound (apply to its admin) or not (add it).
 */
public interface QrCodeContract {
    interface IView extends IBaseView {
        void showProgress();

        void showInputDialog();

        void JumpRelationShip();

        /** Scans again a moment later. */
        void reScan();

        /** Hands the IMEI back to the screen that asked for it only. */
        void getImeiSuccess(String imei);

        void CloseActivity();

        void hideProgress();
    }

    interface IPresenter extends IBasePresenter {
        void reScan();

        void handleInputImei(String input);

        void onAnalyzeSuccess(Bitmap mBitmap, String result, boolean imeiOnly);

        void cancel();

        boolean isDeviceExist();
    }
}
