/*
 * Plays one audio file at a time through a single shared MediaPlayer and reports completion or
 * errors to one caller-supplied listener. startPlay loads a path and prepares it asynchronously.
 * The prepared callback starts playback, the completion callback notifies the listener and
 * releases the player, and the error callback resets the player and notifies the listener. isPause
 * and currentPath are shared by all these paths and decide whether the next startPlay call
 * restarts or stops playback.
 */
package com.midezo.deviceinfo.manager;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.lk.baselibrary.utils.LogUtil;

public class MediaPlayerManager {

    /**
     * Created on the first getInstance call and shared by every caller afterwards.
     */
    private static MediaPlayerManager mInstance;
    private MediaPlayer mPlayer;
    private OnAudioListener listener;
    /**
     * False from a successful startPlay until stop, reset or release sets it true.
     */
    private boolean isPause;
    private String currentPath;


    public static MediaPlayerManager getInstance() {
        if (mInstance == null) {
            mInstance = new MediaPlayerManager();
        }
        return mInstance;
    }


    /**
     * 带监听开始播放
     */
    public boolean startPlay(@NonNull String path, Context context, OnAudioListener listener) {
        // Asking again for the path that is playing stops and resets the player and returns true
        // without replaying it, so a second call acts as a stop; after a stop, the same path plays
        // again from the start.
        if (!isPause && !TextUtils.isEmpty(currentPath) && path.equals(currentPath)) {
            LogUtil.i("iii", "还在播放同一文件...");
            reset();
            return true;
        }

        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
        } else {
            reset();
        }
        try {
            mPlayer.setDataSource(context, Uri.parse(path)); //设置要播放的文件的路径
            mPlayer.setOnErrorListener(onErrorListener);
            mPlayer.setOnCompletionListener(onCompleteListener);
            mPlayer.setOnPreparedListener(onPreparedListener);
            // Returns at once; playback starts only in onPreparedListener.
            mPlayer.prepareAsync();
            setOnAudioListener(listener);
            currentPath = path;
            isPause = false;
        } catch (Exception e) {
            Log.e("RoundedDrawable", "prepare() failed");
            e.printStackTrace();
            return false;
        }
        return true;
    }


    public void stop() {
        if (!isPause && mPlayer != null) {
            mPlayer.stop();
            isPause = true;
        }
    }

    private void reset() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.reset();
            isPause = true;
        }
    }

    public void release() {
        if (mPlayer != null) {
            mPlayer.setOnCompletionListener(null);
            mPlayer.setOnErrorListener(null);
            mPlayer.stop();
            mPlayer.reset();
            mPlayer.release();
            mPlayer = null;
            isPause = true;
        }
    }


    MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {

        public void onPrepared(MediaPlayer player) {
            player.start();
        }
    };


    MediaPlayer.OnCompletionListener onCompleteListener = new MediaPlayer.OnCompletionListener() {

        // The listener runs before release, while the player can still be used.
        public void onCompletion(MediaPlayer player) {
            if (listener != null) {
                listener.onComplete(player);
            }
            release();
        }
    };


    MediaPlayer.OnErrorListener onErrorListener = new MediaPlayer.OnErrorListener() {

        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompleteListener.
        public boolean onError(MediaPlayer player, int what, int extra) {
            LogUtil.i("MediaPlayer.OnErrorListener :  what:" + what + "  extra:" + extra);
            reset();
            if (listener != null) {
                listener.onError(player, what, extra);
            }
            return true;
        }
    };


    private void setOnAudioListener(OnAudioListener listener) {
        this.listener = listener;
    }


    public boolean isPause() {
        return isPause;
    }


    public interface OnAudioListener {

        /**
         * 播放完成
         *
         * @param player
         */
        public void onComplete(MediaPlayer player);

        public void onError(MediaPlayer player, int what, int extra);
    }


}
