// Stand-in for the Juphoon Cloud SDK's JCCallItem: one call as JCCall keeps it in memory (peer, direction,
// state, end reason); no media flows, but the peer counts as sending video once the call is answered.
package com.juphoon.cloud;

public class JCCallItem {

    /** Which fields changed in an update; only the network flag is read by the app. */
    public static class ChangeParam {
        public boolean netStatus;
    }

    private static int renderCount;

    final String userId;
    final int direction;
    final String renderId;
    int state;
    int reason;
    boolean muted;
    boolean uploadVideoStreamOther;

    JCCallItem(String userId, int direction, int state) {
        this.userId = userId;
        this.direction = direction;
        this.state = state;
        this.renderId = userId + "#" + (++renderCount);
    }

    public String getUserId() {
        return userId;
    }

    public int getDirection() {
        return direction;
    }

    public int getState() {
        return state;
    }

    public int getReason() {
        return reason;
    }

    public String getRenderId() {
        return renderId;
    }

    /** 0: no problem reported (there is no network measurement here). */
    public int getVideoNetReceiveStatus() {
        return 0;
    }

    public boolean getUploadVideoStreamOther() {
        return uploadVideoStreamOther;
    }
}
