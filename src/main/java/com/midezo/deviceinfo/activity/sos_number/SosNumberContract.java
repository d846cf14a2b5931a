package com.midezo.deviceinfo.activity.sos_number;

import com.lk.baselibrary.dao.SosNumber;
import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;

import java.util.List;

/**
 * The watch's SOS numbers: shown for editing and saved.
 */
public interface SosNumberContract {

    interface IView extends IBaseView {
        void setListData(List<SosNumber> dataList);
    }

    interface IPresenter extends IBasePresenter {
        void save();
    }
}
