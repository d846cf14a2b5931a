package com.midezo.deviceinfo.customview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

/**
 * Play/stop button of a recording. setStatus says whether there is a clip (NO_AUDIO hides the
 * button, HAS_AUDIO shows it stopped); a tap tells the listener whether it was playing, then flips;
 * stop() shows it stopped again.
 */
public class VoicePlayButton extends AppCompatImageView {
    public static final int NO_AUDIO = 0;
    public static final int HAS_AUDIO = 1;

    public interface OnAudioBtnClickListener {
        void onAudioPlayBtnClick(VoicePlayButton playButton, boolean isPlaying);
    }

    private OnAudioBtnClickListener listener;
    private boolean playing;

    public VoicePlayButton(Context context) {
        super(context);
        setStatus(NO_AUDIO);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean wasPlaying = playing;
                if (listener != null) {
                    listener.onAudioPlayBtnClick(VoicePlayButton.this, wasPlaying);
                }
                playing = !wasPlaying;
                show();
            }
        });
    }

    public void setOnAudioBtnClickListener(OnAudioBtnClickListener listener) {
        this.listener = listener;
    }

    public void setStatus(int status) {
        setVisibility(status == HAS_AUDIO ? VISIBLE : INVISIBLE);
        stop();
    }

    public void stop() {
        playing = false;
        show();
    }

    private void show() {
        setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }
}
