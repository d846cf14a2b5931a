/*
 * Shows a chat screen for the device group held in the shared data cache. Text, picture and voice
 * messages are listed in a RecyclerView, and network and database work goes to an injected
 * presenter that answers through the ChatContract.View callbacks below. onCreate picks the group
 * from an intent extra or a push payload and stores the matching device in the cache. It then
 * wires the list, the input bar and pull-to-refresh before loading history. Each outgoing message
 * is shown at once and later matched to the presenter's success or failure callback by its
 * millisecond timestamp_d, while an EventBus ChatMessage event triggers a fetch of newer messages.
 */
package com.lk.chatlibrary.activities.chat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.RxBaseActivity;
import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.dao.ChatUnplay;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.gen.ChatMessageDao;
import com.lk.baselibrary.dao.gen.DeviceInfoDao;
import com.lk.baselibrary.managers.AppManager;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.mqtt.event.ChatBaseEvent;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.BadgeCountUtils;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.NetWorkUtil;
import com.lk.baselibrary.utils.ToastUtil;
import com.lk.chatlibrary.R;
import com.lk.chatlibrary.adapter.ChatAdapter;
import com.lk.chatlibrary.adapter.ResendCallBack;
import com.lk.chatlibrary.customview.ChatBottomView;
import com.lk.chatlibrary.customview.WrapContentLinearLayoutManager;
import com.lk.chatlibrary.listener.KeyBoradShowListener;
import com.lk.chatlibrary.managers.MediaManager;
import com.lk.chatlibrary.utils.DialogUtils;
import com.mob.pushsdk.MobPushUtils;
import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.iwf.photopicker.PhotoPicker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class ChatActivity extends RxBaseActivity implements ChatContract.View {

    @BindView(R.id.chatBottonView)
    ChatBottomView chatBottomView;

    @BindView(R.id.chat_swipe)
    SwipeRefreshLayout chat_swipe;

    @BindView(R.id.chat_recy)
    RecyclerView chat_recy;

    @Inject
    GreenDaoManager greenDaoManager;

    @Inject
    DataCache dataCache;
    @Inject
    Picasso picasso;

    private ChatAdapter adapter;

    /**
     * List shared with the adapter. Older history pages are inserted at index 0, while sent and
     * newly fetched messages are appended, so index 0 is the oldest loaded row and the last index
     * the newest. Every change here needs a matching adapter notify call.
     */
    private List<ChatMessage> messages;
    /**
     * Audio URLs taken from stored ChatUnplay rows. The list is filled in onCreate before recyInit
     * hands it to the adapter.
     */
    private List<String> chatContents = new ArrayList<>();
    private List<ChatUnplay> chatUnplays;

    @Inject
    ChatPresenter presenter;

    private AnimationDrawable animationDrawable;
    private ChatMessageDao chatMessageDao;
    @BindView(R.id.view_talk)
    LinearLayout viewTalk;

    @BindView(R.id.mic_image)
    ImageView micImage;

    @BindView(R.id.recording_hint)
    TextView recordingHint;

    private int page_num = 12;

    /**
     * Stays null until recyInit runs, which is why the keyboard callbacks check it.
     */
    private WrapContentLinearLayoutManager linearLayoutManager = null;

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        //获取数据库中缓存的音频
        chatUnplays = greenDaoManager.getSession().getChatUnplayDao().loadAll();
        // Runs before recyInit so the adapter is built with the cached audio URLs already in
        // place.
        for (ChatUnplay unplay : chatUnplays) {
            chatContents.add(unplay.getAudio_url());
        }

        // The push group is only a fallback: the "groupId" extra read below takes priority when it
        // is non-empty.
        String groupId = CheckMobPush();

        // Must run before messageInit, which reads messages.size(). The list is null until
        // recyInit creates it.
        recyInit();
        // The mic image's background has to be an AnimationDrawable or this cast throws. With
        // setOneShot(false) it loops until onInputSoundUp stops it.
        animationDrawable = (AnimationDrawable) micImage.getBackground();
        animationDrawable.setOneShot(false);
        chatMessageDao = greenDaoManager.getSession().getChatMessageDao();

        //接收的intent
        String groupid = getIntent().getStringExtra("groupId");
        // If neither the extra nor the push payload gives a group, the cache keeps whatever device
        // it already held.
        if (!TextUtils.isEmpty(groupid)) {
            DeviceInfo deviceInfo = greenDaoManager.getSession().getDeviceInfoDao().queryBuilder().where(DeviceInfoDao.Properties.Groupid.eq(groupid)).unique();
            dataCache.setDevice(deviceInfo);
        } else if (groupId != null) {
            DeviceInfo deviceInfo = greenDaoManager.getSession().getDeviceInfoDao().queryBuilder().where(DeviceInfoDao.Properties.Groupid.eq(groupId)).unique();
            dataCache.setDevice(deviceInfo);
        }
        chatBottomViewInit();
        setChat_swipe();
        // Called after the device is chosen, because messageInit returns early when the cached
        // device has no group id.
        messageInit();
        // Registers so onMainEventBus receives ChatMessage events; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        //申请读写手机存储权限
        RxPermissions rxPermissions = new RxPermissions(activity);
        // If storage permission is denied, the screen closes even though the history request may
        // already be running.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (!granted) {
                    // 未获取权限
                    ToastUtil.toastShort("请允许读写手机存储权限");
                    finish();
                }
            }
        });
    }

    /**
     * 通过推送进入聊天，需要校验是否是聊天推送
     */
    private String CheckMobPush() {
        // Reads the push plugin's payload from the launching intent first. If that array is empty
        // or its first object has no "pushmsg", it falls back to CheckMobPushAgain. Any exception
        // is logged and gives null.
        try {
            JSONArray pushMsgs = new JSONArray();
            pushMsgs = MobPushUtils.parseSchemePluginPushIntent(getIntent());
            if (pushMsgs == null || pushMsgs.length() == 0) {
                return CheckMobPushAgain();
            }
            JSONObject intentObj = pushMsgs.getJSONObject(0);
            // Only the first pushed item is used. Its "pushmsg" value is turned back into a string
            // and parsed a second time as a ChatBaseEvent to get the group id.
            HashMap hashMap = new Gson().fromJson(intentObj.toString(), HashMap.class);
            /* 从hashMap中获取pushmsg */
            Object pushmsg = hashMap.get("pushmsg");
            LogUtil.d("MobPush chat pushmsg------------->" + pushmsg);
            if (pushmsg == null) {
                return CheckMobPushAgain();
            }
            ChatBaseEvent pushEvent = new Gson().fromJson(pushmsg.toString(), ChatBaseEvent.class);
            LogUtil.d("MobPush chat pushevent------------->" + pushEvent.toString());
            return pushEvent.getGroupid();
        } catch (Throwable t) {
            Log.e("MobPush", t.getMessage());
        }
        return null;
    }

    /**
     * Same pushmsg-to-ChatBaseEvent parse as CheckMobPush, but the source is the "schemeData"
     * extra. It returns null when there are no extras, no schemeData, no pushmsg, or the parse
     * throws.
     */
    private String CheckMobPushAgain() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            try {
                Object schemeData = bundle.get("schemeData");
                LogUtil.d("MobPush chat schemeDate222------------->" + schemeData);
                if (schemeData == null) {
                    return null;
                }
                HashMap hashMap = new Gson().fromJson(schemeData.toString(), HashMap.class);
                /* 从hashMap中获取pushmsg */
                Object pushmsg = hashMap.get("pushmsg");
                if (pushmsg == null) {
                    return null;
                }

                ChatBaseEvent pushEvent = new Gson().fromJson(pushmsg.toString(), ChatBaseEvent.class);
                LogUtil.d("MobPush chat pushevent222------------->" + pushEvent.toString());
                return pushEvent.getGroupid();
            } catch (Throwable t) {
                Log.e("MobPush", t.getMessage());
            }
            return null;
        }
        return null;
    }

    private void messageInit() {
        // Without a device group there is nothing to load, so neither a request nor the offline
        // dialog is shown.
        if (dataCache.getDevice() == null || TextUtils.isEmpty(dataCache.getDevice().getGroupid())) {
            return;
        }
        if (NetWorkUtil.isNetConnected(this)) {
            // If the oldest row has a server message_id, only messages after the newest row are
            // requested (status 0); otherwise a full initial load is requested with a null anchor.
            // When called from onCreate the list was just created empty, so the null branch is the
            // one taken.
            if (messages.size() > 0 && !TextUtils.isEmpty(messages.get(0).getMessage_id())) {
                presenter.getChatHistory(messages.get(messages.size() - 1), 0);
            } else {
                presenter.getChatHistory(null, 0);
            }
            // The app badge is cleared only when a request was actually made while online.
            BadgeCountUtils.removeBadge(ChatActivity.this);
        } else {
            showNotNetWork();
        }
    }

    /**
     * recyclerview初始化
     */
    private void recyInit() {
        messages = new ArrayList<>();
        messages.clear();
        // The adapter gets the same messages list this activity changes, plus the cached audio
        // URLs and data sources.
        adapter = new ChatAdapter(context, this, picasso, messages, chatContents, dataCache, greenDaoManager);
        adapter.setResendCallback(new ResendCallBack() {
            @Override
            public void send(ChatMessage message) {
                // A resend reuses the message's original timestamp_d, so sendMessageSuccess and
                // sendMessageFail find the same row again. Type 1 is text, 2 is picture and 3 is
                // voice; any other type is ignored.
                switch (message.getType()) {
                    case 1:
                        presenter.sendTextMessage(message.getContent(), message.getTimestamp_d());
                        break;
                    case 2:
                        presenter.sendPicMessage(message.getContent(), message.getTimestamp_d());
                        break;
                    case 3:
                        presenter.sendSoundMessage(message.getContent(), message.getDuration(), message.getTimestamp_d());
                        break;
                }
            }
        });
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        chat_recy.setLayoutManager(linearLayoutManager);
        chat_recy.setAdapter(adapter);
        // On keyboard show or hide, the list height is set to the height the listener reports and
        // the list scrolls toward its end so the newest messages stay visible.
        KeyBoradShowListener.setListener(this, new KeyBoradShowListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                if (chat_recy != null) {
                    ViewGroup.LayoutParams mParams = chat_recy.getLayoutParams();
                    mParams.height = height;
                    chat_recy.setLayoutParams(mParams);
                }
                if (linearLayoutManager != null && messages != null && !messages.isEmpty()) {
                    linearLayoutManager.scrollToPositionWithOffset(
                            linearLayoutManager.findLastCompletelyVisibleItemPosition(), messages.size());
                    chat_recy.smoothScrollToPosition(messages.size());
                }
            }

            @Override
            public void keyBoardHide(int height) {
                if (chat_recy != null) {
                    ViewGroup.LayoutParams mParams = chat_recy.getLayoutParams();
                    mParams.height = height;
                    chat_recy.setLayoutParams(mParams);
                    linearLayoutManager.scrollToPosition(messages.size());
                    chat_recy.scrollToPosition(messages.size());
                }
            }
        });
    }

    private void setChat_swipe() {
        //下拉刷新设置
        chat_swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Older history is requested only if at least one loaded message has a server
                // message_id, and the oldest row messages.get(0) is the anchor with status 1. For
                // example, a list holding only unsent local messages makes no request and just
                // stops the spinner.
                if (messages.size() > 0) {
                    for (int i = messages.size() - 1; i >= 0; i--) {
                        if (!TextUtils.isEmpty(messages.get(i).getMessage_id())) {
                            presenter.getChatHistory(messages.get(0), 1);
                            return;
                        }
                    }
                    // 没有已同步的消息，结束刷新
                    chat_swipe.setRefreshing(false);
                } else {
                    chat_swipe.setRefreshing(false);
                }
            }
        });
    }

    //Dagger初始化依赖出现
    @Override
    public void daggerInit() {
        // onCreate reads greenDaoManager, dataCache and presenter right away, so this injection
        // must have run before onCreate's body.
        DaggerChatComponent.builder().appComponent(MyApplication.getAppComponent()).chatModule(new ChatModule(this, this)).build().inject(this);
    }

    @Override
    public void titleInit() {
        titlebarView.setTitle(R.string.chat);
        titlebarView.setBtnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back2Main();
            }
        });
        titlebarView.setRightBtnImage(R.drawable.icon_delete);
        titlebarView.setBtnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty list, a toast is shown instead of the confirmation dialog.
                if (messages.size() == 0) {
                    Toast.makeText(context, "没有聊天记录", Toast.LENGTH_SHORT).show();
                } else {
                    showDeleteDialog();
                }
            }
        });
    }

    /**
     * 删除当前群组的所有聊天记录
     */
    private void showDeleteDialog() {
        DialogUtils.showNormalDialog(context, "删除", "是否删除所有聊天记录", new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // Passes the live list. On success the presenter calls deleteMessage() on this
                // view, which clears the list and refreshes the adapter.
                presenter.deleteMessage(messages);
            }
        }, null);
    }

    private void chatBottomViewInit() {
        chatBottomView.setActivity(ChatActivity.this);
        chatBottomView.setCallBack(new ChatBottomView.ChatViewCallBack() {
            @Override
            public void onSendText(String msgText) {
                // Text is message type 1 and carries no duration.
                sendMessage(1, msgText, 0);
            }

            @SuppressLint("CheckResult")
            @Override
            public void onSelectPic() {
                //申请读写手机存储和相机权限
                RxPermissions rxPermissions = new RxPermissions(activity);
                // RxPermissions emits one combined Boolean here, true only when both permissions
                // are granted. A denial silently does nothing.
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // 已经获取权限
                            PhotoPicker.builder()
                                    .setPhotoCount(1)
                                    .setShowCamera(true)
                                    .setPreviewEnabled(true)
                                    .start(ChatActivity.this);
                        }
                    }
                });
            }

            @Override
            public void onInputSoundMoveToCancle() {
                recordingHint.setText(getString(R.string.release_to_cancel));
                recordingHint.setBackgroundResource(R.drawable.recording_text_hint_bg);
                viewTalk.setVisibility(View.VISIBLE);
            }

            @Override
            public void onInputSoundTounch() {
                // Touching the record control stops any voice playback, so recording and playback
                // do not overlap.
                if (MediaManager.getInstance().isPlayNow()) {
                    MediaManager.getInstance().release();
                }
            }

            @Override
            public void onInputSoundUp() {
                // Stopping only a running animation avoids touching one that never started, for
                // example when the record was cancelled early.
                if (animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                viewTalk.setVisibility(View.GONE);
            }

            @Override
            public void onInputSoundMoveToGone() {
                LogUtil.d("RecordIng", "录音动画已显示" + System.currentTimeMillis());
                recordingHint.setText(getString(R.string.move_up_to_cancel));
                recordingHint.setBackgroundColor(Color.TRANSPARENT);
                viewTalk.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSendRecord(String filPath, float duration) {
                // Voice is message type 3; the content is the local recording path and the
                // duration comes from the recorder.
                sendMessage(3, filPath, duration);
            }

            @Override
            public void onRecordIng() {
                animationDrawable.start();
                viewTalk.setVisibility(View.VISIBLE);
                recordingHint.setText(getString(R.string.move_up_to_cancel));
                recordingHint.setBackgroundColor(Color.TRANSPARENT);
                LogUtil.d("RecordIng", "录音动画开始====>" + System.currentTimeMillis());
            }
        });
    }

    /**
     * 发送聊天信息，先显示在列表中，再交给presenter发送
     *
     * @param type       1=文本，2=图片，3=语音
     * @param msgContent 文本内容或本地文件路径
     * @param duration   语音时长
     */
    private void sendMessage(final int type, String msgContent, float duration) {
        // The millisecond time is the local key that links this pending row to the presenter's
        // later callback. timeStamp is the same value in seconds, for example 1500 ms gives 1.5.
        Double currentTime = Double.valueOf(System.currentTimeMillis());

        LogUtil.i("aaa", "send:" + currentTime);
        final Double timeStamp = currentTime / 1000;
        final ChatMessage message = new ChatMessage();
        message.setSenderID(dataCache.getUser().getOpenid());
        message.setType(type);
        message.setContent(msgContent);
        message.setDuration(duration);
        message.setTimestamp(timeStamp);
        message.setTimestamp_d(currentTime);
        // State 1 marks the row as pending; sendMessageFail changes it to 2.
        message.setSendState(1);
        // When sendMessage is called on the main thread, runOnUiThread runs the Runnable at once,
        // so the row is already in the list before the presenter is asked to send it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                viewTalk.setVisibility(View.GONE);
                messages.add(messages.size(), message);
                adapter.notifyItemRangeInserted(messages.size() - 1, 1);
                chat_recy.smoothScrollToPosition(messages.size());
            }
        });
        // A type outside 1 to 3 would still appear in the list but would never be sent.
        switch (type) {
            case 1:
                presenter.sendTextMessage(msgContent, currentTime);
                break;
            case 2:
                presenter.sendPicMessage(msgContent, currentTime);
                break;
            case 3:
                presenter.sendSoundMessage(msgContent, duration, currentTime);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PhotoPicker.REQUEST_CODE: 选择图片，666: 预览图片
        if (resultCode == RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == 666)) {
            List<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            if (photos == null) {
                return;
            }
            for (int i = 0; i < photos.size(); i++) {
                sendMessage(2, photos.get(i), 0);
            }
        }
    }


    @Override
    public void setPresenter(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getHistorySuccess(List<ChatMessage> messages) {
        // The spinner is stopped for both the initial load and pull-to-refresh results.
        if (chat_swipe.isRefreshing()) {
            chat_swipe.setRefreshing(false);
        }
        // An empty page shows the "no more messages" toast, which also happens when the initial
        // load returns nothing.
        if (messages.size() == 0) {
            ToastUtil.toastShort(R.string.no_more_chatmessage);
            return;
        } else {
            // Here messages is the received page, which shadows the field. The page is placed
            // before the existing rows, and the scroll goes to the page size. For example, with 10
            // received the previously first row is now at index 10, which is where the view
            // scrolls.
            this.messages.addAll(0, messages);
            adapter.notifyItemRangeInserted(0, messages.size());
            adapter.notifyDataSetChanged();
            if (chat_recy != null) {
                chat_recy.smoothScrollToPosition(messages.size());
            }

            if (linearLayoutManager != null) {
                linearLayoutManager.scrollToPosition(messages.size());
            }
        }
        for (ChatMessage chatMessage : this.messages) {
        }
    }

    @Override
    public void getHistoryError() {
        if (chat_swipe.isRefreshing()) {
            chat_swipe.setRefreshing(false);
        }
    }


    @Override
    public void deleteMessage() {
        // The success toast shows even when the list was already empty.
        ToastUtil.toastShort("清除聊天消息成功");
        if (messages.size() != 0) {
            messages.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showNotNetWork() {
        com.lk.baselibrary.utils.dialog.DialogUtils.showTextDialog(this, "当前网络不可用");
    }

    @Override
    public void getNewMessageSuccess(List<ChatMessage> messages) {
        // Newer messages are appended after the current last row, then the list scrolls to the
        // end.
        this.messages.addAll(this.messages.size(), messages);
        adapter.notifyItemRangeInserted(this.messages.size(), messages.size());
        adapter.notifyDataSetChanged();

        if (chat_recy != null) {
            chat_recy.smoothScrollToPosition(this.messages.size());
        }

        if (linearLayoutManager != null) {
            linearLayoutManager.scrollToPosition(this.messages.size());
        }
        for (ChatMessage chatMessage : this.messages) {

        }
    }

    @Override
    public void sendMessageSuccess(ChatMessage message, double timestamp_d) {
        // Finds the pending row by exact double equality on timestamp_d and replaces it with the
        // server's message. Only the first match is replaced, and if the row is gone (for example
        // after a delete) nothing changes.
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getTimestamp_d() == timestamp_d) {
                messages.set(i, message);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void sendMessageFail(double timestamp) {
        // Marks the matched row as failed (state 2) in place so the adapter can offer a resend
        // through ResendCallBack.
        for (int i = 0; i < messages.size(); i++) {
            ChatMessage message = messages.get(i);
            if (message.getTimestamp_d() == timestamp) {
                message.setSendState(2);
                messages.set(i, message);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the input bar's resources and unregisters from EventBus, so no later event
        // reaches this finished screen.
        chatBottomView.onDestroy();
        messages.clear();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The screen is removed from AppManager on every pause, not only on destroy. If synced
        // messages exist, messages after the newest row are requested, and any voice playback is
        // released.
        AppManager.removeActivity(this);
        if (messages.size() > 0 && !TextUtils.isEmpty(messages.get(0).getMessage_id())) {
            presenter.getChatHistory(messages.get(messages.size() - 1), 0);
        }
        MediaManager.getInstance().release();

    }


    /**
     * 收到新聊天消息事件时拉取最新的聊天消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(ChatMessage resp) {
        // The event's own content is not used. Newer messages are fetched after the last row when
        // the oldest row is synced, or with a null anchor otherwise.
        if (messages.size() > 0 && !TextUtils.isEmpty(messages.get(0).getMessage_id())) {
            presenter.getNewChatHistory(messages.get(messages.size() - 1));
        } else {
            presenter.getNewChatHistory(null);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the main screen through back2Main instead of only finishing this one.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                //返回键
                back2Main();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void back2Main() {
        Intent intent = new Intent();
        // The main screen is opened by class name inside this app's package, and this screen
        // finishes so it is not left on the back stack.
        intent.setClassName(ApkUtils.getAppInfo(this).getPkName(), "com.lorvirio.watch.activities.main.MainActivity");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivityNormal(intent);
        finish();
    }
}
