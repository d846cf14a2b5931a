package com.midezo.deviceinfo.activity.addorsubtract_families;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;

/**
 * Adds the ticked family members to the watch's video-call list, or removes them.
 */
public interface AddOrSubtractFamilyContract {

    interface IView extends IBaseView {
        void showDeleteResult();

        void showAddResult();
    }

    interface IPresenter extends IBasePresenter {
        void addVideoFamily(String uuids);

        void removeVideoFamily(String uuids);
    }
}
