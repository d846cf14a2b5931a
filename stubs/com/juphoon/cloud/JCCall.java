// Stand-in for the Juphoon Cloud SDK's JCCall: keeps the list of calls in memory and reports changes
// on the calling thread; no media, no server, so no peer ever answers. Direction and state values agree
// with the literals JCManager compares.
package com.juphoon.cloud;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class JCCall {

    public static final int DIRECTION_IN = 0;
    public static final int DIRECTION_OUT = 1;

    public static final int STATE_INIT = 0;
    public static final int STATE_PENDING = 1;
    public static final int STATE_TALKING = 3;
    /** Ended after talking. */
    public static final int STATE_OK = 4;
    /** Incoming call ended here before it was answered. */
    public static final int STATE_CANCEL = 5;
    /** Outgoing call ended before it was answered. */
    public static final int STATE_CANCELED = 6;

    public static class MediaConfig {
        public final int mode;
        public boolean audioRxAgc;
        public boolean videoResolutionControl;

        private MediaConfig(int mode) {
            this.mode = mode;
        }

        public static MediaConfig generateByMode(int mode) {
            return new MediaConfig(mode);
        }

        @Override
        public String toString() {
            return "MediaConfig{mode=" + mode + ", audioRxAgc=" + audioRxAgc + ", videoResolutionControl=" + videoResolutionControl + "}";
        }
    }

    public static class CallParam {
        public String ticket;

        /** The first argument (callers pass null) is not kept. */
        public CallParam(String extraParam, String ticket) {
            this.ticket = ticket;
        }
    }

    private static JCCall instance;

    private final JCClient client;
    private final JCCallCallback callback;
    private final List<JCCallItem> callItems = new ArrayList<>();
    private MediaConfig mediaConfig = MediaConfig.generateByMode(0);

    private JCCall(JCClient client, JCCallCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    public static JCCall create(JCClient client, JCMediaDevice mediaDevice, JCCallCallback callback) {
        instance = new JCCall(client, callback);
        return instance;
    }

    public static void destroy() {
        instance = null;
    }

    /** Needs a logged-in client; adds an outgoing item in STATE_INIT. */
    public boolean call(String userId, boolean video, CallParam callParam) {
        if (userId == null || client == null || client.getState() != JCClient.STATE_LOGINED) {
            return false;
        }
        JCCallItem item = new JCCallItem(userId, DIRECTION_OUT, STATE_INIT);
        callItems.add(item);
        callback.onCallItemAdd(item);
        return true;
    }

    /** Answers a ringing incoming call. */
    public boolean answer(JCCallItem item, boolean video) {
        if (item == null || !callItems.contains(item) || item.direction != DIRECTION_IN || item.state != STATE_PENDING) {
            return false;
        }
        item.state = STATE_TALKING;
        callback.onCallItemUpdate(item, new JCCallItem.ChangeParam());
        return true;
    }

    public boolean term(JCCallItem item, int reason, String description) {
        if (item == null || !callItems.remove(item)) {
            return false;
        }
        if (item.state == STATE_TALKING) {
            item.state = STATE_OK;
        } else {
            item.state = item.direction == DIRECTION_OUT ? STATE_CANCELED : STATE_CANCEL;
        }
        item.reason = reason;
        callback.onCallItemRemove(item, reason, description);
        return true;
    }

    /** Toggles the microphone of the call. */
    public boolean mute(JCCallItem item) {
        if (item == null || !callItems.contains(item)) {
            return false;
        }
        item.muted = !item.muted;
        return true;
    }

    public boolean updateMediaConfig(MediaConfig mediaConfig) {
        if (mediaConfig == null) {
            return false;
        }
        this.mediaConfig = mediaConfig;
        return true;
    }

    public List<JCCallItem> getCallItems() {
        return Collections.unmodifiableList(callItems);
    }

    /** JSON with "Audio", "Video" and "Mtp" sections describing what is kept here. */
    public String getStatistics() {
        JSONObject json = new JSONObject();
        try {
            StringBuilder audio = new StringBuilder("rxAgc=" + mediaConfig.audioRxAgc);
            for (JCCallItem item : callItems) {
                audio.append(", ").append(item.userId).append(" muted=").append(item.muted);
            }
            json.put("Audio", audio.toString());
            json.put("Video", "mode=" + mediaConfig.mode + ", resolutionControl=" + mediaConfig.videoResolutionControl);
            json.put("Mtp", "calls=" + callItems.size());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
