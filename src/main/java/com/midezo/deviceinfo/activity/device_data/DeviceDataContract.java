package com.midezo.deviceinfo.activity.device_data;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;

/**
 * The watch's head image, name and phone.
 */
public interface DeviceDataContract {

    interface IView extends IBaseView {
        void setHead(Bitmap head);

        void setPhoneNumber(String number);

        Bitmap getAvator();

        Context getContext();

        String getName();

        void setName(String name);

        String getPhone();

        String getExtraData();

        void showIsSaveDialog();
    }

    interface IPresenter extends IBasePresenter {
        void setData();

        void save();

        boolean onBackPressed();

        void setHead(Uri uri);
    }
}
