package com.midezo.deviceinfo.activity.contact;

import com.lk.baselibrary.customview.StatusView;
import com.lk.baselibrary.dao.WhiteContactInfo;
import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;

import java.util.List;

/**
 * The watch's address book: the grouped list, single and multiple delete.
 */
public interface DeviceContactContract {

    interface IView extends IBaseView {
        String getExtraData();

        void setListData(List<WhiteContactInfo> data);

        void showPB();

        void hidePB();

        void deleteSuccess(WhiteContactInfo info);

        void deleteAllSuccess();

        StatusView getStatus();

        void onFailure(String msg);

        void showInvitedButton();
    }

    interface IPresenter extends IBasePresenter {
        String getImei();

        void deleteWhiteContact(WhiteContactInfo info);

        void deleteAllWhiteContact(List<WhiteContactInfo> contactInfos, String ids);
    }
}
