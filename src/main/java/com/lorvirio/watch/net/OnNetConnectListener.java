/*
 * Callback NetWorkStatusReceiver invokes after the network returns while the app is in the
 * foreground.
 */
package com.lorvirio.watch.net;

public interface OnNetConnectListener {
    /**
     * 网络链接上
     */
    void onNetConnect();
}
