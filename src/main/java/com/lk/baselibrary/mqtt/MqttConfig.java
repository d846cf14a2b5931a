package com.lk.baselibrary.mqtt;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.jcevent.JRemoteRejectEvent;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.mqtt.event.ChatBaseEvent;
import com.lk.baselibrary.mqtt.event.MqttEvent;
import com.lk.baselibrary.mqtt.event.MsgBaseEvent;
import com.lk.baselibrary.mqtt.event.MsgEvent;
import com.lk.baselibrary.mqtt.event.ResetMessage;
import com.lk.baselibrary.utils.LogUtil;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.greenrobot.eventbus.EventBus;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The app's push client: init(DataCache) after sign-in and at start, disconet() on sign-out.
 * <p>
 * init connects to the MQTT broker named by the setting "watch.mqtt.url" (system property) and,
 * once connected, subscribes to "user/&lt;openid&gt;" of the signed-in user and, for each stored
 * watch, "device/&lt;imei&gt;" and its chat group "group/&lt;groupid&gt;". The topics are read on the
 * main thread after the connection is up, so watches stored right after init are included. Each
 * JSON payload becomes the event its subscribers take and is posted on EventBus:
 * {"message": {...}} a MsgEvent (shown as a dialog), type "chatMessage" a ChatMessage of its
 * "groupid", type "deviceReset" a ResetMessage of its "imei", type "videoReject" (the watch
 * declined the video call of the account "openId") a sticky JRemoteRejectEvent of its "imei" and
 * "openId", any other type an MqttEvent (e.g. "deviceNowLocation", "chatGroupDisband"). A payload
 * without a type is dropped.
 */
public class MqttConfig {

    public static final String KEY = "watch.mqtt.url";
    private static final String TAG = "MqttConfig";

    private static MqttConfig instance;
    private final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MqttAsyncClient client;
    private DataCache dataCache;

    public static synchronized MqttConfig getInstance() {
        if (instance == null) {
            instance = new MqttConfig();
        }
        return instance;
    }

    /** (Re)connects for the cached user; a second call replaces the first connection. */
    public synchronized void init(DataCache dataCache) {
        disconet();
        if (dataCache.getUser() == null) {
            return;
        }
        this.dataCache = dataCache;
        try {
            final MqttAsyncClient c = new MqttAsyncClient(System.getProperty(KEY, "tcp://127.0.0.1:1883"),
                    MqttAsyncClient.generateClientId(), new MemoryPersistence());
            c.setCallback(new MqttCallbackExtended() {
                @Override
                public void connectComplete(boolean reconnect, String serverURI) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            subscribe(c);
                        }
                    });
                }

                @Override
                public void connectionLost(Throwable cause) {
                    LogUtil.w(TAG, "connection lost: " + cause);
                }

                @Override
                public void messageArrived(String topic, MqttMessage message) {
                    receive(new String(message.getPayload(), StandardCharsets.UTF_8));
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                }
            });
            MqttConnectOptions options = new MqttConnectOptions();
            options.setAutomaticReconnect(true);
            c.connect(options, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    LogUtil.w(TAG, "connect failed: " + exception);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            retry(c);
                        }
                    });
                }
            });
            client = c;
        } catch (MqttException e) {
            LogUtil.e(TAG, "connect: " + e);
        }
    }

    public synchronized void disconet() {
        if (client != null) {
            try {
                client.disconnectForcibly(0, 0, false);
            } catch (MqttException e) {
                LogUtil.d(TAG, "disconnect: " + e);
            }
            try {
                client.close(true);
            } catch (MqttException e) {
                LogUtil.d(TAG, "close: " + e);
            }
            client = null;
        }
        dataCache = null;
    }

    /** Hands a failed first connection to the client's automatic reconnect cycle. */
    private synchronized void retry(MqttAsyncClient c) {
        if (c != client) {
            return;
        }
        try {
            c.reconnect();
        } catch (MqttException e) {
            LogUtil.e(TAG, "reconnect: " + e);
        }
    }

    private synchronized void subscribe(MqttAsyncClient c) {
        // A connection replaced or closed in the meantime subscribes nothing.
        UserInfo user = c == client ? dataCache.getUser() : null;
        if (user == null) {
            return;
        }
        Set<String> topics = new LinkedHashSet<>();
        topics.add("user/" + user.getOpenid());
        if (user.getGroupid() != null) {
            topics.add("group/" + user.getGroupid());
        }
        for (DeviceInfo device : GreenDaoManager.getInstance().getSession().getDeviceInfoDao().loadAll()) {
            topics.add("device/" + device.getImei());
            if (device.getGroupid() != null) {
                topics.add("group/" + device.getGroupid());
            }
        }
        int[] qos = new int[topics.size()];
        Arrays.fill(qos, 1);
        try {
            c.subscribe(topics.toArray(new String[0]), qos);
        } catch (MqttException e) {
            LogUtil.e(TAG, "subscribe: " + e);
        }
    }

    /** Runs on the client's thread; nothing may be thrown from here, or the connection closes. */
    private void receive(String payload) {
        Object event;
        try {
            MsgBaseEvent msg = gson.fromJson(payload, MsgBaseEvent.class);
            if (msg != null && msg.getMessage() != null) {
                msg.getMessage().setShowDialog(true);
                event = msg.getMessage().getType() == null ? null : msg.getMessage();
            } else {
                MqttEvent mqttEvent = gson.fromJson(payload, MqttEvent.class);
                String type = mqttEvent == null ? null : mqttEvent.getType();
                if ("chatMessage".equals(type)) {
                    ChatMessage chatMessage = new ChatMessage();
                    chatMessage.setGroupid(gson.fromJson(payload, ChatBaseEvent.class).getGroupid());
                    event = chatMessage;
                } else if ("deviceReset".equals(type)) {
                    event = new ResetMessage(mqttEvent.getImei());
                } else if ("videoReject".equals(type)) {
                    event = gson.fromJson(payload, JRemoteRejectEvent.class);
                } else {
                    event = type == null ? null : mqttEvent;
                }
            }
        } catch (RuntimeException e) {
            event = null;
        }
        if (event == null) {
            LogUtil.w(TAG, "dropped: " + payload);
            return;
        }
        if (event instanceof JRemoteRejectEvent) {
            EventBus.getDefault().postSticky(event);
        } else {
            EventBus.getDefault().post(event);
        }
    }
}
