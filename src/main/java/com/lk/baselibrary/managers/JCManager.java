/*
 * Single bridge between the cloud calling SDK and the rest of the app. initialize creates the
 * client, media device, call, push and account objects and registers this instance as their
 * callback. uninitialize destroys the SDK modules and clears the fields. SDK callbacks are turned
 * into event objects posted on the default EventBus, covering login, logout, client state,
 * outgoing and incoming calls, answer, network status, call end, remote offline, user status and
 * first rendered frame, so screens subscribe to events instead of implementing SDK interfaces. The
 * public fields are shared handles read directly by other code. They are null before initialize
 * and after uninitialize, and several callbacks dereference client.
 */
package com.lk.baselibrary.managers;

import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;

import com.juphoon.cloud.JCAccount;
import com.juphoon.cloud.JCAccountCallback;
import com.juphoon.cloud.JCAccountContact;
import com.juphoon.cloud.JCAccountItem;
import com.juphoon.cloud.JCCall;
import com.juphoon.cloud.JCCallCallback;
import com.juphoon.cloud.JCCallItem;
import com.juphoon.cloud.JCClient;
import com.juphoon.cloud.JCClientCallback;
import com.juphoon.cloud.JCGroup;
import com.juphoon.cloud.JCMediaChannel;
import com.juphoon.cloud.JCMediaDevice;
import com.juphoon.cloud.JCMediaDeviceCallback;
import com.juphoon.cloud.JCMediaDeviceVideoCanvas;
import com.juphoon.cloud.JCMessageChannel;
import com.juphoon.cloud.JCPush;
import com.juphoon.cloud.JCStorage;
import com.justalk.cloud.zmf.ZmfVideo;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.jcevent.JCCallMessageEvent;
import com.lk.baselibrary.jcevent.JCEvent;
import com.lk.baselibrary.jcevent.JCLoginEvent;
import com.lk.baselibrary.jcevent.JCOnlineMessageReceiveEvent;
import com.lk.baselibrary.jcevent.JCRemoteOffLineEvent;
import com.lk.baselibrary.jcevent.JCVideoFirstDecodeEvent;
import com.lk.baselibrary.jcevent.JCallAnswterEvent;
import com.lk.baselibrary.jcevent.JCallLocalUserStatusEvent;
import com.lk.baselibrary.jcevent.JCallNetEvent;
import com.lk.baselibrary.jcevent.JCallOutEvent;
import com.lk.baselibrary.jcevent.JCallRemoteUserStatusEvent;
import com.lk.baselibrary.jcevent.JPHoonCallEvent;
import com.lk.baselibrary.jcevent.JRemoteFinishEvent;
import com.lk.baselibrary.jcevent.OnReceiveInviteListener;
import com.lk.baselibrary.utils.DeviceUtils;
import com.lk.baselibrary.utils.LogUtil;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class JCManager implements JCClientCallback, JCCallCallback, JCMediaDeviceCallback, JCAccountCallback {

    private static final String TAG = "JCManagerControl";
    private Context mContext;

    public JCClient client;

    public JCGroup group;

    public JCCall call;

    public JCPush push;

    public JCStorage storage;

    public JCMessageChannel messageChannel;

    public JCAccount account;

    public JCMediaChannel mediaChannel;

    public JCMediaDevice mediaDevice;

    public static final String ASR_ADDRESS = null;

    public OnReceiveInviteListener onReceiveInviteListener;

    /**
     * The holder class is initialized by the JVM on the first getInstance call. The single
     * instance is therefore built lazily, exactly once, without explicit locking.
     */
    private static final class JCManagerHolder {
        private static final JCManager INSTANCE = new JCManager();
    }

    public static JCManager getInstance() {
        return JCManagerHolder.INSTANCE;
    }

    /**
     * 初始化菊风sdk
     *
     * @param context
     * @param appKey
     * @return
     */
    public boolean initialize(Context context, String appKey) {

        // Kept so that onCallItemRemove can look up the NotificationManager, so initialize must
        // run before any call ends.
        mContext = context;
        // Creation order matters. The media device needs client, and the call object needs both
        // client and mediaDevice, so these three lines cannot be reordered.
        client = JCClient.create(context, appKey, this, null);
        mediaDevice = JCMediaDevice.create(client, this);

        call = JCCall.create(client, mediaDevice, this);
        push = JCPush.create(client);

        account = JCAccount.create(this);

        // The capture angle, screen orientation and both listen-rotation settings are fixed to 0
        // once, right after the media device exists and before any call is placed.
        mediaDevice.setVideoAngle(0);
        ZmfVideo.screenOrientation(0);
        //额外的旋转配置
        ZmfVideo.captureListenRotation(0, 0);
        ZmfVideo.renderListenRotation(0, 0);

        // 启用扬声器
        mediaDevice.enableSpeaker(true);
        LogUtil.d(TAG, "initialize()====>菊风初始化完成。。。");

        // Always returns true, so a failure inside a create call is not reported through this
        // value.
        return true;
    }

    /**
     * Only one listener is held, and a new one replaces the old. onCallItemAdd calls it for every
     * incoming pending call, even when the app is already in a call.
     */
    public void setOnReceiveInviteListener(OnReceiveInviteListener onReceiveInviteListener) {
        this.onReceiveInviteListener = onReceiveInviteListener;
        LogUtil.d(TAG, "来电邀请。。。");
    }

    public void uninitialize() {
        // The client check makes a second call a no-op apart from the log, because the first call
        // sets client to null. The static destroy calls also run for storage, message channel and
        // media channel.
        if (client != null) {
            JCPush.destroy();
            JCStorage.destroy();
            JCMessageChannel.destroy();
            JCCall.destroy();
            JCMediaChannel.destroy();
            JCMediaDevice.destroy();
            JCClient.destroy();
            JCAccount.destroy();
            push = null;
            storage = null;
            messageChannel = null;
            call = null;
            mediaChannel = null;
            mediaDevice = null;
            client = null;
            account = null;
        }
        LogUtil.d(TAG, "uninitialize()======>解除引用菊风sdk");
    }

    @Override
    public void onLogin(boolean success, int reason) {
        // Only a successful login posts JCLoginEvent. A failed login is logged with its reason and
        // never reaches subscribers.
        if (success) {
            LogUtil.d(TAG, client.getUserId() + "onLogin()======>已登录" + client.getServerAddress() + ",appkey:" + client.getAppkey());
            if (!DeviceUtils.isMIUI()) {
                DeviceUtils.isEMUI();
            }

            EventBus.getDefault().post(new JCLoginEvent(success, reason));
        } else {
            LogUtil.d(TAG, "onLogin()=====>" + client.getUserId() + ",service:" + client.getServerAddress() + "登录失败=============>原因" + reason + " appkey:" + client.getAppkey());
        }
    }

    public JCMediaDevice getMediaDevice() {
        // Rebuilds the media device against the current client when the field was cleared, for
        // example by setMediaDevice(null) or uninitialize.
        if (this.mediaDevice == null) {
            this.mediaDevice = JCMediaDevice.create(client, this);
        }
        return this.mediaDevice;
    }

    public void setMediaDevice(JCMediaDevice mediaDevice) {
        this.mediaDevice = mediaDevice;
    }

    @Override
    public void onLogout(int reason) {
        if (client != null) {
            LogUtil.d(TAG, "onLogout()=====>" + client.getUserId() + "已登出  reason:" + reason);
        }
        // The logout event is posted even when client is already null; only the log line depends
        // on client.
        EventBus.getDefault().post(new JCEvent(JCEvent.EventType.LOGOUT));
    }

    @Override
    public void onClientStateChange(int state, int oldState) {
        // Neither the new nor the old state is placed in the event, so subscribers only learn that
        // a change happened.
        EventBus.getDefault().post(new JCEvent(JCEvent.EventType.CLIENT_STATE_CHANGE));
    }

    @Override
    public void onOnlineMessageSendResult(int operationId, boolean success) {
        LogUtil.d(String.format(Locale.getDefault(), "*onOnlineMessageSendResult operationId = %d result = %b",
                operationId, success));
    }

    @Override
    public void onOnlineMessageReceive(String userId, String content) {
        // Posted before logging, so subscribers receive the sender id and raw content unchanged.
        EventBus.getDefault().post(new JCOnlineMessageReceiveEvent(userId, content));
        LogUtil.d(String.format(Locale.getDefault(), "*onOnlineMessageReceive userId: %s content: %s",
                userId, content));
    }

    @Override
    public void onMessageReceive(String type, String content, JCCallItem jcCallItem) {
        EventBus.getDefault().post(new JCCallMessageEvent(type, content, jcCallItem));
    }

    /**
     * Missed call items and received DTMF digits are ignored, and no event is posted for them.
     */
    @Override
    public void onMissedCallItem(JCCallItem jcCallItem) {

    }

    @Override
    public void onDtmfReceived(JCCallItem jcCallItem, int value) {

    }

    @Override
    public void onCallItemAdd(JCCallItem jcCallItem) {
        LogUtil .d(TAG, " onCallItemAdd()======> 接到通话来电 通话方向：" + jcCallItem.getDirection() + (jcCallItem.getDirection() == JCCall.DIRECTION_OUT ? "呼出" : "呼入") + "====>通话对象:"
                + jcCallItem.getUserId() + "JCCallItem  state:" + jcCallItem.getState() + "JCCallItem  reason:" + jcCallItem.getReason());
        //拨出
        if (jcCallItem.getDirection() == JCCall.DIRECTION_OUT && jcCallItem.getState() == JCCall.STATE_INIT) {
            JCallOutEvent jCallOutEvent = new JCallOutEvent();
            jCallOutEvent.setNowCallOut(true);
            EventBus.getDefault().post(jCallOutEvent);
            LogUtil.d(TAG, "onCallItemAdd()======>" + client.getUserId() + "视频已拨出");
        } else if (jcCallItem.getDirection() == JCCall.DIRECTION_IN && jcCallItem.getState() == JCCall.STATE_PENDING) {
            // JPHoonCallEvent is suppressed while the app reports a call in progress, but the
            // listener below is still notified in that case.
            if (false == MyApplication.getInstance().isCallIng()) {
                //来电
                JPHoonCallEvent jpHoonCallEvent = new JPHoonCallEvent();
                // Takes everything after the first '-', so "imei-12345" gives "12345". With no
                // '-', indexOf returns -1 and the whole id is kept.
                String accountId = jcCallItem.getUserId().substring(jcCallItem.getUserId().indexOf("-") + 1, jcCallItem.getUserId().length());
                Log.d(TAG, "accountId:" + accountId);
                jpHoonCallEvent.setVideoImei(accountId);
                EventBus.getDefault().post(jpHoonCallEvent);
            }
            LogUtil.d(TAG, "onCallItemAdd()======>" + client.getUserId() + "接收到视频邀请");
            if (onReceiveInviteListener != null) {
                onReceiveInviteListener.receiveInvite();
                LogUtil.d(TAG, client.getUserId() + "接收到视频邀请");
            }
        }
    }

    @Override
    public void onCallItemUpdate(JCCallItem jcCallItem, JCCallItem.ChangeParam changeParam) {
        LogUtil.d(TAG, "onCallItemUpdate()======>dIR:" + jcCallItem.getDirection() + "   " + client.getUserId() + "用户通话状态发生改变" + jcCallItem.getUserId() + "JuPhoonState：" + jcCallItem.getState());
        // Updates to an outgoing call that is still pending (ringing on the far side) are ignored.
        if (jcCallItem.getDirection() == JCCall.DIRECTION_OUT && jcCallItem.getState() == JCCall.STATE_PENDING) {
        } else {
            // The -3 receive status is checked before the talking state, so it takes precedence.
            // The finish event is marked as calling only when the call had reached STATE_TALKING.
            if (jcCallItem.getVideoNetReceiveStatus() == -3) {
                JRemoteFinishEvent jRemoteFinishEvent = new JRemoteFinishEvent();
                if (jcCallItem.getState() == JCCall.STATE_TALKING) {
                    jRemoteFinishEvent.setCalling(true);
                } else {
                    jRemoteFinishEvent.setCalling(false);
                }
                jRemoteFinishEvent.setRemoteNoNet(true);
                jRemoteFinishEvent.setJcCallItem(jcCallItem);
                EventBus.getDefault().post(jRemoteFinishEvent);
                LogUtil.d(TAG, client.getUserId() + "网络状态不行挂断");
            } else if (jcCallItem.getState() == JCCall.STATE_TALKING) {
                //接听
                JCallAnswterEvent jCallAnswterEvent = new JCallAnswterEvent();
                // JCallAnswterEvent is posted on every update while talking, not only on the first
                // transition, so subscribers may receive it more than once per call.
                jCallAnswterEvent.setJcCallItem(jcCallItem);
                EventBus.getDefault().post(jCallAnswterEvent);
                // A network status event is posted only when the SDK flags a network change in
                // changeParam, and only in the talking branch.
                if (changeParam.netStatus) {
                    JCallNetEvent jCallNetEvent = new JCallNetEvent();
                    jCallNetEvent.setNetStatus(jcCallItem.getVideoNetReceiveStatus());
                    EventBus.getDefault().post(jCallNetEvent);
                    LogUtil.d(TAG, "onCallItemUpdate()======>网络状态改变" + changeParam.netStatus + "    " + jcCallItem.getVideoNetReceiveStatus());
                }
                LogUtil.d(TAG, "onCallItemUpdate()======>" + client.getUserId() + "呼出对方接听" + jcCallItem.getUserId());
            } else if (jcCallItem.getDirection() == JCCall.DIRECTION_IN && jcCallItem.getState() == JCCall.STATE_PENDING) {
                // This repeats the incoming-call check from onCallItemAdd, so subscribers may
                // receive JPHoonCallEvent from both callbacks for the same call.
                if (false == MyApplication.getInstance().isCallIng()) {
                    //来电
                    JPHoonCallEvent jpHoonCallEvent = new JPHoonCallEvent();
                    String accountId = jcCallItem.getUserId().substring(jcCallItem.getUserId().indexOf("-") + 1, jcCallItem.getUserId().length());
                    Log.d(TAG, "onCallItemUpdate()======>accountId:" + accountId);
                    jpHoonCallEvent.setVideoImei(accountId);
                    EventBus.getDefault().post(jpHoonCallEvent);
                }

            }
        }
    }

    @Override
    public void onCallItemRemove(JCCallItem jcCallItem, int reason, String description) {
        LogUtil.d(TAG, "onCallItemRemove()======>通话已移除 通话方向：" + jcCallItem.getDirection() + (jcCallItem.getDirection() == JCCall.DIRECTION_OUT ? "呼出" : "呼入") + "====>通话对象:"
                + jcCallItem.getUserId() + "JCCallItem  state:" + jcCallItem.getState() + "JCCallItem  reason:" + jcCallItem.getReason());

        // The notification with id 10 is cancelled on every call removal, whatever the end state
        // or reason.
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(10);


        // This event is reused by the cancel, STATE_OK and state-100 branches. The busy branch
        // builds its own instance.
        JRemoteFinishEvent jRemoteFinishEvent = new JRemoteFinishEvent();
        LogUtil.d("item", jcCallItem.getState() + " " + reason);
        // Within the canceled/cancel/state-7 group, reason selects the event. Reason 0 posts a
        // finish event with calling false. Reasons 10 or 11 post JCRemoteOffLineEvent. An outgoing
        // call with reason 8 or 9 posts a busy finish event. Any other reason posts nothing.
        if ((jcCallItem.getDirection() == JCCall.DIRECTION_OUT && jcCallItem.getState() == JCCall.STATE_CANCELED) || (jcCallItem.getDirection() == JCCall.DIRECTION_IN && jcCallItem.getState() == JCCall.STATE_CANCEL)
                || (jcCallItem.getDirection() == JCCall.DIRECTION_IN && jcCallItem.getState() == 7)) {
            if (reason == 0) {
                jRemoteFinishEvent.setCalling(false);
                jRemoteFinishEvent.setJcCallItem(jcCallItem);
                LogUtil.d(TAG, "onCallItemRemove()======>" + client.getUserId() + "未接听，视频结束");
                EventBus.getDefault().post(jRemoteFinishEvent);
            } else if (reason == 10 || reason == 11) {
                JCRemoteOffLineEvent jRemoteOffLineEvent = new JCRemoteOffLineEvent();
                jRemoteOffLineEvent.setOffLine(true);
                jRemoteOffLineEvent.setJcCallItem(jcCallItem);
                EventBus.getDefault().post(jRemoteOffLineEvent);
                LogUtil.d(TAG, "onCallItemRemove()======>" + jcCallItem.getUserId() + "不在线或者用户不存在");
            } else if (jcCallItem.getDirection() == JCCall.DIRECTION_OUT && (reason == 9 || reason == 8)) {
                JRemoteFinishEvent jRemoteFinishEvent1 = new JRemoteFinishEvent();
                jRemoteFinishEvent1.setBusy(true);
                jRemoteFinishEvent1.setJcCallItem(jcCallItem);
                EventBus.getDefault().post(jRemoteFinishEvent1);
            }
        } else if ((jcCallItem.getDirection() == JCCall.DIRECTION_OUT && jcCallItem.getState() == JCCall.STATE_OK) || (jcCallItem.getDirection() == JCCall.DIRECTION_IN && jcCallItem.getState() == JCCall.STATE_OK)) {
            jRemoteFinishEvent.setCalling(true);
            jRemoteFinishEvent.setJcCallItem(jcCallItem);
            LogUtil.d(TAG, "onCallItemRemove()======>" + jcCallItem.getUserId() + "视频结束");
            EventBus.getDefault().post(jRemoteFinishEvent);
        } else if (jcCallItem.getDirection() == JCCall.DIRECTION_IN && jcCallItem.getState() == 100) {
            jRemoteFinishEvent.setCalling(false);
            jRemoteFinishEvent.setJcCallItem(jcCallItem);
            EventBus.getDefault().post(jRemoteFinishEvent);
        } else if (jcCallItem.getDirection() == JCCall.DIRECTION_OUT && jcCallItem.getState() == 100) {
            jRemoteFinishEvent.setCalling(false);
            jRemoteFinishEvent.setJcCallItem(jcCallItem);
            EventBus.getDefault().post(jRemoteFinishEvent);
        }
    }

    @Override
    public void onCameraUpdate() {
        Log.d("item2", "onCameraUpdate");
    }

    /**
     * The query, contact and audio-output callbacks below are required by the interfaces but take
     * no action here.
     */
    @Override
    public void onQueryUserIdResult(int operationId, boolean success, Map<String, String> map) {

    }

    @Override
    public void onQueryServerUidResult(int operationId, boolean success, Map<String, String> map) {

    }

    @Override
    public void onQueryUserStatusResult(int operationId, boolean success, List<JCAccountItem> list) {
        LogUtil.d(TAG, "查询用户状态：operationId:" + operationId + ",result:" + success);
        // Failed queries and empty lists are dropped. Only the first item decides which event is
        // sent, but the whole list goes into it.
        if (!success) return;
        if (list == null || list.size() == 0) return;
        JCAccountItem jcAccountItem = list.get(0);
        // The id prefix selects the event type: "imei-" produces a remote status event and "user-"
        // a local one. An id with any other prefix produces no event.
        if (jcAccountItem.userId.startsWith("imei-")) {
            JCallRemoteUserStatusEvent jCallRemoteUserStatusEvent = new JCallRemoteUserStatusEvent(success, list);
            if (jcAccountItem.status == JCAccountItem.STATUS_ONLINE) {
                jCallRemoteUserStatusEvent.setUserOnLine(true);
            } else {
                jCallRemoteUserStatusEvent.setUserOnLine(false);
            }
            LogUtil.d(TAG, "手表在线状态：" + (jcAccountItem.status == JCAccountItem.STATUS_ONLINE));
            EventBus.getDefault().post(jCallRemoteUserStatusEvent);
        } else if (jcAccountItem.userId.startsWith("user-")) {
            JCallLocalUserStatusEvent jCallRemoteUserStatusEvent = new JCallLocalUserStatusEvent(success, list);
            if (jcAccountItem.status == JCAccountItem.STATUS_ONLINE) {
                jCallRemoteUserStatusEvent.setUserOnLine(true);
            } else {
                jCallRemoteUserStatusEvent.setUserOnLine(false);
            }
            EventBus.getDefault().post(jCallRemoteUserStatusEvent);
        }
    }

    @Override
    public void onContactsChange(List<JCAccountContact> list) {

    }

    @Override
    public void onRefreshContacts(int operationId, boolean success, List<JCAccountContact> list, long version, boolean hasMore) {

    }

    @Override
    public void onDealContact(int operationId, boolean success, int needConfirm) {

    }

    @Override
    public void onSetContactDnd(int operationId, boolean success, int needConfirm) {

    }

    @Override
    public void onRenderReceived(JCMediaDeviceVideoCanvas jcMediaDeviceVideoCanvas) {
        LogUtil.d(TAG, "onRenderReceived()======>接收到视频画面");
    }

    @Override
    public void onRenderStart(JCMediaDeviceVideoCanvas canvas) {
        LogUtil.d(TAG, "开始渲染");
        // Posted when rendering starts on a canvas. The event carries that canvas so subscribers
        // know which view has its first frame.
        JCVideoFirstDecodeEvent jcVideoFirstDecodeEvent = new JCVideoFirstDecodeEvent();
        jcVideoFirstDecodeEvent.setFirstCode(true);
        jcVideoFirstDecodeEvent.setJcMediaDeviceVideoCanvas(canvas);
        EventBus.getDefault().post(jcVideoFirstDecodeEvent);
    }

    @Override
    public void onVideoError(JCMediaDeviceVideoCanvas jcMediaDeviceVideoCanvas) {
        // Video errors are only logged, and no event is posted.
        LogUtil.d(String.format(Locale.getDefault(), "*onVideoError videoSource:%s", jcMediaDeviceVideoCanvas.getVideoSource()));
    }

    @Override
    public void onAudioOutputTypeChange(int type) {

    }
}
