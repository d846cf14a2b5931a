/*
 * Binds one incoming voice message in a chat list. It shows the divider and time, sizes a bubble
 * by clip length, and shows an unplayed badge unless the message content is already in
 * chatUnplays. A tap picks a playback path, preferring a local file for messages that setSender
 * reports as the user's own. It then records the content in chatUnplays and in the database, and
 * hands playback to MediaManager. The chatUnplays list comes from the caller and is changed here,
 * so any other holder given the same list sees the change.
 */
package com.lk.chatlibrary.viewholder;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.dao.ChatUnplay;
import com.lk.baselibrary.dao.LocalMessage;
import com.lk.baselibrary.dao.gen.LocalMessageDao;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.chatlibrary.R;
import com.lk.chatlibrary.base.BaseViewholder;
import com.lk.chatlibrary.managers.MediaManager;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PeerAudioViewholder extends BaseViewholder {


    @BindView(R.id.text_content)
    TextView text_content;
    @BindView(R.id.ic_voice)
    ImageView Anim_voice;
    @BindView(R.id.voice_lin)
    LinearLayout lin;
    @BindView(R.id.iv_chat_unplayed)
    public
    ImageView ivUnplayed;
    /**
     * Holds message contents already tapped. The constructor replaces this empty list with the
     * caller's list, and contents are added on tap.
     */
    private List<String> chatUnplays=new ArrayList<>();;
    /**
     * Set true on tap; only setPlayIng changes it back.
     */
    private boolean isPlayIng = false;
    private LocalMessageDao localMessageDao;
    GreenDaoManager mGreenDaoManager;
    public PeerAudioViewholder(@NonNull Context context, Activity activity, @NonNull View itemView, List<String> chatUnplays, Picasso picasso, DataCache dataCache, GreenDaoManager greenDaoManager) {
        super(context, activity, itemView, picasso, dataCache, greenDaoManager);
        mGreenDaoManager=greenDaoManager;
        this.chatUnplays=chatUnplays;
        // LocalMessage rows link a message id to a local file path, which is looked up at tap
        // time.
        localMessageDao = greenDaoManager.getSession().getLocalMessageDao();
        LogUtil.i("chatUnplays","PeerAudioViewholder -- chatUnplays长度"+chatUnplays.size());
    }


    @Override
    public void setData(List<ChatMessage> meg, int position) {
        //整理数据
        if (position == 0) {
            // Only the first item shows the divider line; the else branch hides it again on a
            // recycled view.
            setTvLineVisible(true);
        } else {
            setTvLineVisible(false);
        }
        setTime(meg, position);
        final ChatMessage message = meg.get(position);
        // setSender's result says whether the message counts as the user's own; it is final so the
        // click listener can read it.
        final boolean isSelf = setSender(message);//发送者


        //是否显示未读标志
        LogUtil.i("chatUnplays","setData -- chatUnplays长度"+chatUnplays.size());
        // The content string serves as the key: a content already in the list hides the badge.
        // Otherwise the badge is shown, which resets any state a recycled view kept.
        if (chatUnplays.contains(message.getContent())) {
            ivUnplayed.setVisibility(View.GONE);
        } else
            ivUnplayed.setVisibility(View.VISIBLE);

        // Bubble width grows with duration plus 6: with a 1080-pixel screen and a 4-second clip,
        // 1080 / 70 * 10 gives roughly 150 pixels.
        text_content.setWidth((int) (MyApplication.getScreenWidth() / 70 * (message.getDuration() + 6)));
        // Duration is truncated to whole seconds and shown with a trailing double quote, so 4.8
        // becomes 4".
        text_content.setText(((int) message.getDuration()) + "\"");
        lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivUnplayed.setVisibility(View.GONE);
                String path;

                // Own messages with an id may have a recorded local copy. The content is used
                // whenever no row exists, the row has no path, or the file is gone.
                if (isSelf && message.getMessage_id() != null) {
                    LocalMessage local = localMessageDao.queryBuilder().where(LocalMessageDao.Properties.Message_id.eq(message.getMessage_id())).unique();
                    path = local != null ? local.getFile_path() : null;
                    if (path == null || !new File(path).exists())
                        path = message.getContent();
                } else {
                    path = message.getContent();
                }

                LogUtil.i("aaa", "path:" + path);
                if (!chatUnplays.contains(message.getContent())) {
                    // Inserting only when absent keeps the list free of duplicates and stops this
                    // holder writing repeat rows for one content.
                    mGreenDaoManager.getSession().insert(new ChatUnplay(null, message.getContent()));
                    chatUnplays.add(message.getContent());
                }
                // isSelf is passed through with Anim_voice, the icon view handed to MediaManager
                // for this clip.
                MediaManager.getInstance().playSound(context, path,isSelf, Anim_voice);
                isPlayIng = true;
            }
        });
    }

    private void initMediaPlayer(String playPath) {

        // prepare() runs synchronously on the calling thread; an IOException is only printed.
        MediaPlayer player = new MediaPlayer();

        try {
            player.setDataSource(playPath);//播放路径
            player.prepare();
            player.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public boolean isPlayIng() {
        return isPlayIng;
    }

    public void setPlayIng(boolean playIng) {
        isPlayIng = playIng;
    }

}
