/*
 * Sends voice, picture and text chat messages and fetches or deletes chat history for the current
 * device's group, reporting each outcome to ChatContract.View. Every server call takes the group
 * id from the device in dataCache, is bound to the activity lifecycle, and is composed with
 * ChatRxHelper.io_main before subscribing. Voice and picture sends upload a multipart body; once
 * the server assigns an id, they store a LocalMessage through daoManager. Text sends post a
 * SendTextBody and store nothing locally. History reads reverse the returned list before passing
 * it on, and the history flag picks both the query filter and the view callback that gets the
 * result.
 */
package com.lk.chatlibrary.activities.chat;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.bean.GetCharNumber;
import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.dao.LocalMessage;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.QueryStringUtil;
import com.lk.baselibrary.utils.TimestampUtil;
import com.lk.chatlibrary.base.ChatBasePresent;
import com.lk.chatlibrary.bean.body.SendTextBody;
import com.lk.chatlibrary.bean.response.GetChatResponse;
import com.lk.chatlibrary.bean.response.SendMessageResponse;
import com.lk.chatlibrary.retrofit.ChatNetApi;
import com.lk.chatlibrary.utils.BitmapUtils;
import com.lk.chatlibrary.utils.ChatRxHelper;
import com.lk.chatlibrary.utils.RxSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class ChatPresenter extends ChatBasePresent<ChatContract.View, ActivityEvent> implements ChatContract.Presenter {
    /**
     * User snapshot taken once in the constructor; sends and history reads take openid and access
     * token from it, while deleteMessage reads dataCache.getUser() again on each call.
     */
    private UserInfo userInfo;
    private boolean noMore;


    @Inject
    ChatPresenter(ChatContract.View view, LifecycleProvider<ActivityEvent> lifecycleProvider,
                  ChatNetApi api, DataCache dataCache, GreenDaoManager daoManager) {
        super(view, lifecycleProvider, api, dataCache, daoManager);
        userInfo = this.dataCache.getUser();
    }

    @Inject
    void setupListener() {
        view.setPresenter(this);
    }

    @Override
    public void sendSoundMessage(String path, float sec, double time) {
        File file = new File(path);
        // The local record is filled now but only gets a message id and is only inserted after the
        // server answers, so a failed upload leaves no LocalMessage behind.
        final LocalMessage m = new LocalMessage();
        m.setFile_path(path);
        m.setType(3);
        m.setDuration(sec);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("audio/amr"), file);

        // The file part uses the form field "content" and the filename "chat"; the other fields
        // are plain text bodies with no media type.
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("content", "chat", requestFile);
        api.SendAudioPic(dataCache.getDevice().getGroupid(),
                RequestBody.create(null, userInfo.getOpenid()),
                RequestBody.create(null, userInfo.getAccesstoken()),
                RequestBody.create(null, "3"),
                RequestBody.create(null, String.valueOf(sec)),
                body)
                .compose(lifecycleProvider.bindToLifecycle())
                .compose(ChatRxHelper.io_main())
                .subscribe(new RxSubscriber<SendMessageResponse>() {
                    @Override
                    public void onNormal(SendMessageResponse response) {
                        m.setMessage_id(response.getId());
                        // This insert runs only in the success callback, after setMessage_id, so
                        // every stored voice record carries the id the server assigned.
                        daoManager.getSession().getLocalMessageDao().insert(m);
                        // The server content has all backslashes removed before display; for
                        // example, a returned "a\/b" becomes "a/b".
                        ChatMessage chatMessage = new ChatMessage(null,
                                dataCache.getDevice().getGroupid(),
                                response.getId(),
                                userInfo.getOpenid(),
                                "1",
                                3,
                                response.getContent().replace("\\", ""),
                                sec,
                                TimestampUtil.getTimeStamp(),
                                0,
                                time,
                                0);


                        view.sendMessageSuccess(chatMessage, time);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.sendMessageFail(time);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void sendPicMessage(String path, double time) {
        final LocalMessage m = new LocalMessage();
        m.setFile_path(path);
        m.setType(2);
        // The same constant is used as the ChatMessage duration for picture and text messages
        // further down.
        m.setDuration(1.684316E07F);
        final Flowable<String> stringFlowable = Flowable.just(path);

        // This outer chain's Disposable is not kept, which is why CheckResult is suppressed.
        // Exceptions thrown in either the map step or the accept step reach the Throwable consumer
        // and end in sendMessageFail.
        stringFlowable.subscribeOn(Schedulers.io())
                .map(new Function<String, Uri>() {
                    @Override
                    public Uri apply(String path) throws Exception {
                        File file = new File(path);
                        Uri uri = Uri.fromFile(file);
                        //原始位图
                        Bitmap bitmap = BitmapFactory.decodeFile(uri.getPath());
                        // In RxJava 2, map does not allow null, so a null Uri from compressBitmap
                        // surfaces as an error in the failure consumer, not as a null item.
                        Uri compressUri = BitmapUtils.compressBitmap(bitmap, 100);
                        return compressUri;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Uri>() {
                    @Override
                    public void accept(Uri uri) throws Exception {
                        if (uri != null) {
                            byte[] PhotoBytes = BitmapUtils.getByteArrayFromBitmap(uri.getPath());

                            RequestBody requestFile =
                                    RequestBody.create(MediaType.parse("image/*"), PhotoBytes);

                            MultipartBody.Part body =
                                    MultipartBody.Part.createFormData("content", "chat", requestFile);
                            // This nested upload subscribes on its own; its failures go to the
                            // RxSubscriber below, not to the outer Throwable consumer.
                            api.SendAudioPic(dataCache.getDevice().getGroupid(),
                                    RequestBody.create(null, userInfo.getOpenid()),
                                    RequestBody.create(null, userInfo.getAccesstoken()),
                                    RequestBody.create(null, "2"),
                                    RequestBody.create(null, "0"),
                                    body)
                                    .compose(lifecycleProvider.bindToLifecycle())
                                    .compose(ChatRxHelper.io_main())
                                    .subscribe(new RxSubscriber<SendMessageResponse>() {
                                        @Override
                                        public void onNormal(SendMessageResponse response) {
                                            m.setMessage_id(response.getId());
                                            // As with voice, the picture record is stored only
                                            // after the server returns an id.
                                            daoManager.getSession().getLocalMessageDao().insert(m);
                                            ChatMessage chatMessage = new ChatMessage(null,
                                                    dataCache.getDevice().getGroupid(),
                                                    response.getId(),
                                                    userInfo.getOpenid(),
                                                    "1",
                                                    2,
                                                    response.getContent().replace("\\", ""),
                                                    1.684316E07F,
                                                    TimestampUtil.getTimeStamp(),
                                                    0,
                                                    time,
                                                    0);
                                            view.sendMessageSuccess(chatMessage, time);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                            view.sendMessageFail(time);
                                        }
                                    });

                        }
                    }
                }, new Consumer<Throwable>() {
                    // Handles failures in decoding, compression or reading the bytes, before any
                    // upload has begun.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.sendMessageFail(time);
                    }
                });

    }

    @Override
    public void sendTextMessage(String content, double time) {
        final SendTextBody sendTextBody = new SendTextBody();
        sendTextBody.setOpenid(userInfo.getOpenid());
        sendTextBody.setAccesstoken(userInfo.getAccesstoken());
        sendTextBody.setContent(content);
        sendTextBody.setType(1);
        api.SendText(dataCache.getDevice().getGroupid(), sendTextBody)
                .compose(lifecycleProvider.bindToLifecycle())
                .compose(ChatRxHelper.io_main())
                .subscribe(new RxSubscriber<SendMessageResponse>() {
                    @Override
                    public void onNormal(SendMessageResponse response) {
                        ChatMessage chatMessage = new ChatMessage(null,
                                dataCache.getDevice().getGroupid(),
                                response.getId(),
                                userInfo.getOpenid(),
                                "1",
                                1,
                                response.getContent(),
                                1.684316E07F,
                                TimestampUtil.getTimeStamp(),
                                0,
                                TimestampUtil.getTimeStamp(),
                                0);

                        view.sendMessageSuccess(chatMessage, time);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.sendMessageFail(time);
                    }
                });
    }

    /**
     * 获取最新消息
     */
    @Override
    public void getNewChatHistory(ChatMessage lastMessage) {
        String queryId = null;
        if (lastMessage != null) {
            queryId = QueryStringUtil.getQueryIdGT(lastMessage.getMessage_id());
        }
        api.GetChatHistory(dataCache.getDevice().getGroupid(),
                userInfo.getOpenid(),
                userInfo.getAccesstoken(),
                -1,
                0,
                20,
                queryId)
                .compose(lifecycleProvider.bindToLifecycle())
                .compose(ChatRxHelper.io_main())
                .subscribe(new RxSubscriber<GetChatResponse>() {
                    @Override
                    public void onNormal(GetChatResponse response) {

                        List<ChatMessage> list = response.getMessages();
                        // Reverses the list in place, so whatever order the server returns reaches
                        // the view flipped; for example, [c, b, a] becomes [a, b, c].
                        Collections.reverse(list);
                        view.getNewMessageSuccess(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Posting GetCharNumber to the default EventBus tells its subscribers the
                        // fetch has ended, even though it failed.
                        EventBus.getDefault().post(new GetCharNumber());
                        view.getHistoryError();
                    }
                });
    }

    @Override
    public void getChatHistory(ChatMessage lastMessage, int flag) {

        /*
         * 0表示GT
         * 1表示LT
         */
        String queryId = null;
        switch (flag) {
            case 0:
                if (lastMessage != null) {
                    queryId = QueryStringUtil.getQueryIdGT(lastMessage.getMessage_id());
                }
                break;
            case 1:
                queryId = QueryStringUtil.getQueryIdLT(lastMessage.getMessage_id());
                break;
        }

        api.GetChatHistory(dataCache.getDevice().getGroupid(),
                userInfo.getOpenid(),
                userInfo.getAccesstoken(),
                -1,
                0,
                20,
                queryId)
                .compose(lifecycleProvider.bindToLifecycle())
                .compose(ChatRxHelper.io_main())
                .subscribe(new RxSubscriber<GetChatResponse>() {
                    @Override
                    public void onNormal(GetChatResponse response) {
                        // GetCharNumber is posted before the list is handled, on success as well
                        // as on error.
                        EventBus.getDefault().post(new GetCharNumber());
                        List<ChatMessage> list = response.getMessages();

                        Collections.reverse(list);
                        // Flag 0 results go to getNewMessageSuccess, and flags 1 and 2 go to
                        // getHistorySuccess. With any other flag, the result is fetched and the
                        // event is posted, but no view callback runs.
                        switch (flag) {
                            case 0:
                                view.getNewMessageSuccess(list);
                                break;
                            case 1:
                            case 2:
                                view.getHistorySuccess(list);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        EventBus.getDefault().post(new GetCharNumber());
                        view.getHistoryError();
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void deleteMessage(List<ChatMessage> messages) {
        String id = "" + messages.get(messages.size() - 1).getMessage_id();

        // The time argument is whole seconds, from milliseconds divided by 1000 with integer
        // division; for example, 5,999 ms becomes 5.
        api.deleteMsg(dataCache.getDevice().getGroupid(), dataCache.getUser().getOpenid(), dataCache.getUser().getAccesstoken(), id, new Date().getTime() / 1000)
                .compose(lifecycleProvider.bindToLifecycle())
                .compose(ChatRxHelper.io_main())
                .doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                    }
                }).subscribeWith(new RxSubscriber<BaseResponse>() {
            @Override
            public void onNormal(BaseResponse response) {
                view.deleteMessage();

            }
        });
    }
}
