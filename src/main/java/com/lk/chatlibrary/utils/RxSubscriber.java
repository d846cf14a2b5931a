package com.lk.chatlibrary.utils;

import com.lk.baselibrary.base.BaseResponse;

/**
 * The chat requests' subscriber: the app's, code 0 to onNormal, anything else toasted.
 */
public abstract class RxSubscriber<T extends BaseResponse> extends com.lk.baselibrary.utils.RxSubscriber<T> {
}
