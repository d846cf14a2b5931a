/*
 * Drives the screen that creates or edits a voice reminder. onStart loads the reminder passed in,
 * or builds a default one, and pushes its fields to the view; onRecordFinish attaches a new
 * recording; save sends the reminder to the server and writes it to the local database. Each
 * network call is bound to the activity's DESTROY event, persists on the io scheduler in doOnNext,
 * and then updates the view on the main thread. lastAudioLocalPath holds the audio path known when
 * editing began, or after a download, and save compares it with the current path to decide whether
 * to upload a file. Playback prefers the local file and otherwise downloads from the voice URL
 * first, and the MediaPlayerManager callbacks reset the view's play state.
 */
package com.midezo.deviceinfo.activity.add_voice_remind;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.customview.VoicePlayButton;
import com.midezo.deviceinfo.manager.MediaPlayerManager;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.rxretrofit.response.AddVoiceRemindResponse;
import com.midezo.deviceinfo.utils.DateRepetitionUtil;
import com.midezo.deviceinfo.utils.FileUtil;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.VoiceRemindInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.utils.LogUtil;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class AddVoiceRemindPresenter extends RxBasePresenter<AddVoiceRemindContract.IView, ActivityEvent>
        implements AddVoiceRemindContract.IPresenter, MediaPlayerManager.OnAudioListener {
    private final JokeNetApi mNetApi;
    /**
     * The reminder being edited. It is null until the first onStart and then kept across later
     * onStart calls, so it is never reloaded from the view's extra data.
     */
    private VoiceRemindInfo mVoiceRemindInfo;
    private DataCache mDataCache;
    private DaoSession mDaoSession;
    /**
     * Folder for audio fetched by loadAudio. It is built from the app's external cache directory
     * once, when the presenter is created.
     */
    private final String AUDIO_FILE_PATH = MyApplication.getContext().getExternalCacheDir() + "/record/";
    /**
     * Baseline audio path, set in onStart when the stored file still exists or in loadAudio after
     * a download. save treats a null value as changed audio, and onRecordFinish leaves it
     * untouched.
     */
    private String lastAudioLocalPath;

    /**
     * The first three arguments go to the base class, and the rest are kept here for database,
     * cache and network access.
     */
    @Inject
    public AddVoiceRemindPresenter(IBaseView baseView, LifecycleProvider<ActivityEvent> lifecycleProvider, RxHelper<ActivityEvent> rxHelper, DataCache dataCache, DaoSession daoSession, JokeNetApi netApi) {
        super(baseView, lifecycleProvider, rxHelper);
        mDataCache = dataCache;
        mDaoSession = daoSession;
        mNetApi = netApi;
    }

    @Override
    public void onStart() {
        // Only the first start initialises the reminder. Later starts only refresh the view from
        // the reminder held in memory.
        if (mVoiceRemindInfo == null) {
            mVoiceRemindInfo = mView.getExtraData();
            // With no reminder passed in, a new one gets default text, 08:00, an all-zero week
            // string and status 1, but no id. The null id is what makes save add rather than
            // alter.
            if (mVoiceRemindInfo == null) {
                mVoiceRemindInfo = new VoiceRemindInfo();
                mVoiceRemindInfo.setText("闹钟");
                mVoiceRemindInfo.setTime("08:00");
                mVoiceRemindInfo.setWeek("0000000");
                mVoiceRemindInfo.setStatus(1);
                mView.setVoicePlayBtnStatus(VoicePlayButton.NO_AUDIO);
            } else {
                mView.setVoicePlayBtnStatus(VoicePlayButton.HAS_AUDIO);
                // The passed-in object may lack its local audio path, so the path is copied from
                // this device's stored row with the same id. If no row matches, the path stays as
                // it was passed.
                List<VoiceRemindInfo> voiceRemindInfos =
                        mDaoSession.getVoiceRemindInfoDao()._queryDeviceInfo_VoiceRemindInfos(mDataCache.getDevice().getImei());
                if (voiceRemindInfos.size() > 0) {
                    for (VoiceRemindInfo voiceRemindInfo : voiceRemindInfos) {
                        if (voiceRemindInfo.getId().equals(mVoiceRemindInfo.getId()))
                            mVoiceRemindInfo.setLocalAudioPath(voiceRemindInfo.getLocalAudioPath());
                    }
                }
            }
            // Binds the reminder to the current device whatever its source.
            mVoiceRemindInfo.setImei(mDataCache.getDevice().getImei());
            // Only an existing file becomes the baseline. A stale path leaves lastAudioLocalPath
            // null, so a later save that has an existing file uploads it again.
            if (mVoiceRemindInfo.getLocalAudioPath() != null && new File(mVoiceRemindInfo.getLocalAudioPath()).exists())
                lastAudioLocalPath = mVoiceRemindInfo.getLocalAudioPath();
        }
        // Runs on every start, so the form is reset to the reminder's stored values and any
        // unsaved edits in the view are replaced.
        mView.setFlag(mVoiceRemindInfo.getText());
        mView.setTime(mVoiceRemindInfo.getTime());
        // The week string becomes the view's repetition item here. save converts it back with
        // getBinaryByRepetition, both to compare and to send.
        mView.setRepetition(DateRepetitionUtil.getRepetitionItemByBinary(mVoiceRemindInfo.getWeek()));
    }

    @Override
    public void onStop() {

    }

    @SuppressLint("CheckResult")
    @Override
    public void save() {
        // An existing reminder whose audio, text, time and week all match the form is not sent.
        // Status is not part of this check. New reminders (id null) always go through.
        if (mVoiceRemindInfo.getId() != null
                && TextUtils.equals(lastAudioLocalPath, mVoiceRemindInfo.getLocalAudioPath())
                && mVoiceRemindInfo.getText().equals(mView.getFlag())
                && mVoiceRemindInfo.getTime().equals(mView.getTime())
                && mVoiceRemindInfo.getWeek().equals(DateRepetitionUtil.getBinaryByRepetition(mView.getRepetition()))) {
            ToastUtil.showShortToast(R.string.add_voice_no_change);
            return;
        }
        // Form values are copied before sending, so they stay in memory even if the request fails.
        mVoiceRemindInfo.setText(mView.getFlag());
        mVoiceRemindInfo.setTime(mView.getTime());
        mVoiceRemindInfo.setWeek(DateRepetitionUtil.getBinaryByRepetition(mView.getRepetition()));
        // A null media type sends each value as a bare text part.
        RequestBody requestBodyOpenID =
                RequestBody.create(null, mDataCache.getUser().getOpenid());
        RequestBody requestBodyAccessToken =
                RequestBody.create(null, mDataCache.getUser().getAccesstoken());

        // Duration is sent only with an audio upload, and status only with an add request.
        RequestBody duration = RequestBody.create(null, mVoiceRemindInfo.getDuration() + "");
        RequestBody text = RequestBody.create(null, mVoiceRemindInfo.getText());
        RequestBody week = RequestBody.create(null, mVoiceRemindInfo.getWeek());
        RequestBody time = RequestBody.create(null, mVoiceRemindInfo.getTime());
        RequestBody status = RequestBody.create(null, mVoiceRemindInfo.getStatus() + "");

        if (mVoiceRemindInfo.getId() == null) {
            //添加
            if (mView != null)
                mView.showLoading(R.string.adding);
            // Binding to DESTROY stops the request's callbacks once the screen is destroyed.
            mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                    .getFlowable(mNetApi.addVoiceRemind(mDataCache.getDevice().getVendor(), mDataCache.getDevice().getImei(), requestBodyOpenID, requestBodyAccessToken, text, week, time, status), mLifecycleProvider)
                    .observeOn(Schedulers.io())
                    .doOnNext(new Consumer<AddVoiceRemindResponse>() {
                        @Override
                        public void accept(AddVoiceRemindResponse addVoiceRemindResponse) throws Exception {
                            // Only code 0 stores the server-assigned id and the row. Any other
                            // code leaves the id null, so a retried save adds again.
                            if (addVoiceRemindResponse.getCode() == 0) {
                                mVoiceRemindInfo.setId(addVoiceRemindResponse.getId());
                                mDaoSession.getVoiceRemindInfoDao().insertOrReplaceInTx(mVoiceRemindInfo);
                            }
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new ResponseSubscriber<AddVoiceRemindResponse>() {
                        @Override
                        public void onSuccess(AddVoiceRemindResponse addVoiceRemindResponse) {
                            // Adding carries no audio: a clip recorded meanwhile goes up as a change
                            // of the reminder just added.
                            if (isLocalAudioFileExist()) {
                                // The id is now set, so this second save takes the alter branch.
                                // When lastAudioLocalPath is null the audio counts as changed and
                                // the file is uploaded, while the loading dialog set up above
                                // stays in place.
                                save();
                                return;
                            }
                            ToastUtil.showShortToast(R.string.add_voice_remind_add_success);
                            mView.finishSelf();
                            mView.dismissLoadingDialog();
                            LogUtil.d("AddVoiceResponse", "msg:" + addVoiceRemindResponse.getMsg() + "  id:" + addVoiceRemindResponse.getId() + "  url:" + addVoiceRemindResponse.getVoiceURL());
                        }

                        @Override
                        public void onFail(AddVoiceRemindResponse addVoiceRemindResponse) {
                            // Code 4010 gets a fixed toast text, and every other failure goes to
                            // the base handler.
                            mView.dismissLoadingDialog();
                            if (addVoiceRemindResponse.getCode() == 4010)
                                mView.showShortToast("闹钟数量不能超过3个");
                            else
                                super.onFail(addVoiceRemindResponse);
                        }

                        @Override
                        public void onFailure(AddVoiceRemindResponse addVoiceRemindResponse) {
                            // Same handling as onFail, and the response is logged afterwards.
                            mView.dismissLoadingDialog();
                            if (addVoiceRemindResponse.getCode() == 4010)
                                mView.showShortToast("闹钟数量不能超过3个");
                            else
                                super.onFailure(addVoiceRemindResponse);
                            LogUtil.d("AddVoiceResponse", "msg:" + addVoiceRemindResponse.getMsg() + "  id:" + addVoiceRemindResponse.getId() + "  url:" + addVoiceRemindResponse.getVoiceURL());
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtil.d("AddVoiceResponse", e.getMessage());
                            super.onError(e);
                            // The dialog is dismissed after the base error handling has run.
                            mView.dismissLoadingDialog();
                        }
                    });
        } else {
            //保存
            if (mView != null)
                mView.showLoading(R.string.saving);
            RequestBody id = RequestBody.create(null, mVoiceRemindInfo.getId());
            // Audio counts as changed when there is no baseline or when the file names differ.
            // Only the part from the last '/' is compared, so .../record/1.amr against
            // .../record/2.amr is a change, while the same name in another folder is not.
            boolean audioHasChange = lastAudioLocalPath == null
                    || !mVoiceRemindInfo.getLocalAudioPath().substring(mVoiceRemindInfo.getLocalAudioPath().lastIndexOf("/"))
                    .equals(lastAudioLocalPath.substring(lastAudioLocalPath.lastIndexOf("/")));

            // A change whose file is gone from disk falls through to the text-only request, so the
            // server's existing audio is left alone.
            if (audioHasChange && isLocalAudioFileExist()) {
                //音频文件改变过
                MultipartBody.Part voiceFile = MultipartBody.Part.createFormData("content", "audio",
                        RequestBody.create(MediaType.parse("multipart/form-data"), new File(mVoiceRemindInfo.getLocalAudioPath())));
                mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                        .getFlowable(mNetApi.alterVoiceRemind(mDataCache.getDevice().getVendor(), mDataCache.getDevice().getImei(), requestBodyOpenID, requestBodyAccessToken, id, voiceFile, duration, text, week, time), mLifecycleProvider)
                        .observeOn(Schedulers.io())
                        .doOnNext(new Consumer<AddVoiceRemindResponse>() {
                            @Override
                            public void accept(AddVoiceRemindResponse addVoiceRemindResponse) throws Exception {
                                // Keeps the server's new voice URL with the row, so playback can
                                // download the clip again if the local file disappears.
                                mVoiceRemindInfo.setVoiceURL(addVoiceRemindResponse.getVoiceURL());
                                mDaoSession.getVoiceRemindInfoDao().insertOrReplaceInTx(mVoiceRemindInfo);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new ResponseSubscriber<AddVoiceRemindResponse>() {
                            @Override
                            public void onSuccess(AddVoiceRemindResponse addVoiceRemindResponse) {
                                ToastUtil.showShortToast(R.string.add_voice_remind_add_success);
                                mView.finishSelf();
                            }
                        });
            } else {
                //音频文件没改过或本地文件不存在
                mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                        .getFlowable(mNetApi.alterVoiceRemind(mDataCache.getDevice().getVendor(), mDataCache.getDevice().getImei(), requestBodyOpenID, requestBodyAccessToken, id, text, week, time), mLifecycleProvider)
                        .observeOn(Schedulers.io())
                        .doOnNext(new Consumer<AddVoiceRemindResponse>() {
                            @Override
                            public void accept(AddVoiceRemindResponse addVoiceRemindResponse) throws Exception {
                                // The row is stored for every response that reaches onNext,
                                // holding the form values already copied in save.
                                mDaoSession.getVoiceRemindInfoDao().insertOrReplaceInTx(mVoiceRemindInfo);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new ResponseSubscriber<AddVoiceRemindResponse>() {
                            @Override
                            public void onSuccess(AddVoiceRemindResponse addVoiceRemindResponse) {
                                ToastUtil.showShortToast(R.string.add_voice_remind_add_success);
                                LogUtil.d("AddVoiceResponse", "msg:" + addVoiceRemindResponse.getMsg() + "  id:" + addVoiceRemindResponse.getId() + "  url:" + addVoiceRemindResponse.getVoiceURL());
                                mView.finishSelf();
                            }

                            @Override
                            public void onFailure(AddVoiceRemindResponse addVoiceRemindResponse) {
                                LogUtil.d("AddVoiceResponse", "msg:" + addVoiceRemindResponse.getMsg() + "  id:" + addVoiceRemindResponse.getId() + "  url:" + addVoiceRemindResponse.getVoiceURL());
                                mView.dismissLoadingDialog();
                                super.onFailure(addVoiceRemindResponse);
                            }
                        });
            }
        }
    }

    @Override
    public void onRecordFinish(String localAudioPath) {
        // Only the in-memory reminder changes here. lastAudioLocalPath keeps the old baseline, so
        // save sees the new path as changed audio and uploads it.
        mVoiceRemindInfo.setLocalAudioPath(localAudioPath);
        mView.setVoicePlayBtnStatus(VoicePlayButton.HAS_AUDIO);
        // Duration is read from the view at the moment recording finishes.
        mVoiceRemindInfo.setDuration(mView.getRecordDuration());
    }

    @Override
    public void playAudio(Context context) {
        // The local file is tried first. A reminder with neither a file nor a URL plays nothing.
        if (isLocalAudioFileExist()) {
            LogUtil.i("play the local audio file");
            // This presenter is the listener, so onComplete or onError resets the view when
            // playback ends.
            MediaPlayerManager.getInstance().startPlay(mVoiceRemindInfo.getLocalAudioPath(), context, this);
        } else if (isAudioFileUrlExist()) {
            LogUtil.i("download audio file and play it");
            loadAudio(context);
        }
    }

    @Override
    public void stopAudio() {
        MediaPlayerManager.getInstance().stop();
    }

    /**
     * 判断本地音频文件是否存在
     */
    private boolean isLocalAudioFileExist() {
        // A stored path alone is not enough; the file must still be on disk, because the path may
        // point at a removed file.
        return (mVoiceRemindInfo.getLocalAudioPath() != null && new File(mVoiceRemindInfo.getLocalAudioPath()).exists());
    }

    /**
     * 判断音频文件链接是否存在
     */
    private boolean isAudioFileUrlExist() {
        // Checks only for null; the URL's content is not examined here.
        return mVoiceRemindInfo.getVoiceURL() != null;
    }

    /**
     * 加载音频
     */
    @SuppressLint("CheckResult")
    private void loadAudio(final Context context) {
        // Downloads the voice URL and saves it under AUDIO_FILE_PATH as a millisecond timestamp
        // plus .amr, then plays the file. A successful save also makes the download the new
        // baseline, so a later save without re-recording sends no audio.
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(mNetApi.loadAudio(mVoiceRemindInfo.getVoiceURL()), mLifecycleProvider)
                .observeOn(Schedulers.io())
                .map(new Function<ResponseBody, Boolean>() {
                    @Override
                    public Boolean apply(ResponseBody responseBody) throws Exception {
                        File file = FileUtil.saveFile(responseBody.byteStream(),
                                AUDIO_FILE_PATH,
                                System.currentTimeMillis() + ".amr");
                        // A null file means saving failed. False skips both the database write and
                        // playback.
                        if (file != null) {
                            lastAudioLocalPath = file.getAbsolutePath();
                            LogUtil.e("filePath : " + lastAudioLocalPath);
                            mVoiceRemindInfo.setLocalAudioPath(lastAudioLocalPath);
                            return true;
                        } else
                            return false;
                    }
                })
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            // Stores the new local path, so onStart can find the file the next
                            // time this reminder is opened.
                            mDaoSession.getVoiceRemindInfoDao().insertOrReplaceInTx(mVoiceRemindInfo);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean)
                            MediaPlayerManager.getInstance().startPlay(mVoiceRemindInfo.getLocalAudioPath(), context, AddVoiceRemindPresenter.this);
                    }

                    @Override
                    public void onError(Throwable t) {
                        LogUtil.e("load audio failed : " + t.getMessage());
                        // A failed download resets the view's play state, because no player
                        // callback will arrive to do it.
                        mView.stopPlay();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onComplete(MediaPlayer mp) {
        // Both normal completion and a player error return the view to its stopped state.
        mView.stopPlay();
    }

    @Override
    public void onError(MediaPlayer mp, int what, int extra) {
        mView.stopPlay();
    }

    @Override
    public void onDestroy() {
        // Releases the shared player unless it is paused, then lets the base class tear down.
        if (!MediaPlayerManager.getInstance().isPause())
            MediaPlayerManager.getInstance().release();
        super.onDestroy();
    }
}
