/*
 * Declares both sides of the video-call screen: the presenter starts the account, duration,
 * family-list and renew requests, and the view receives their results.
 */
package com.midezo.deviceinfo.activity.video_call;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.bean.ReNewResponse;
import com.midezo.deviceinfo.bean.VideoCallResponse;
import com.midezo.deviceinfo.bean.VideoFamilyResponse;

public interface VideoCallContract {

  interface IView extends IBaseView {

    int getProvider();

    void requestVideoPermissionSuccess(VideoCallResponse reponse);

    void requestVideoPermissionFailed();

    void showVideoFamilyList(VideoFamilyResponse familyList);

    /**
     * isComfirm is handed back unchanged from submitTotalDuration, so the view knows which upload
     * finished.
     */
    void showPushTotalDuration(int duration, boolean isComfirm);

    void showAccountError(String msg);

    void showReNewMessage(ReNewResponse response);
  }

  interface IPresenter extends IBasePresenter {

    void requestJuPhoonAccount();

    void submitTotalDuration(int duration, boolean isComfirm, String videoId, int waitDuration, boolean reCall);

    void getVideoFamilies();

    void renew();
  }
}
