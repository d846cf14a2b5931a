/*
 * Binds one voice message sent by the user: divider, time, send state, a bubble sized by duration
 * and a seconds label. A tap prefers the recorded local file for the message id and falls back to
 * the message content. Both playback calls pass true as the self flag to MediaManager.
 */
package com.lk.chatlibrary.viewholder;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.dao.LocalMessage;
import com.lk.baselibrary.dao.gen.LocalMessageDao;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.chatlibrary.R;
import com.lk.chatlibrary.base.BaseSelfViewholder;
import com.lk.chatlibrary.managers.MediaManager;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class SelfAudioViewholder extends BaseSelfViewholder {

    @BindView(R.id.text_content)
    TextView text_content;
    @BindView(R.id.ic_voice)
    ImageView Anim_voice;
    @BindView(R.id.voice_lin)
    LinearLayout lin;
    /**
     * Set only on the content-path tap, since the local-file branch returns before reaching that
     * line.
     */
    private boolean isPlayIng = false;
    private LocalMessageDao localMessageDao;

    public SelfAudioViewholder(@NonNull Context context, Activity activity, @NonNull View itemView, Picasso picasso, DataCache dataCache, GreenDaoManager greenDaoManager) {
        super(context, activity, itemView, picasso, dataCache, greenDaoManager);
        localMessageDao = greenDaoManager.getSession().getLocalMessageDao();
    }

    @Override
    public void setData(List<ChatMessage> meg, int position) {
        //整理数据
        if (position == 0) {
            setTvLineVisible(true);
        } else {
            setTvLineVisible(false);
        }
        setTime(meg, position);
        final ChatMessage message = meg.get(position);
        setSender(message);//发送者
        // setStateResend comes from BaseSelfViewholder; incoming rows do not call it.
        setStateResend(message);//发送状态

        // The divisor is 60 here against 70 in incoming rows, so own bubbles are wider for the
        // same clip: 1080 / 60 * (4 + 6) gives 180 pixels against roughly 150.
        text_content.setWidth((int) (MyApplication.getScreenWidth() / 60 * (message.getDuration() + 6)));

        // Seconds are truncated and formatted through the audio_sec string resource.
        text_content.setText(context.getString(R.string.audio_sec, (int) message.getDuration()));
        lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fallback below is used for a null message id, a missing row, a null path or
                // a deleted file.
                if (message.getMessage_id() != null) {
                    LocalMessage local = localMessageDao.queryBuilder().where(LocalMessageDao.Properties.Message_id.eq(message.getMessage_id())).unique();
                    if (local != null) {
                        if (local.getFile_path() != null && new File(local.getFile_path()).exists()) {
                            MediaManager.getInstance().playSound(context, local.getFile_path(), true, Anim_voice);
                            return;
                        }
                    }

                }
                MediaManager.getInstance().playSound(context, message.getContent(), true, Anim_voice);
                isPlayIng = true;
            }
        });

    }

    public boolean isPlayIng() {
        return isPlayIng;
    }

    public void setPlayIng(boolean playIng) {
        isPlayIng = playIng;
    }

}
