package com.lorvirio.watch.wxapi;

import com.midezo.adddevice.base.mvp.IBasePresenter;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.lk.baselibrary.bean.WxUserinfoResponse;

/**
 * MVP contract of the login choice screen (ChooseLoginActivity).
 */
public interface WXEntryContract {

    interface IView extends IBaseView {
    }

    interface IPresenter extends IBasePresenter {
        void getWxUserInfo(String openid, String accesstoken, int type, WxUserinfoResponse entity);
    }
}
