/*
 * Declares the view and presenter contract for a screen that edits one contact's data: avatar,
 * name, phone and the contact itself. IView covers display, dialogs, navigation and WeChat binding
 * results, while IPresenter covers the matching user actions.
 */
package com.midezo.deviceinfo.activity.user_data;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcelable;
import android.support.annotation.StringRes;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.response.UserInfoResponse;
import com.lk.baselibrary.bean.WxUserinfoResponse;

public interface UserDataContract {

    interface IView extends IBaseView {

        void setHead(Uri uri);
        /**
         * Overload of setHead that takes an already decoded image instead of a Uri.
         */
        void setHead(Bitmap bitmap);
        Bitmap getAvator();
        String getName();
        String getPhone();
        /**
         * Returned as a Parcelable, so the contact can travel through Android bundles and intents.
         */
        Parcelable getContact();
        void setKvvEnable(boolean enable);
        void hideSaveBtn();
        void setButtonText(int resId);
        void getUserInfoSuccess(UserInfoResponse userInfoResponse);
        //显示删除对话框
        void showDeleteDialog(int type);
        //退出时提示保存对话框
        void showIsSaveDialog();
        void jump2First();
        void jump2Login();
        void showQuickGroupDialog(@StringRes int resId, boolean show);

        void bindWxSuccess();//绑定微信成功
        void bindWxFail();//绑定微信失败
        /**
         * Variant of bindWxFail that carries an error message to show.
         */
        void bindWxFail(String error);//绑定微信失败

        void unBindWxSuccess();

        // 隐藏底部按钮
        void hideBottomBtn();
    }

    interface IPresenter extends IBasePresenter {
        /**
         * Unlike the view, the presenter's setHead accepts only a Uri.
         */
        void setHead(Uri uri);
        void save();
        boolean onBackPressed();
        //删除亲友
        void deleteContact();
        //删除白名单
        void deleteWhiteContact();
        //快捷建群
        void quickGroup();
        //解散群
        void dissolveGroup();
        //删除他人
        void deleteOthers();

        //设置用户类型
        void setTypeChange(int type);

        //绑定微信
        void bindWx(WxUserinfoResponse userinfo);
        //解绑微信
        void unBindWx();

    }

}
