// Stand-in for the Closeable of recyclerview-swipe's older API (com.yanzhenjie, not in the served
// 1.1.4): the opened swipe menu of a row, which the menu click closes.
package com.yanzhenjie.recyclerview.swipe;

public interface Closeable {
    void smoothCloseMenu();
}
