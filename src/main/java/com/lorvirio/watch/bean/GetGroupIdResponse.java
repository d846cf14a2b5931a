package com.lorvirio.watch.bean;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of the related-chat-group query.
 */
public class GetGroupIdResponse extends BaseResponse {
}
