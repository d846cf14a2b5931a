package com.lk.chatlibrary.managers;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.ImageView;

import com.lk.chatlibrary.R;

import java.io.IOException;

/**
 * Plays one voice clip at a time (a local file or a URL) and animates the row's voice icon while
 * it plays; a new clip stops the one playing.
 */
public class MediaManager {

    private static MediaManager instance;
    private MediaPlayer player;
    private ImageView animView;
    private Drawable idleIcon;

    public static synchronized MediaManager getInstance() {
        if (instance == null) {
            instance = new MediaManager();
        }
        return instance;
    }

    public void playSound(Context context, String path, boolean isSelf, ImageView animView) {
        release();
        this.animView = animView;
        idleIcon = animView.getDrawable();
        // Own clips sit on the right, so their waves point the other way.
        animView.setScaleX(isSelf ? -1 : 1);
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                MediaManager.this.animView.setImageResource(R.drawable.mic_anim);
                ((AnimationDrawable) MediaManager.this.animView.getDrawable()).start();
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                release();
            }
        });
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            release();
        }
    }

    public boolean isPlayNow() {
        return player != null && player.isPlaying();
    }

    /** Stops the clip playing, if any, and puts its row's icon back. */
    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        if (animView != null) {
            animView.setImageDrawable(idleIcon);
            animView = null;
        }
    }
}
