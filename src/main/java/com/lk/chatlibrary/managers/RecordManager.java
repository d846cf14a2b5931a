/*
 * Records microphone audio to AMR files in the app's external files directory and reports each
 * outcome to a single registered listener. The shared instance comes from getInstance. startRecord
 * names the file by start time, creates and starts a MediaRecorder through recordInit, and starts
 * a shared 500 ms Timer the first time. About 300 ms after each start, a posted callback sets
 * isTimeRunning so the timer begins counting; this callback is only posted when a listener is set,
 * so without a listener the timer never finishes a recording. finishRecord keeps or deletes the
 * file depending on elapsed time; cancelRecord always deletes it.
 */
package com.lk.chatlibrary.managers;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lk.baselibrary.utils.LogUtil;
import com.lk.chatlibrary.R;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class RecordManager {

    /**
     * Used both as the MediaRecorder duration limit and as the threshold in finishRecord above
     * which the file is discarded.
     */
    private static final int MAX_LENGTH = 1000 * 16;// 最长录音时长16秒
    /**
     * Recordings that finish under 1000 ms are deleted and reported with record_limit.
     */
    private static final int MIN_LENGTH = 1000 * 1;// 最短录音时长1秒

    /**
     * Static, but recomputed from the Context on every startRecord.
     */
    private static String audioPath = "";// 录音音频存放目录
    private String audioFileName;// 录音音频文件名
    /**
     * Wall-clock millis at start; used as the file name and for the duration check in
     * finishRecord.
     */
    private long start_time;
    private boolean isprepare; // mediarecoder是否prepare或recording，用于防止stop时出错
    private MediaRecorder recorder = null;
    private static RecordManager recordManager;
    private OnFinishedRecordListener onFinishedRecordListener;
    /**
     * Reset to 0 on each startRecord and counted up by the timer task once isTimeRunning is set.
     */
    private int timeCount = 0;		//录音时间计数

    /**
     * Created on the first startRecord and reused by later recordings until onDestroy cancels it.
     */
    private Timer timer;
    private TimerTask task;
    /**
     * Set by the delayed callback in startRecord and cleared by finishRecord; the timer task
     * counts only while it is true.
     */
    public boolean isTimeRunning;			//计时器是否在运行
    private boolean isInit;
    private Runnable timeRunable = new Runnable() {
        @Override
        public void run() {
            while (isInit) {
                if (isTimeRunning){
                    timeCount++;
                    if (timeCount > 200) {
                        finishRecord();
                    } else {
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            isInit = false;
        }
    };

    /**
     * 获取单例
     */
    public static RecordManager getInstance() {
        // Created lazily on the first call; later calls return the same object, so the listener,
        // timer and recorder are shared by all callers.
        if (recordManager == null) {
            recordManager = new RecordManager();
        }
        return recordManager;
    }

    public void setOnFinishRecordListener(OnFinishedRecordListener onFinishedRecordListener) {
        this.onFinishedRecordListener = onFinishedRecordListener;
    }

    public synchronized void startRecord(Context context) {
        //录音
        start_time = System.currentTimeMillis();
        // Files land in <external files dir>/watch/record/<startMillis>.amr.
        audioPath = context.getExternalFilesDir(null) + "/watch/record/";
        audioFileName = audioPath + start_time + ".amr";
        // recordInit reads audioFileName and audioPath, so both must be set first.
        recordInit();
        // If recordInit failed it has already set recorder to null, so finishRecord and
        // cancelRecord return early whatever this flag says.
        isprepare = true;
        //计时
        timeCount = 0;
        // Only the first start creates the timer; later starts reuse the running task and only
        // reset timeCount.
        if (timer == null) {
            timer = new Timer();
            task = new TimerTask() {
                @Override
                public void run() {
                    if (isTimeRunning) {
                        timeCount++;
                        // Counting starts once isTimeRunning is set, about 300 ms after start.
                        // Then 31 ticks of 500 ms give about 15.8 s, just under MAX_LENGTH. This
                        // runs on the Timer thread, so finishRecord runs there too; its callbacks
                        // are delivered on the main looper.
                        if (timeCount > 30) {// 每500毫秒计数一次，超过30次结束录音
                            finishRecord();
                        }
                    }
                }
            };
            // First tick after 100 ms, then every 500 ms.
            timer.schedule(task, 100, 500);
        }
        if (!(onFinishedRecordListener == null)) {
            // Captures this start's recorder so the delayed callback can tell whether this
            // recording is still active; if it was finished or restarted within 300 ms, recorder
            // is null or different and the callback does nothing.
            final MediaRecorder startedRecorder = recorder;
            // new Handler() binds to the calling thread's Looper, so startRecord has to be called
            // on a thread with a Looper.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (startedRecorder == null || recorder != startedRecorder) {
                        return;
                    }
                    onFinishedRecordListener.onRecordIng();
                    isTimeRunning = true;
                }
            }, 300);
        }
    }

    /**
     * 停止录音，保存文件
     */
    public synchronized void finishRecord() {
        // Cleared first so the timer task stops counting and does not call finishRecord again; the
        // method is synchronized, so a timer call waits for any call already running.
        isTimeRunning = false;
        if (recorder == null) {
            return;
        }
        recorder.setOnErrorListener(null);
        recorder.setOnInfoListener(null);
        recorder.setPreviewDisplay(null);
        try {
            // stop is only valid after a successful prepare and start; MediaRecorder.stop throws a
            // RuntimeException when no valid data was recorded, which is caught here so the
            // release below still runs.
            if (isprepare) {
                recorder.stop();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        recorder.reset();
        recorder.release();
        // A null recorder marks "no active recording", so repeated finish or cancel calls return
        // at the null check.
        recorder = null;
        isprepare = false;
        // E.g. 800 ms is under 1000, so the file is deleted and onCancelRecord(record_limit) is
        // called directly on the current thread.
        long time_duration = (System.currentTimeMillis() - start_time);
        if (time_duration < MIN_LENGTH) {// 录音太短
            new File(audioFileName).delete();
            if (!(onFinishedRecordListener == null)) {
                onFinishedRecordListener.onCancelRecord(R.string.record_limit);
            }
            return;
        }
        // Above 16000 ms the file is deleted and the cancel callback is posted to the main thread.
        if (time_duration > MAX_LENGTH) {// 超过最长录音时长，删除文件
            new File(audioFileName).delete();
            if (!(onFinishedRecordListener == null)) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        onFinishedRecordListener.onCancelRecord(R.string.record_max);
                    }
                });
                // Returns only when a listener exists; without one, the final block is skipped as
                // well, so nothing more happens.
                return;
            }
        }
        if (!(onFinishedRecordListener == null)) {
            // Copied into finals so a posted callback reports this recording even if a new start
            // changes the fields before it runs.
            final OnFinishedRecordListener listener = onFinishedRecordListener;
            final String finishedFileName = audioFileName;
            // The long division truncates to whole seconds before widening, e.g. 5900 ms gives
            // 5.0.
            final float voiceTime = time_duration / 1000;
            // Called directly on the main thread; calls from the timer thread are posted there
            // instead.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                listener.onFinishedRecord(finishedFileName, voiceTime);
            } else {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFinishedRecord(finishedFileName, voiceTime);
                    }
                });
            }
        }
    }

    /**
     * 停止录音，删除文件
     */
    public synchronized void cancelRecord() {
        // isTimeRunning is left as is, so timer ticks may still call finishRecord, which returns
        // at its null check.
        if (recorder == null) {
            return;
        }
        recorder.setOnErrorListener(null);
        recorder.setOnInfoListener(null);
        recorder.setPreviewDisplay(null);
        try {
            if (isprepare) {
                recorder.stop();
            }
        } catch (RuntimeException e) {
            LogUtil.e("Exception", Log.getStackTraceString(e));
        }
        recorder.reset();
        recorder.release();
        recorder = null;
        isprepare = false;
        // The file is deleted whatever its length, and no listener callback is made.
        new File(audioFileName).delete();
    }

    // 进行录音
    private void recordInit() {
        // 创建目标文件夹
        File destDir = new File(audioPath);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        // A recorder still held from an earlier start is released before a new one replaces it.
        if (recorder != null) {
            recorder.release();
        }
        recorder = null;
        recorder = new MediaRecorder();
        // MediaRecorder requires this order: source, then output format, then encoder and output
        // settings, then prepare and start.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setMaxDuration(MAX_LENGTH);
        // 8000 Hz is the sampling rate AMR-NB uses.
        recorder.setAudioSamplingRate(8000);
        recorder.setOutputFile(audioFileName);
        try {
            recorder.prepare();
            recorder.start();
            LogUtil.d("RecordIng", "=====>开始录音" + System.currentTimeMillis());
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.e("error", "MediaRecorder prepare()报错"
                    + e.getMessage());
            recorder.release();
            recorder = null;
            isprepare = false;
        } catch (IllegalStateException e) {
            LogUtil.e("error", "MediaRecorder prepare()报错"
                    + e.getMessage());
            // Resets the recorder and tries prepare and start once more; a second failure releases
            // it and sets it to null.
            if (recorder != null) {
                recorder.reset();
                try {
                    recorder.prepare();
                    recorder.start();
                    LogUtil.d("RecordIng", "=====>开始录音");
                } catch (IOException e2) {
                    recorder.release();
                    recorder = null;
                    isprepare = false;
                    e2.printStackTrace();
                } catch (IllegalStateException e3) {
                    recorder.release();
                    recorder = null;
                    isprepare = false;
                    e3.printStackTrace();
                }
            }
        }
    }

    /**
     * 销毁资源
     */
    public void onDestroy() {
        // Cancelling the timer discards its task too; the next startRecord sees a null timer and
        // creates a new Timer and task.
        isInit = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * onRecordIng fires about 300 ms after start; onCancelRecord receives a string resource id;
     * onFinishedRecord receives the file path and whole seconds.
     */
    public interface OnFinishedRecordListener {

        public void onRecordIng();

        public void onCancelRecord(int message);

        public void onFinishedRecord(String audioPath, float voiceTime);// 音频地址、录音时间

    }

}
