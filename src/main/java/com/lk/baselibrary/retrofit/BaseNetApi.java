package com.lk.baselibrary.retrofit;

import com.lk.baselibrary.bean.VideoConfigResponse;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 基础层-网络api
 */

public interface BaseNetApi {
    /**
     * 获取短视频列表配置
     */
    @GET("getway/accounts/{imei}/video")
    Flowable <VideoConfigResponse> getVideoConfig(@Path("imei") String imei, @Query("accesstoken") String accessToken, @Query("openid") String openId,
                                                  @Query("uuid") String uuid, @Query("type") String type);
}
