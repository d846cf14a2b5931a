/*
 * Defines both sides of the voice reminder screen: the view exposes field getters and setters,
 * play button status and the recorded clip's duration, and the presenter handles a finished
 * recording, saving, and starting or stopping playback.
 */
package com.midezo.deviceinfo.activity.add_voice_remind;

import android.content.Context;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.lk.baselibrary.dao.VoiceRemindInfo;

public interface AddVoiceRemindContract {

    interface IView extends IBaseView{

        VoiceRemindInfo getExtraData();

        void setFlag(String flagText);

        void setTime(String text);

        void setRepetition(String text);

        String getTime();

        String getFlag();

        String getRepetition();

        void setVoicePlayBtnStatus(int status);

        @Override
        void finishSelf();

        void stopPlay();

        float getRecordDuration();
    }


    interface IPresenter extends IBasePresenter{

        void onRecordFinish(String record);

        void save();

        void playAudio(Context context);

        void stopAudio();
    }
}
