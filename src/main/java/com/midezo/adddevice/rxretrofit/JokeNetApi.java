/*
 * Declares the Retrofit endpoints for accounts, related devices, device contacts, SOS numbers,
 * chat groups and version checks, plus two calls to the WeChat OAuth service. Each method returns
 * a Flowable of a parsed response type, so no request is sent until something subscribes. Form
 * endpoints send @Field values url-encoded and multipart endpoints send @Part bodies. @Path values
 * fill the braces in a relative path before it is joined to the configured base URL. Vendor
 * endpoints put an int vendor as the first path segment instead of getway.
 */
package com.midezo.adddevice.rxretrofit;

import com.midezo.adddevice.activity.import_address.CountryBean;
import com.midezo.adddevice.rxretrofit.response.AddSosResponse;
import com.midezo.adddevice.rxretrofit.response.ContactResponse;
import com.midezo.adddevice.rxretrofit.response.DeviceResponse;
import com.midezo.adddevice.rxretrofit.response.GroupIdResponse;
import com.midezo.adddevice.rxretrofit.response.RegistResponse;
import com.midezo.adddevice.rxretrofit.response.RelatedDeviceResponse;
import com.midezo.adddevice.rxretrofit.response.SosListResponse;
import com.midezo.adddevice.rxretrofit.response.VersionResponse;
import com.midezo.adddevice.rxretrofit.response.WXLoginResponse;
import com.midezo.deviceinfo.rxretrofit.response.UserInfoResponse;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.bean.WxUserinfoResponse;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface JokeNetApi {
    //用户相关
    //注册
    @FormUrlEncoded
    @POST("getway/accounts/register")
    Flowable<RegistResponse> registAccounts(@Field("phone") String phone,
                                            @Field("password") String password,
                                            @Field("country_code") String country_code);

    //获取国家列表
    @GET("getway/accounts/country")
    Flowable<CountryBean> getCountry();

    //登陆
    @FormUrlEncoded
    @POST("getway/accounts/login")
    Flowable<RegistResponse> accountsLogin(@Field("phone") String phone,
                                           @Field("password") String password,
                                           @Field("mobile_type") String mobile_type,
                                           @Field("country_code") String countryCode);

    /**
     * 登录
     *
     * @param id     第三方登录提供的openId
     * @param token  第三方登录提供的accessToken
     * @param type   登录类型
     */
    //微信登录
    @FormUrlEncoded
    @POST("getway/accounts")
    Flowable<RegistResponse> registWxAccounts(@Field("id") String id,
                                              @Field("token") String token,
                                              @Field("type") int type,
                                              @Field("name") String name,
                                              @Field("sex") String sex,
                                              @Field("avator") String avator,
                                              @Field("mobile_type") String mobile_type,
                                              @Field("unionid") String unionid);

    //使用IMEI注册
    @FormUrlEncoded
    @POST("getway/accounts")
    Flowable<RegistResponse> registImeiAccounts(@Field("imei") String imei,
                                                @Field("password") String password,
                                                @Field("type") int type,
                                                @Field("mobile_type") String mobile_type);

    //使用APP账户注册
    @FormUrlEncoded
    @POST("getway/accounts")
    Flowable<RegistResponse> registAccounts(@Field("id") String id,
                                            @Field("token") String token,
                                            @Field("type") int type,
                                            @Field("mobile_type") String mobile_type);

    //删除用户信息
    @DELETE("getway/accounts/{openid}")
    Flowable<BaseResponse> deleteAccounts(@Path("openid") String openid,
                                          @Query("accesstoken") String accesstoken);

//获取用户信息
    @GET("getway/accounts/{openid}")
    Flowable<UserInfoResponse> getUserInfo(@Path("openid") String openid,
                                           @Query("accesstoken") String accesstoken);

    //更新微信用户信息
    @Multipart
    @PATCH("getway/accounts/{openid}")
    Flowable<BaseResponse> updateAccounts(@Path("openid") String openid,
                                          @Part("accesstoken") RequestBody accesstoken,
                                          @Part("name") RequestBody name,
                                          @Part("phone") RequestBody phone);

    //更新APP用户信息 带头像
    @Multipart
    @PATCH("getway/accounts/{openid}")
    Flowable<BaseResponse> updateAccounts(@Path("openid") String openid,
                                          @Part("accesstoken") RequestBody accesstoken,
                                          @Part("name") RequestBody name,
                                          @Part("phone") RequestBody phone,
                                          @Part MultipartBody.Part filepart);

    //IMEI登录
    @FormUrlEncoded
    @POST("getway/accounts")
    Flowable<UserInfoResponse> threeLogin(
            @Field("id") String id,
            @Field("token") String token,
            @Field("imei") String imei,
            @Field("password") String password,
            @Field("type") int type,
            @Field("name") String name,
            @Field("avator") String avator,
            @Field("sex") String sex,
            @Field("mobile_type") String mobile_type);

    //获取微信AccessToken
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token?grant_type=authorization_code")
    Flowable<WXLoginResponse> getWechatToken(@Query("secret") String secret,
                                             @Query("appid") String appid,
                                             @Query("code") String code);

    /**
     * Like getWechatToken, this call uses a full URL, which Retrofit sends as written instead of
     * resolving it against the base URL, so the request goes to the WeChat service and not to the
     * app's server. The token and id go out as the access_token and openId query parameters.
     */
    @GET("https://api.weixin.qq.com/sns/userinfo")
    Flowable<WxUserinfoResponse> getWeChatUserInfo(@Query("access_token") String accesstoken,
                                                   @Query("openId") String openId);

    //获取设备的加入码
    @FormUrlEncoded
    @POST("{vendor}/devices/{imei}/authcode")
    Flowable<BaseResponse> getInvitedCode(@Path("vendor") int vendor,
                                          @Field("openid") String openid,
                                          @Field("accesstoken") String accesstoken,
                                          @Path("imei") String imei);

    //添加关联设备
    @FormUrlEncoded
    @POST("getway/accounts/{openid}/related-device")
    Flowable<DeviceResponse> addRelatedDevice(@Field("vendor") int vendor,
                                              @Path("openid") String openid,
                                              @Field("accesstoken") String accesstoken,
                                              @Field("authcode") String authcode,
                                              @Field("imei") String imei,
                                              @Field("name") String name,
                                              @Field("phone") String phone);

    //删除关联设备
    @DELETE("getway/accounts/{openid}/related-device")
    Flowable<BaseResponse> deleteRelatedDevice(@Path("openid") String openid,
                                               @Query("accesstoken") String accesstoken,
                                               @Query("imei") String imei);

    //查询关联设备
    @GET("getway/accounts/{openid}/related-device")
    Flowable<RelatedDeviceResponse> queryRelatedDevice(@Path("openid") String openid,
                                                       @Query("accesstoken") String accesstoken);

    //申请设备管理权
    @FormUrlEncoded
    @POST("getway/accounts/{openid}/apply_bind")
    Flowable<BaseResponse> getDeviceManager(@Path("openid") String openid,
                                            @Field("openid") String senderOpenid,
                                            @Field("accesstoken") String accesstoken,
                                            @Field("imei") String imei,
                                            @Field("admin_openid") String admin_openid);

    //查询设备管理权
    @FormUrlEncoded
    @POST("getway/accounts/{openid}/after")
    Flowable<DeviceResponse> queryDeviceManager(@Path("openid") String openid,
                                                @Field("imei") String imei);


    //更新设备信息
    @Multipart
    @PATCH("getway/devices/{imei}")
    Flowable<BaseResponse> altertDeviceMsg(@Path("imei") String imei,
                                           @Part("name") RequestBody name,
                                           @Part("phone") RequestBody phone);

    //更新设备信息
    @Multipart
    @PATCH("getway/devices/{imei}")
    Flowable<BaseResponse> altertDeviceAvator(@Path("imei") String imei,
                                              @Part MultipartBody.Part filepart);

    //查询设备信息
    @GET("getway/devices/{imei}")
    Flowable<DeviceResponse> queryDeviceMsg(@Path("imei") String imei);

    //查询设备信息
    @GET("getway/devices/{imei}")
    Flowable<DeviceResponse> queryDeviceMsg(@Path("imei") String imei,
                                            @Query("openid") String openid);

    //添加设备联系人
    @FormUrlEncoded
    @POST("getway/devices/{imei}/contact")
    Flowable<BaseResponse> addDeviceContact(@Path("imei") String imei,
                                            @Field("openid") String openid,
                                            @Field("accesstoken") String accesstoken,
                                            @Field("name") String name,
                                            @Field("phone") String phone);

    //查询设备联系人
    @GET("getway/devices/{imei}/contact")
    Flowable<ContactResponse> queryDeviceContact(@Path("imei") String imei,
                                                 @Query("openid") String openid,
                                                 @Query("accesstoken") String accesstoken);

    //修改设备联系人
    @PATCH("getway/devices/{imei}/contact")
    Flowable<BaseResponse> alterDeviceContact(@Path("imei") String imei,
                                              @Query("openid") String openid,
                                              @Query("accesstoken") String accesstoken,
                                              @Query("id") String id,
                                              @Query("phone") String phone,
                                              @Query("name") String name);

    //删除设备联系人
    @DELETE("getway/devices/{imei}/contact")
    Flowable<BaseResponse> deleteDeviceContact(@Path("imei") String imei,
                                               @Query("openid") String openid,
                                               @Query("accesstoken") String accesstoken,
                                               @Query("phone") String phone);

    //添加sos联系人
    @FormUrlEncoded
    @POST("{vendor}/devices/{imei}/sos")
    Flowable<AddSosResponse> addSosNumber(@Path("imei") String imei,
                                          @Path("vendor") int vendor,
                                          @Field("openid") String openid,
                                          @Field("accesstoken") String accesstoken,
                                          @Field("phone") String phone);

    //删除sos号码
    @DELETE("{vendor}/devices/{imei}/sos")
    Flowable<BaseResponse> deleteSosNumber(@Path("imei") String imei,
                                           @Path("vendor") int vendor,
                                           @Query("openid") String openid,
                                           @Query("accesstoken") String accesstoken,
                                           @Query("id") String id);

    //更新sos号码
    @PATCH("{vendor}/devices/{imei}/sos")
    Flowable<BaseResponse> alterSosNumber(@Path("vendor") int vendor,
                                          @Path("imei") String imei,
                                          @Query("accesstoken") String openid,
                                          @Query("ids") List<String> ids,
                                          @Query("phone") List<String> phone);

    //查询Sos联系人
    @GET("{vendor}/devices/{imei}/sos")
    Flowable<SosListResponse> querySosNumber(@Path("imei") String imei,
                                             @Path("vendor") int vendor);

    //查询群id
    @FormUrlEncoded
    @POST("getway/accounts/{openid}/related-chat-group")
    Flowable<GroupIdResponse> joinGroup(@Path("openid") String openid,
                                        @Field("accesstoken") String accesstoken,
                                        @Field("groupid") String groupId,
                                        @Field("inviteToken") String inviteToken);

    //检测版本
    @FormUrlEncoded
    @POST("getway/version")
    Flowable<VersionResponse> postVersion (@Field("openid") String openid,
                                                @Field("version") String version,
                                                @Field("uuid") String uuid);
}
