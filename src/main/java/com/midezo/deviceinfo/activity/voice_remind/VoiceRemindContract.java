package com.midezo.deviceinfo.activity.voice_remind;

import android.content.Intent;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.lk.baselibrary.customview.StatusView;
import com.lk.baselibrary.dao.VoiceRemindInfo;

import java.util.List;

/**
 * Contract between the voice reminder list and its presenter; positions are the list's rows.
 */
public interface VoiceRemindContract {

    interface IView extends IBaseView {
        void deleteVoiceRemind(int adapterPosition);

        void setDataList(List<VoiceRemindInfo> voiceRemindInfos);

        void showEmptyPager();

        void hideEmptyPager();

        void updateReject(int position, int status);

        StatusView getStatusView();
    }

    interface IPresenter extends IBasePresenter {
        void setVoiceRemindStatus(int adapterPosition, boolean status);

        void deleteVoiceRemind(int adapterPosition);

        /** Puts the reminder of that row on the intent and starts it. */
        void jump2add(int adapterPosition, Intent intent);
    }
}
