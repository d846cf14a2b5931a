package com.dorrelix.mine.rxfamily;

import com.lk.baselibrary.base.BaseResponse;

/**
 * The mine part's name for the shared subscriber: code 0 goes to onNormal, anything else to
 * onAbnormal.
 */
public abstract class RxSubscriber<T extends BaseResponse> extends com.lk.baselibrary.utils.RxSubscriber<T> {
}
