/*
 * Declares the view callbacks and presenter calls for the JuPhoon call screen: a duration upload
 * with an explicit IMEI, and a hang-up by the app with a request type.
 */
package com.midezo.deviceinfo.activity.video_call.juphoon;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;

public class JuPhoonVideoContract {
    interface IView extends IBaseView {

        void uploadSuccess();

        void uploadFailed(boolean comfrim);

        void handUpAppResult();
    }

    interface IPresenter extends IBasePresenter {
        void submitTotalDuration(String imei, int duration, String videoId, int waitDuration);

        void handUpByApp(String imei, String reqType);
    }
}
