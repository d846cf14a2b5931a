package com.lorvirio.watch;

import android.os.Looper;

import com.lk.baselibrary.mqtt.MqttConfig;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptConnectionLostMessage;
import io.moquette.interception.messages.InterceptDisconnectMessage;
import io.moquette.interception.messages.InterceptSubscribeMessage;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The push broker (the served embedded MQTT broker) on 127.0.0.1, started once for the test run by
 * AppTestBase and kept running; the app's setting "watch.mqtt.url" is pointed at it. It runs inside
 * Robolectric's sandbox (netty and moquette work there on Java 17); one per sandbox, so the setting
 * always names the broker whose subscriptions this class sees.
 */
public final class PushBroker {

    private static Server broker;
    /** Topic filters subscribed, by client id, while the client is connected. */
    private static final Map<String, Map<String, Boolean>> subscribed = new ConcurrentHashMap<>();

    private PushBroker() {
    }

    static synchronized void start() throws IOException {
        if (broker == null) {
            Properties config = new Properties();
            config.setProperty("host", "127.0.0.1");
            config.setProperty("port", "0");
            config.setProperty("persistence_enabled", "false");
            broker = new Server();
            broker.startServer(new MemoryConfig(config), Collections.singletonList(new AbstractInterceptHandler() {
                @Override
                public String getID() {
                    return "tests";
                }

                @Override
                public void onSessionLoopError(Throwable error) {
                }

                @Override
                public void onSubscribe(InterceptSubscribeMessage msg) {
                    Map<String, Boolean> topics = subscribed.get(msg.getClientID());
                    if (topics == null) {
                        topics = new ConcurrentHashMap<>();
                        subscribed.put(msg.getClientID(), topics);
                    }
                    topics.put(msg.getTopicFilter(), true);
                }

                @Override
                public void onDisconnect(InterceptDisconnectMessage msg) {
                    subscribed.remove(msg.getClientID());
                }

                @Override
                public void onConnectionLost(InterceptConnectionLostMessage msg) {
                    subscribed.remove(msg.getClientID());
                }
            }));
        }
        System.setProperty(MqttConfig.KEY, "tcp://127.0.0.1:" + broker.getPort());
    }

    /** Waits (running the main thread, where the app subscribes) until a client listens on topic. */
    public static void awaitSubscribed(String topic) {
        for (int i = 0; i < 100; i++) {
            for (Map<String, Boolean> topics : subscribed.values()) {
                if (topics.containsKey(topic)) {
                    return;
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("nobody subscribed to " + topic);
    }
}
