/*
 * Declares the Retrofit endpoints for account, device, notification, message, follow and help
 * requests. Each method returns an RxJava Flowable that sends the request when subscribed and
 * emits the parsed body. Paths are relative to the Retrofit base URL, and all of them except the
 * authcode pair sit under "getway/". Many calls carry the account's openid both in the path and as
 * a form or query value, together with accesstoken. Several names are overloaded on one URL, where
 * one form adds an extra parameter.
 */
package com.dorrelix.mine.retrofit;

import com.dorrelix.mine.bean.FollowBean;
import com.dorrelix.mine.bean.HoTQuestionResponse;
import com.dorrelix.mine.bean.MsgBean;
import com.dorrelix.mine.bean.NoticeBean;
import com.dorrelix.mine.bean.UpdateBean;
import com.dorrelix.mine.retrofit.response.DeviceResponse;
import com.dorrelix.mine.retrofit.response.RelatedDevicesResponse;
import com.dorrelix.mine.retrofit.response.VersionResponse;
import com.lk.baselibrary.base.BaseResponse;

import io.reactivex.Flowable;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MineNetApi {
    /**
     * The path starts with the numeric vendor rather than "getway/". This form sends openid and
     * accesstoken as a form body.
     */
    @FormUrlEncoded
    @POST("{vendor}/devices/{imei}/authcode")
    Flowable<BaseResponse> getInvitedCode(@Path("vendor") int vendor, @Field("openid") String openid, @Field("accesstoken") String accesstoken, @Path("imei") String imei);

    @POST("{vendor}/devices/{imei}/authcode")
    Flowable<BaseResponse> getInvitedCode(@Path("vendor") int vendor, @Path("imei") String imei);

    /**
     * The openid goes both into the path and into the form field openid1. The current and new
     * passwords travel in the form body.
     */
    @FormUrlEncoded
    @PATCH("getway/accounts/{openid}")
    Flowable<BaseResponse> changePassowrd(@Path("openid") String openid, @Field("openid") String openid1, @Field("accesstoken") String accesstoken, @Field("password") String password, @Field("newPassword") String newPassword);

    /**
     * The query key is "package", which cannot be a Java parameter name, so the parameter is
     * called pkg.
     */
    @GET("getway/update/android")
    Flowable<UpdateBean> update(@Query("package") String pkg, @Query("packageVersion") String pkgVersion);

    /**
     * The path key is imei even though the Java parameter is named deviceCode.
     */
    @GET("getway/devices/{imei}")
    Flowable<DeviceResponse> queryDeviceMsg(@Path("imei") String deviceCode);

    @GET("getway/accounts/{openid}/related-device")
    Flowable<RelatedDevicesResponse> queryRelatedDevices(@Path("openid") String openid,
                                                         @Query("accesstoken") String accesstoken);

    @FormUrlEncoded
    @POST("getway/feedback")
    Flowable<BaseResponse> feedback(@Field("content") String content, @Field("email") String email,
                                    @Field("openid") String openid, @Field("accesstoken") String accesstoken);

    /**
     * Posts a reply for one attention entry, identified by imei and id, with agree sent as an int
     * form value.
     */
    @FormUrlEncoded
    @POST("getway/accounts/{openid}/attention")
    Flowable<BaseResponse> attention(@Path("openid") String pathOpenId, @Field("openid") String openid, @Field("accesstoken") String token,
                                     @Field("imei") String imei, @Field("id") String id, @Field("agree") int agree);

    /**
     * num and query go out unchanged as query parameters; getMsg and getFollowMsg take the same
     * shape.
     */
    @GET("getway/accounts/{openid}/notification")
    Flowable<NoticeBean> getNotifMsg(@Path("openid") String pathOpenId, @Query("openid") String openid,
                                     @Query("accesstoken") String token, @Query("num") int num,
                                     @Query("query") String query);

    /**
     * Same URL and method as the next overload, which only adds messageIds.
     */
    @DELETE("getway/accounts/{openid}/notification")
    Flowable<BaseResponse> deleteNotifMsg(@Path("openid") String pathOpenId, @Query("openid") String openid,
                                          @Query("accesstoken") String token);

    @DELETE("getway/accounts/{openid}/notification")
    Flowable<BaseResponse> deleteNotifMsg(@Path("openid") String pathOpenId, @Query("openid") String openid,
                                          @Query("accesstoken") String token,
                                          @Query("messageIds") String messageIds);

    @GET("getway/accounts/{openid}/message")
    Flowable<MsgBean> getMsg(@Path("openid") String pathOpenId, @Query("openid") String openid, @Query("accesstoken") String token,
                             @Query("num") int num, @Query("query") String query);

    /**
     * Like the notification pair above, the two message deletes differ only by the messageIds
     * query.
     */
    @DELETE("getway/accounts/{openid}/message")
    Flowable<BaseResponse> deleteMessage(@Path("openid") String pathOpenId, @Query("openid") String openid,
                                         @Query("accesstoken") String token);

    @DELETE("getway/accounts/{openid}/message")
    Flowable<BaseResponse> deleteMessage(@Path("openid") String pathOpenId, @Query("openid") String openid,
                                         @Query("accesstoken") String token,
                                         @Query("messageIds") String messageIds);

    @GET("getway/accounts/{openid}/attention")
    Flowable<FollowBean> getFollowMsg(@Path("openid") String pathOpenId, @Query("openid") String openid,
                                      @Query("accesstoken") String accesstoken, @Query("num") int num,
                                      @Query("query") String query);

    /**
     * This pair on the attention URL also differs only by messageIds.
     */
    @DELETE("getway/accounts/{openid}/attention")
    Flowable<BaseResponse> deleteFollowMsg(@Path("openid") String pathOpenId, @Query("openid") String openid,
                                           @Query("accesstoken") String accesstoken);

    @DELETE("getway/accounts/{openid}/attention")
    Flowable<BaseResponse> deleteFollowMsg(@Path("openid") String pathOpenId, @Query("openid") String openid,
                                           @Query("accesstoken") String accesstoken,
                                           @Query("messageIds") String messageIds);

    /**
     * Returns the same response type as getAllNqByCategoryId below, without a category filter.
     */
    @GET("getway/categorys_and_titles")
    Flowable<HoTQuestionResponse> getQuestions(@Query("openid") String openid,
                                               @Query("accesstoken") String accesstoken);

    /**
     * Sends country_code, imei, password and phone as form fields.
     */
    @FormUrlEncoded
    @POST("getway/accounts/resetPassword")
    Flowable<BaseResponse> resetPassword(@Field("country_code") int countryCode, @Field("imei") String imei,
                                         @Field("password") String password, @Field("phone") String phone);

    /**
     * Same endpoint as above, but only country_code and phone are sent.
     */
    @FormUrlEncoded
    @POST("getway/accounts/resetPassword")
    Flowable<BaseResponse> resetPassword(@Field("country_code") int countryCode, @Field("phone") String phone);

    /**
     * The query key here is "openId" with a capital I, unlike the "openid" keys used elsewhere.
     */
    @DELETE("getway/accounts/{openid}/logout")
    Flowable<BaseResponse> logOut(@Path("openid") String openid, @Query("accesstoken") String token,
                                  @Query("openId") String openId);

    /**
     * Posts the openid, version, uuid and channel as form fields and parses the reply as a
     * VersionResponse.
     */
    @FormUrlEncoded
    @POST("getway/version")
    Flowable<VersionResponse> postVersion(@Field("openid") String openid, @Field("version") String version, @Field("uuid") String uuid, @Field("channel") String channel);

    @GET("getway/titles/{categoryid}")
    Flowable<HoTQuestionResponse> getAllNqByCategoryId(@Path("categoryid") String categoryId,
                                                           @Query("openid") String openid,
                                                           @Query("accesstoken") String accesstoken);

    /**
     * All account ids go in a single "openids" form field; the caller builds that string.
     */
    @FormUrlEncoded
    @POST("getway/devices/{imei}/video_user_list")
    Flowable<BaseResponse> addVideoFamilies(@Path("imei") String imei, @Field("openid") String openid, @Field("accesstoken") String accesstoken, @Field("openids") String openids);
}
