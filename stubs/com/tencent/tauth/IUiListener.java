/*
 * Stand-in for the QQ SDK's sign-in listener (com.tencent.tauth, not served); see Tencent.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
