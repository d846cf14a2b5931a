// Stand-in for NewbieGuide's OnGuideChangedListener (com.app.hubert:NewbieGuide, not served).
package com.app.hubert.library;

public interface OnGuideChangedListener {
    void onShowed(Controller controller);

    void onRemoved(Controller controller);
}
