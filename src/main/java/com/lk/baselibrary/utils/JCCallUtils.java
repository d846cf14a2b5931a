package com.lk.baselibrary.utils;

import com.juphoon.cloud.JCCallItem;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.R;
import com.lk.baselibrary.managers.JCManager;

import java.util.List;

/**
 * Helpers of the video-call screen: the call to act on, and texts for the far end's network
 * status as JCManager reports it (JCCallItem.getVideoNetReceiveStatus: -3 no network, which ends
 * the call, -2 very bad, -1 bad, 0 normal, 1 good, 2 very good, -100 not measured yet).
 */
public class JCCallUtils {

    private static final int STATE_TALKING = 3;
    private static final int NET_NONE = -100;

    /** The talking call, else the latest one; null when there is none or no call object. */
    public static JCCallItem getActiveCall() {
        if (JCManager.getInstance().call == null) {
            return null;
        }
        List<JCCallItem> items = JCManager.getInstance().call.getCallItems();
        if (items == null || items.isEmpty()) {
            return null;
        }
        for (JCCallItem item : items) {
            if (item.getState() == STATE_TALKING) {
                return item;
            }
        }
        return items.get(items.size() - 1);
    }

    /** The far end's network as a word, for any status. */
    public static String genNetStatus(JCCallItem item) {
        return netText(item.getVideoNetReceiveStatus());
    }

    /** The warning for a bad network (negative status); null when no hint is needed. */
    public static String genNetStatusHint(int status) {
        return status < 0 && status != NET_NONE ? netText(status) : null;
    }

    private static String netText(int status) {
        int res;
        if (status == NET_NONE) {
            res = R.string.video_net_unknown;
        } else if (status <= -3) {
            res = R.string.video_net_none;
        } else if (status == -2) {
            res = R.string.video_net_very_bad;
        } else if (status == -1) {
            res = R.string.video_net_bad;
        } else if (status == 0) {
            res = R.string.video_net_normal;
        } else if (status == 1) {
            res = R.string.video_net_good;
        } else {
            res = R.string.video_net_very_good;
        }
        return MyApplication.getContext().getString(res);
    }
}
