package com.midezo.deviceinfo.customview;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Hold-to-record button: pressed, it records the microphone (AMR) into
 * <externalCacheDir>/record/<millis>.amr; released, it hands the file to the listener, or drops it
 * when shorter than a second. getDuration() is the last clip's length in seconds.
 */
public class RecordButton extends AppCompatButton {
    private static final long MIN_LENGTH_MS = 1000;

    public interface OnRecordStateListener {
        void onFinishedRecord(String audioPath);

        void onTooShortRecord();

        void onStartRecord();
    }

    private OnRecordStateListener listener;
    private MediaRecorder recorder;
    private FileOutputStream out;
    private File file;
    private long startedAt;
    private float duration;

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRecordStateListener(OnRecordStateListener listener) {
        this.listener = listener;
    }

    public float getDuration() {
        return duration;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stop(event.getActionMasked() == MotionEvent.ACTION_UP);
                break;
            default:
                break;
        }
        return true;
    }

    private void start() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            if (getContext() instanceof Activity) {
                ActivityCompat.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.RECORD_AUDIO}, 0);
            }
            return;
        }
        File dir = new File(getContext().getExternalCacheDir(), "record");
        dir.mkdirs();
        file = new File(dir, System.currentTimeMillis() + ".amr");
        try {
            out = new FileOutputStream(file);
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(out.getFD());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            release();
            file.delete();
            return;
        }
        startedAt = SystemClock.uptimeMillis();
        if (listener != null) {
            listener.onStartRecord();
        }
    }

    private void stop(boolean keep) {
        if (recorder == null) {
            return;
        }
        long length = SystemClock.uptimeMillis() - startedAt;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            keep = false;
        }
        release();
        if (keep && length >= MIN_LENGTH_MS) {
            duration = length / 1000f;
            if (listener != null) {
                listener.onFinishedRecord(file.getAbsolutePath());
            }
        } else {
            file.delete();
            if (keep && listener != null) {
                listener.onTooShortRecord();
            }
        }
    }

    private void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        try {
            if (out != null) {
                out.close();
            }
        } catch (IOException ignored) {
        }
        out = null;
    }
}
