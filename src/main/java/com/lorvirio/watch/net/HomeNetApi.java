/*
 * Declares the Retrofit endpoints the home screen calls against the server base URL: account info,
 * linked devices, chat group and members, banner slideshow and click count, phone binding, device
 * details, version report, ad config and last location. Each method returns an RxJava Flowable, so
 * no request is sent until something subscribes. Most calls identify the user with openid and
 * accesstoken as query or form fields; postVersion sends openid without a token.
 */
package com.lorvirio.watch.net;

import com.midezo.adddevice.rxretrofit.response.RelatedDeviceResponse;
import com.midezo.deviceinfo.rxretrofit.response.UserInfoResponse;
import com.lorvirio.watch.bean.ChatgroupMembersResponse;
import com.lorvirio.watch.bean.DeviceResponse;
import com.lorvirio.watch.bean.GetGroupIdResponse;
import com.lorvirio.watch.bean.SlideShowResponse;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.bean.AdConfigResponse;
import com.lk.baselibrary.bean.DeviceMsgResponse;
import com.lk.chatlibrary.bean.response.VersionResponse;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface HomeNetApi {

    @GET("getway/accounts/{openid}")
    Flowable<UserInfoResponse> getUserInfo(@Path("openid") String openid,
                                           @Query("accesstoken") String accessToken);

    /**
     * The openid goes both into the path and into a query parameter; NetWorkStatusReceiver passes
     * the same value for both.
     */
    @GET("getway/accounts/{openid}/related-device")
    Flowable<DeviceResponse> getDevices(@Path("openid") String path,
                                                   @Query("openid") String openid,
                                                   @Query("accesstoken") String accesstoken);


    /**
     * Same URL as getDevices, but without the extra openid query parameter, and the body is parsed
     * as RelatedDeviceResponse instead.
     */
    @GET("getway/accounts/{openid}/related-device")
    Flowable<RelatedDeviceResponse> queryRelatedDevice(@Path("openid") String openid,
                                                       @Query("accesstoken") String accessToken);

    /**
     * 获取群聊id
     */
    @GET("getway/accounts/{openid}/related-chat-group")
    Flowable<GetGroupIdResponse> getGroupid(@Path("openid") String openid,
                                            @Query("accesstoken") String accessToken);

    /**
     * The group id fills the path, while the user's openid and token travel as query parameters.
     */
    @GET("getway/chatGroups/{groupid}")
    Flowable<ChatgroupMembersResponse> getChatMembers(@Path("groupid") String groupid,
                                                      @Query("openid") String openid,
                                                      @Query("accesstoken") String accessToken);

    /**
     * 获取轮播图
     */
    @GET("getway/slideshow")
    Flowable<SlideShowResponse> requestBannerAds(@Query("openid") String openid,
                                                 @Query("accesstoken") String accessToken);

    /**
     * 轮播图点击量
     */
    @FormUrlEncoded
    @POST("getway/slideshow")
    Flowable<BaseResponse> submitBannerCount(@Field("openid") String openid,
                                             @Field("accesstoken") String accesstoken,
                                             @Field("id") String id);

    /**
     * Although this is a POST, every value travels in the path or the query string, so no form
     * body is sent.
     */
    @POST("getway/accounts/{openid}/apply_bind_phone")
    Flowable<BaseResponse> bindThreeLoginPhone(@Path("openid") String openid,
                                               @Query("openid") String openid2,
                                               @Query("accesstoken") String accessToken,
                                               @Query("phone") String phone);

    /**
     * Unlike the getway endpoints, the first path segment here is the fixed literal 20000 and the
     * imei fills the rest.
     */
    @GET("20000/devices/{imei}")
    Flowable<DeviceMsgResponse> queryDeviceMsg(@Path("imei") String imei,
                                               @Query("openid") String openid,
                                               @Query("accesstoken") String accessToken
    );

    /**
     * Form-encoded POST that reports the client's version, uuid and channel; no access token is
     * included.
     */
    @FormUrlEncoded
    @POST("getway/version")
    Flowable<VersionResponse> postVersion(@Field("openid") String openid,
                                          @Field("version") String version,
                                          @Field("uuid") String uuid,
                                          @Field("channel") String channel);

    /**
     * Here openid fills the path after the ads segment, with only the token as a query parameter.
     */
    @GET("getway/accounts/ads/{openid}")
    Flowable<AdConfigResponse> getAdConfig(@Path("openid") String openid, @Query("accesstoken") String accessToken);

    /**
     * The int vendor fills the first path segment, so vendor 3 and imei 123 post to
     * 3/devices/123/location/last; credentials go in the form body and the reply is read only as a
     * BaseResponse.
     */
    @FormUrlEncoded
    @POST("{vendor}/devices/{imei}/location/last")
    Flowable<BaseResponse> queryCurrentLocus(@Path("vendor") int vendor,
                                             @Path("imei") String imei,
                                             @Field("openid") String openid,
                                             @Field("accesstoken") String accesstoken
    );
}
