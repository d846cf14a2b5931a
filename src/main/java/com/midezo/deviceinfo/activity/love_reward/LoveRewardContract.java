package com.midezo.deviceinfo.activity.love_reward;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;

/**
 * Contract between the love reward screen and its presenter.
 */
public interface LoveRewardContract {

    interface IView extends IBaseView {
        void showRewardSuccess();

        void showRewardFailed();

        /** The watch's count as the platform holds it. */
        void initReward(int reward);
    }

    interface IPresenter extends IBasePresenter {
        void getDeviceReward();

        void sendReward(int rewardCount);
    }
}
