/*
 * Stand-in for the watch platform's push side: it publishes on the MQTT broker what the platform
 * pushes to the app (and what a watch reports through it). The broker's address is the app's
 * setting "watch.mqtt.url" (MqttConfig.KEY); the tests and the start run the broker.
 *
 * Shapes the app's MqttConfig reads: {"message": {"type": "lowBattery", "imei": ..., ...}} for a
 * message (MsgEvent), {"type": "chatMessage", "groupid": ...} for a new chat message,
 * {"type": "deviceReset", "imei": ...} for a reset watch, {"type": "deviceNowLocation", "imei": ...,
 * "lat": ..., "lon": ..., "radius": ..., "loc_type": ..., "address": ..., "timestamp": ...} and the
 * other MqttEvent types.
 */
package platform;

import com.google.gson.Gson;
import com.lk.baselibrary.mqtt.MqttConfig;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;
import java.util.Map;

final class PushApi {

    private static final Gson GSON = new Gson();

    private PushApi() {
    }

    /** Publishes once, at least once delivered (QoS 1), on a connection of its own. */
    static void publish(String topic, Map<String, Object> message) {
        try {
            MqttClient client = new MqttClient(System.getProperty(MqttConfig.KEY, "tcp://127.0.0.1:1883"),
                    MqttClient.generateClientId(), new MemoryPersistence());
            client.connect();
            try {
                client.publish(topic, GSON.toJson(message).getBytes(StandardCharsets.UTF_8), 1, false);
            } finally {
                client.disconnect();
                client.close();
            }
        } catch (MqttException e) {
            throw new IllegalStateException("push on " + topic + " failed", e);
        }
    }
}
