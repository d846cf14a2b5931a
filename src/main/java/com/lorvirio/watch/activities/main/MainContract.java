/*
 * Groups both sides of the main screen's contract: the presenter's requests for chat members,
 * device counts, account messages and ad configuration, and the view's callbacks for the update
 * dialog, chat count and local device refresh.
 */
package com.lorvirio.watch.activities.main;

import com.lk.chatlibrary.base.BaseView;

public class MainContract {

    public interface Presenter{
        void getChatGroupMembers();
        void checkDeviceCount(String deviceId, String productKey, String deviceName);
        void getAccountMessage();
        void getAdConfig();
    }

    public interface View extends BaseView<MainPresenter> {
        void showUpdateDialog(String version,String url,int updateModel,String content);
        void setChatNumber(int num);
        void getJuPhonKeySuccess(String juPhonKey);
        void updataeLocalDevices();
        void checkDeviceSupportJuPhoonVideo();
    }
}
