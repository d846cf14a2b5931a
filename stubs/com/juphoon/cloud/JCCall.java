// Stand-in for the Juphoon Cloud SDK's JCCall: keeps the list of calls in memory and reports changes
// later on the main thread (a caller sets its own state before they arrive); no media, no server. The
// far end (the watch) is driven through the static hooks watchRings, farEndAnswers and farEndEnds, by
// the tests and the start.
// Reason values agree with the literals JCManager compares.
package com.juphoon.cloud;

import android.os.Handler;
import android.os.Looper;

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
    private final JCMediaDevice mediaDevice;
    private final JCCallCallback callback;
    private final List<JCCallItem> callItems = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private MediaConfig mediaConfig = MediaConfig.generateByMode(0);

    private JCCall(JCClient client, JCMediaDevice mediaDevice, JCCallCallback callback) {
        this.client = client;
        this.mediaDevice = mediaDevice;
        this.callback = callback;
    }

    /** The watch "imei-&lt;imei&gt;" calls the account userId: rings if this client is logged in as it. */
    public static boolean watchRings(String imei, String userId) {
        JCCall call = instance;
        if (call == null || call.client == null || call.client.getState() != JCClient.STATE_LOGINED
                || !call.client.getUserId().equals(userId)) {
            return false;
        }
        JCCallItem item = new JCCallItem("imei-" + imei, DIRECTION_IN, STATE_PENDING);
        call.callItems.add(item);
        call.added(item);
        return true;
    }

    /** The far end userId answers this phone's call to it; it then sends its video. */
    public static boolean farEndAnswers(String userId) {
        JCCallItem item = instance == null ? null : instance.find(userId, DIRECTION_OUT, STATE_INIT);
        if (item == null) {
            return false;
        }
        item.state = STATE_TALKING;
        item.uploadVideoStreamOther = true;
        instance.updated(item);
        return true;
    }

    /**
     * The far end userId ends its call with this phone (the talking one, else the latest): after
     * talking, else as not answered; reason as the SDK gives it (0 normal, 8 busy, 10 offline).
     */
    public static boolean farEndEnds(String userId, int reason) {
        JCCallItem item = instance == null ? null : instance.find(userId, -1, STATE_TALKING);
        if (item == null) {
            item = instance == null ? null : instance.find(userId, -1, -1);
        }
        return item != null && instance.end(item, reason, null);
    }

    /** The latest item with the user, of that direction and state (-1: any). */
    private JCCallItem find(String userId, int direction, int state) {
        for (int i = callItems.size() - 1; i >= 0; i--) {
            JCCallItem item = callItems.get(i);
            if (item.userId.equals(userId) && (direction == -1 || item.direction == direction)
                    && (state == -1 || item.state == state)) {
                return item;
            }
        }
        return null;
    }

    private void added(final JCCallItem item) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onCallItemAdd(item);
            }
        });
    }

    private void updated(final JCCallItem item) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onCallItemUpdate(item, new JCCallItem.ChangeParam());
            }
        });
    }

    private boolean end(final JCCallItem item, final int reason, final String description) {
        if (!callItems.remove(item)) {
            return false;
        }
        if (item.state == STATE_TALKING) {
            item.state = STATE_OK;
        } else {
            item.state = item.direction == DIRECTION_OUT ? STATE_CANCELED : STATE_CANCEL;
        }
        item.reason = reason;
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onCallItemRemove(item, reason, description);
            }
        });
        return true;
    }

    public static JCCall create(JCClient client, JCMediaDevice mediaDevice, JCCallCallback callback) {
        instance = new JCCall(client, mediaDevice, callback);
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
        added(item);
        return true;
    }

    /** Answers a ringing incoming call. */
    public boolean answer(JCCallItem item, boolean video) {
        if (item == null || !callItems.contains(item) || item.direction != DIRECTION_IN || item.state != STATE_PENDING) {
            return false;
        }
        item.state = STATE_TALKING;
        item.uploadVideoStreamOther = true;
        updated(item);
        return true;
    }

    public boolean term(JCCallItem item, int reason, String description) {
        return item != null && end(item, reason, description);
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
            json.put("Video", "mode=" + mediaConfig.mode + ", resolutionControl=" + mediaConfig.videoResolutionControl
                    + (mediaDevice == null ? "" : ", camera=" + (mediaDevice.cameraIndex == 0 ? "front" : "back")));
            json.put("Mtp", "calls=" + callItems.size());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
