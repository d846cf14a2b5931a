/*
 * Declares the HTTP endpoints of a backend for accounts, linked devices, device contacts and SOS
 * numbers, remote device operations, voice alarms, do-not-disturb periods, step data, chat groups,
 * video calls and traffic queries. Retrofit builds each abstract method into a request. Every
 * method returns an RxJava Flowable, so a request is only sent when a caller subscribes, and each
 * new subscription sends it again. Most calls carry an openid and an accesstoken, sent as query,
 * form or multipart values to match the method's annotations. Many methods share one path
 * template, and the overloads on a path differ only in which optional values or file part they
 * send.
 */
package com.midezo.deviceinfo.rxretrofit;

import com.midezo.deviceinfo.bean.AddDevicesResponse;
import com.midezo.deviceinfo.bean.DevicesData;
import com.midezo.deviceinfo.bean.DevicesValue;
import com.midezo.deviceinfo.bean.DevicesValueResponse;
import com.midezo.deviceinfo.bean.MicPacerResponse;
import com.midezo.deviceinfo.bean.MobBordResponse;
import com.midezo.deviceinfo.bean.ReNewResponse;
import com.midezo.deviceinfo.bean.RelatedDeviceResponseBean;
import com.midezo.deviceinfo.bean.TrafficResponse;
import com.midezo.deviceinfo.bean.VideoCallResponse;
import com.midezo.deviceinfo.bean.VideoFamilyResponse;
import com.midezo.deviceinfo.bean.WxNotifyResponse;
import com.midezo.deviceinfo.rxretrofit.response.AddSosResponse;
import com.midezo.deviceinfo.rxretrofit.response.AddVoiceRemindResponse;
import com.midezo.deviceinfo.rxretrofit.response.AlterContactResponse;
import com.midezo.deviceinfo.rxretrofit.response.DeviceResponse;
import com.midezo.deviceinfo.rxretrofit.response.InvitedCodeResponse;
import com.midezo.deviceinfo.rxretrofit.response.MonitorRespones;
import com.midezo.deviceinfo.rxretrofit.response.NoDisturbListResponse;
import com.midezo.deviceinfo.rxretrofit.response.NoDisturbResponse;
import com.midezo.deviceinfo.rxretrofit.response.PhotoResponse;
import com.midezo.deviceinfo.rxretrofit.response.QueryContactResponse;
import com.midezo.deviceinfo.rxretrofit.response.RegistResponse;
import com.midezo.deviceinfo.rxretrofit.response.RelatedDeviceResponse;
import com.midezo.deviceinfo.rxretrofit.response.SosListResponse;
import com.midezo.deviceinfo.rxretrofit.response.UserInfoResponse;
import com.midezo.deviceinfo.rxretrofit.response.VoiceRemindResponse;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.bean.DeviceMsgResponse;
import com.lk.baselibrary.dao.JuHuoDeviceInfo;

import io.reactivex.Flowable;

import java.util.Map;

import javax.annotation.Nullable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Paths without a leading slash are resolved relative to the base URL of the Retrofit instance
 * that creates this interface, so they keep that base URL's path. Paths starting with "/" replace
 * that path and start at the host root.
 */
public interface JokeNetApi {

    /*************************************注册登录接口************************************/
    @POST("getway/accounts")
    Flowable<RegistResponse> registAccounts();

    /**
     * Only imei fills the path; openid, accesstoken and uuid go into the query string. Retrofit
     * leaves a null query value out of the URL, but a null path value makes it throw before any
     * request is built.
     */
    @GET("getway/accounts/{imei}/video")
    Flowable<VideoCallResponse> getJuPhoonVideoCallAccount(@Path("imei") String imei,
                                                           @Query("accesstoken") String accessToken,
                                                           @Query("openid") String openid,
                                                           @Query("uuid") String uuid);

    /**
     * This method and queryMonitorPhone below send GET to the same account path and differ in the
     * type the reply is parsed into. For example, getUserInfo("a", "t") requests
     * accounts/a?accesstoken=t.
     */
    @GET("getway/accounts/{openid}")
    Flowable<UserInfoResponse> getUserInfo(@Path("openid") String openid, @Query("accesstoken") String accessToken);

    /**
     * The openid path value and the openid query value are separate arguments and may differ. For
     * example, ("a", "b", "t") requests accounts/a?openid=b&accesstoken=t.
     */
    @GET("getway/accounts/{openid}")
    Flowable<MonitorRespones> queryMonitorPhone(@Path("openid") String openid, @Query("openid") String queryOpenid, @Query("accesstoken") String accessToken);

    /**
     * Sends the same three named parts as the name-and-phone overload of updateAccounts but parses
     * the reply as BaseResponse. The argument called imei fills the {openid} segment, as it does
     * in every updateAccounts overload.
     */
    @PATCH("getway/accounts/{openid}")
    @Multipart
    Flowable<BaseResponse> updateAccounts2(
            @Path("openid") String imei,
            @Part("accesstoken") RequestBody accessToken,
            @Part("name") RequestBody name,
            @Part("phone") RequestBody phone
    );

    @PATCH("getway/accounts/{openid}")
    @Multipart
    Flowable<BaseResponse> updateAccounts(
            @Path("openid") String imei,
            @Part("accesstoken") RequestBody accessToken,
            @Part MultipartBody.Part param
    );

    @PATCH("getway/accounts/{openid}")
    @Multipart
    Flowable<AlterContactResponse> updateAccounts(
            @Path("openid") String imei,
            @Part("accesstoken") RequestBody accessToken,
            @Part("name") RequestBody name,
            @Part("phone") RequestBody phone
    );

    /**
     * Combines a named name part with a ready-built part such as a file, leaving phone out of the
     * request entirely.
     */
    @PATCH("getway/accounts/{openid}")
    @Multipart
    Flowable<AlterContactResponse> updateAccounts(
            @Path("openid") String imei,
            @Part("accesstoken") RequestBody accessToken,
            @Part("name") RequestBody name,
            @Part MultipartBody.Part param
    );

    /**
     * Each map entry becomes a part named by its key, so a caller can send any set of account
     * fields through this one method. Each value must already be a RequestBody.
     */
    @PATCH("getway/accounts/{openid}")
    @Multipart
    Flowable<AlterContactResponse> updateAccounts(
            @Path("openid") String imei,
            @Part("accesstoken") RequestBody accessToken,
            @PartMap Map<String, RequestBody> params
    );

    /**
     * Same as the map overload, plus one ready-built part such as an image file. That part must
     * carry its own form-data name.
     */
    @PATCH("getway/accounts/{openid}")
    @Multipart
    Flowable<AlterContactResponse> updateAccounts(
            @Path("openid") String imei,
            @Part("accesstoken") RequestBody accessToken,
            @PartMap Map<String, RequestBody> params,
            @Part MultipartBody.Part param
    );

    /**
     * POST with no body: both identifiers travel in the query string.
     */
    @POST("getway/accounts/cancellation")
    Flowable<BaseResponse> accountCancel(
            @Query("openid") String openid,
            @Query("accesstoken") String accessToken
    );

    /**
     * DELETE on the account path with only the token as query. unBindWx uses the same verb and
     * path but also sends an openid query value.
     */
    @DELETE("getway/accounts/{openid}")
    Flowable<BaseResponse> deleteAccounts(
            @Path("openid") String openid,
            @Query("accesstoken") String accessToken
    );

    /**
     * Sends no credentials at all, only the imei in the path. getDevicesValue with method and
     * openid queries targets the same path and adds those two parameters.
     */
    @GET("getway/devices/{imei}")
    Flowable<DeviceResponse> queryDeviceMsg(
            @Path("imei") String imei
    );

    /**
     * queryRelatedDevices sends the identical request; the two methods differ only in the class
     * the JSON reply is mapped to.
     */
    @GET("getway/accounts/{openid}/related-device")
    Flowable<RelatedDeviceResponse> queryRelatedDevice(
            @Path("openid") String openid,
            @Query("accesstoken") String accessToken
    );

    @GET("getway/accounts/{openid}/related-device")
    Flowable<RelatedDeviceResponseBean> queryRelatedDevices(
            @Path("openid") String openid,
            @Query("accesstoken") String accessToken
    );

    /**
     * Leaves a chat group: the group is named by the groupid query value on a DELETE, not by a
     * path segment.
     */
    @DELETE("getway/accounts/{openid}/related-chat-group")
    Flowable<BaseResponse> quickGroup(
            @Path("openid") String openid,
            @Query("accesstoken") String accessToken,
            @Query("groupid") String groupid
    );

    @GET
    Flowable<ResponseBody> loadAudio(@Url String path);

    /**
     * openid and accesstoken are plain Strings here, so Retrofit turns them into parts with the
     * converter factory configured on its instance. name and phone are passed in as ready-made
     * RequestBody values.
     */
    @PATCH("getway/devices/{imei}")
    @Multipart
    Flowable<DeviceResponse> altertDeviceMsg(
            @Path("imei") String imei,
            @Part("openid") String openid,
            @Part("accesstoken") String accesstoken,
            @Part("name") RequestBody className,
            @Part("phone") RequestBody telePhone,
            @Part MultipartBody.Part param
    );

    /**
     * Overload of the same PATCH carrying only a ready-built part, for example a new image,
     * without name or phone.
     */
    @PATCH("getway/devices/{imei}")
    @Multipart
    Flowable<DeviceResponse> altertDeviceMsg(
            @Path("imei") String imei,
            @Part("openid") String openid,
            @Part("accesstoken") String accesstoken,
            @Part MultipartBody.Part param
    );

    /**
     * Overload without a file part: it updates only name and phone.
     */
    @PATCH("getway/devices/{imei}")
    @Multipart
    Flowable<DeviceResponse> altertDeviceMsg(
            @Path("imei") String imei,
            @Part("openid") String openid,
            @Part("accesstoken") String accesstoken,
            @Part("name") RequestBody className,
            @Part("phone") RequestBody telePhone
    );


    /**
     * Read counterpart of the contact writes below: same path, credentials as query parameters.
     */
    @GET("getway/devices/{imei}/contact")
    Flowable<QueryContactResponse> queryDeviceContact(
            @Path("imei") String imei,
            @Query("openid") String openid,
            @Query("accesstoken") String accesstoken
    );

    /**
     * Form-encoded, so the fields go in an application/x-www-form-urlencoded body. Retrofit skips
     * a field whose value is null, so a null phone drops that field from the body.
     */
    @POST("getway/devices/{imei}/contact")
    @FormUrlEncoded
    Flowable<BaseResponse> addDeviceContact(
            @Path("imei") String imei,
            @Field("openid") String openid,
            @Field("accesstoken") String accesstoken,
            @Field("name") String name,
            @Field("phone") String phoneNumber
    );

    /**
     * Adds relationship_image_id, which is an int and so is always sent as its decimal text. For
     * example, 3 becomes relationship_image_id=3.
     */
    @POST("getway/devices/{imei}/contact")
    @FormUrlEncoded
    Flowable<BaseResponse> addDeviceContact(
            @Path("imei") String imei,
            @Field("openid") String openid,
            @Field("accesstoken") String accesstoken,
            @Field("name") String name,
            @Field("phone") String phoneNumber,
            @Field("relationship_image_id") int relationshipImageId
    );

    /**
     * Each alterDeviceContact overload PATCHes the same contact path with multipart parts and
     * identifies the entry by the id part. This overload sends the type and a file-like part but
     * no phone or name.
     */
    @PATCH("getway/devices/{imei}/contact")
    @Multipart
    Flowable<AlterContactResponse> alterDeviceContact(
            @Path("imei") String imei,
            @Part("openid") RequestBody openid,
            @Part("accesstoken") RequestBody accesstoken,
            @Part("id") RequestBody id,
            @Part("type") RequestBody type,
            @Part MultipartBody.Part param
    );

    /**
     * Sends phone and name together with the ready-built part.
     */
    @PATCH("getway/devices/{imei}/contact")
    @Multipart
    Flowable<AlterContactResponse> alterDeviceContact(
            @Path("imei") String imei,
            @Part("openid") RequestBody openid,
            @Part("accesstoken") RequestBody accesstoken,
            @Part("id") RequestBody id,
            @Part("phone") RequestBody phone,
            @Part("name") RequestBody name,
            @Part("type") RequestBody type,
            @Part MultipartBody.Part param
    );

    /**
     * Sends relationship_image_id as a text part instead of a file part. Because it is a
     * RequestBody, the caller must build the body from the number.
     */
    @PATCH("getway/devices/{imei}/contact")
    @Multipart
    Flowable<AlterContactResponse> alterDeviceContact(
            @Path("imei") String imei,
            @Part("openid") RequestBody openid,
            @Part("accesstoken") RequestBody accesstoken,
            @Part("id") RequestBody id,
            @Part("phone") RequestBody phone,
            @Part("name") RequestBody name,
            @Part("type") RequestBody type,
            @Part("relationship_image_id") RequestBody relationshipImageId
    );

    /**
     * Same as the previous overload plus a transfer part; every part is sent in declaration order.
     */
    @PATCH("getway/devices/{imei}/contact")
    @Multipart
    Flowable<AlterContactResponse> alterDeviceContact(
            @Path("imei") String imei,
            @Part("openid") RequestBody openid,
            @Part("accesstoken") RequestBody accesstoken,
            @Part("id") RequestBody id,
            @Part("phone") RequestBody phone,
            @Part("name") RequestBody name,
            @Part("type") RequestBody type,
            @Part("relationship_image_id") RequestBody relationshipImageId,
            @Part("transfer") RequestBody transfer
    );


    /**
     * The argument called phone is what gets sent as the id query value.
     */
    @DELETE("getway/devices/{imei}/contact")
    Flowable<BaseResponse> deleteWhiteContact(
            @Path("imei") String imei,
            @Query("openid") String openid,
            @Query("accesstoken") String accessToken,
            @Query("id") String phone
    );

    /**
     * The query key is ContactIds, with capitals unlike every other key here. All ids go in as a
     * single string built by the caller.
     */
    @DELETE("getway/devices/{imei}/mancontact_class")
    Flowable<BaseResponse> deleteAllWhiteContact(
            @Path("imei") String imei,
            @Query("openid") String openid,
            @Query("accesstoken") String accessToken,
            @Query("ContactIds") String contactIds
    );

    /**
     * The whole contact list travels as one form field, contact_arry, whose value is the caller's
     * json string. Form encoding escapes its quotes and brackets.
     */
    @POST("getway/devices/{imei}/mancontact_class")
    @FormUrlEncoded
    Flowable<BaseResponse> addDeviceContacts(
            @Path("imei") String imei,
            @Field("openid") String openid,
            @Field("accesstoken") String accesstoken,
            @Field("contact_arry") String json
    );

    // 查询亲情号码
    @GET("{vendor}/devices/{imei}/sos")
    Flowable<SosListResponse> querySosNumber(
            @Path("imei") String imei,
            @Path("vendor") int vendor,
            @Query("openid") String openid,
            @Query("accesstoken") String accesstoken
    );

    //修改、删除、新增亲情号码
    @DELETE("{vendor}/devices/{imei}/sos")
    Flowable<BaseResponse> deleteSosNumber(
            @Path("imei") String imei,
            @Path("vendor") int vendor,
            @Query("openid") String openid,
            @Query("accesstoken") String accessToken,
            @Query("id") String temporaryId);

    /**
     * Removes a device link with the openid only in the path. The overload further down also sends
     * a separate openid query value.
     */
    @DELETE("getway/accounts/{openid}/related-device")
    Flowable<BaseResponse> deleteRelatedDevice(
            @Path("openid") String openid,
            @Query("accesstoken") String accessToken,
            @Query("imei") String imei
    );

    /**
     * vendor and imei come in the opposite order from the other SOS methods. Because one is an int
     * and the other a String, swapping them in a call fails to compile instead of building a wrong
     * URL.
     */
    @PATCH("{vendor}/devices/{imei}/sos")
    @FormUrlEncoded
    Flowable<BaseResponse> alterSosNumber(
            @Path("vendor") int vendor,
            @Path("imei") String imei,
            @Field("openid") String openid,
            @Field("accesstoken") String accesstoken,
            @Field("ids") String temporaryId,
            @Field("phones") String phone
    );

    /**
     * vendor fills the first path segment as its decimal text. For example, vendor 20000 and imei
     * "x" produce 20000/devices/x/sos.
     */
    @POST("{vendor}/devices/{imei}/sos")
    @FormUrlEncoded
    Flowable<AddSosResponse> addSosNumber(
            @Path("imei") String imei,
            @Path("vendor") int vendor,
            @Field("openid") String openid,
            @Field("accesstoken") String accesstoken,
            @Field("phone") String phone
    );


    /**
     * 功能查询
     * 手表查找
     * 手表监听
     * 手表拍照
     * 手表恢复出厂设置
     * 手表关机*/

    @POST("{vendor}/devices/{imei}/operation")
    @FormUrlEncoded
    Flowable<BaseResponse> findDevice(@Path("vendor") int vendor,@Path("imei") String imei,
                                      @Field("openid") String openid,
                                      @Field("accesstoken") String accesstoken,
                                      @Field("opFind") int opFind);

    /**
     * Like every method posting to {vendor}/devices/{imei}/operation, this one sends openid and
     * accesstoken plus its own op fields. This one adds opMonitorPhone alongside opMonitor.
     */
    @POST("{vendor}/devices/{imei}/operation")
    @FormUrlEncoded
    Flowable<BaseResponse> monitorDevice( @Path("vendor") int vendor,@Path("imei") String imei,
                                          @Field("openid") String openid,
                                          @Field("accesstoken") String accesstoken,
                                          @Field("opMonitor") int opMonitor,
                                          @Field("opMonitorPhone") String  opMonitorPhone);

    /**
     * The methods from here to setLockingDevice share that operation path and each sends exactly
     * one int op field. They differ only in the field's name.
     */
    @POST("{vendor}/devices/{imei}/operation")
    @FormUrlEncoded
    Flowable<BaseResponse> takePhoto(@Path("vendor") int vendor,@Path("imei") String imei,
                                     @Field("openid") String openid,
                                     @Field("accesstoken") String accesstoken,
                                     @Field("opPhoto") int opPhoto);

    @POST("{vendor}/devices/{imei}/operation")
    @FormUrlEncoded
    Flowable<BaseResponse> setVolumeGrade(@Path("vendor") int vendor,@Path("imei") String imei,
                                          @Field("openid") String openid,
                                          @Field("accesstoken") String accesstoken,
                                          @Field("opSettingVolume") int opSettingVolume);

    @POST("{vendor}/devices/{imei}/operation")
    @FormUrlEncoded
    Flowable<BaseResponse> setRejectStrangerCall(@Path("vendor") int vendor,@Path("imei") String imei,
                                                 @Field("openid") String openid,
                                                 @Field("accesstoken") String accesstoken,
                                                 @Field("opRejectStrangeCall") int opRejectStrangeCall);

    @POST("{vendor}/devices/{imei}/operation")
    @FormUrlEncoded
    Flowable<BaseResponse> setDialSwitch(@Path("vendor") int vendor,@Path("imei") String imei,
                                         @Field("openid") String openid,
                                         @Field("accesstoken") String accesstoken,
                                         @Field("opDialSwitch") int opDialSwitch);

    @POST("{vendor}/devices/{imei}/operation")
    @FormUrlEncoded
    Flowable<BaseResponse> setLocationMode(@Path("vendor") int vendor,@Path("imei") String imei,
                                           @Field("openid") String openid,
                                           @Field("accesstoken") String accesstoken,
                                           @Field("opLocationMode") int opLocationMode);

    /**
     * Same operation form with opReset as the only op field.
     */
    @POST("{vendor}/devices/{imei}/operation")
    @FormUrlEncoded
    Flowable<BaseResponse> resetWatch(@Path("vendor") int vendor,@Path("imei") String imei,
                                      @Field("openid") String openid,
                                      @Field("accesstoken") String accesstoken,
                                      @Field("opReset") int opReset);

    /**
     * Same operation form with opPowerOff as the only op field.
     */
    @POST("{vendor}/devices/{imei}/operation")
    @FormUrlEncoded
    Flowable<BaseResponse> setShutDownRemoteDevice(@Path("vendor") int vendor,@Path("imei") String imei,
                                                   @Field("openid") String openid,
                                                   @Field("accesstoken") String accesstoken,
                                                   @Field("opPowerOff") int opPowerOff);

    /**
     * Same operation form with opLocking as the only op field.
     */
    @POST("{vendor}/devices/{imei}/operation")
    @FormUrlEncoded
    Flowable<BaseResponse> setLockingDevice(@Path("vendor") int vendor,@Path("imei") String imei,
                                            @Field("openid") String openid,
                                            @Field("accesstoken") String accesstoken,
                                            @Field("opLocking") int opLocking);

    /**
     * 查询手表拍照照片
     * @param vendor vendor
     * @param imei imei
     * @param openid openid
     * @param accesstoken accesstoken
     * @param page 页数
     * @param num 页数多少
     * @param query query
     */
    @GET("{vendor}/devices/{imei}/photograph")
    Flowable<PhotoResponse> getPhotos(
            @Path("vendor") int vendor,
            @Path("imei") String imei,
            @Query("openid") String openid,
            @Query("accesstoken") String accesstoken,
            @Query("page") int page,
            @Query("num") int num,
            @Query("query") String query
    );

    /**
     * All photo ids go in one ids query value on a DELETE, so the caller builds the list string.
     */
    @DELETE("{vendor}/devices/{imei}/photograph")
    Flowable<BaseResponse> deletePhotos(
            @Path("vendor") int vendor,
            @Path("imei") String imei,
            @Query("openid") String openid,
            @Query("accesstoken") String accesstoken,
            @Query("ids") String ids
    );

    // 查询语音提醒列表
    @GET("{vendor}/devices/{imei}/voiceAlarm")
    Flowable<VoiceRemindResponse> queryVoiceRemindList(
            @Path("vendor") int vendor,
            @Path("imei") String imei,
            @Query("openid") String openid,
            @Query("accesstoken") String accesstoken
    );

    //更改智能闹钟
    @Multipart
    @POST("{vendor}/devices/{imei}/voiceAlarm")
    Flowable<AddVoiceRemindResponse> addVoiceRemind(
            @Path("vendor") int vendor,
            @Path("imei") String imei,
            @Part("openid") RequestBody openid,
            @Part("accesstoken") RequestBody accesstoken,
            @Part("text") RequestBody text,
            @Part("week") RequestBody week,
            @Part("time") RequestBody time,
            @Part("status") RequestBody status
    );

    //修改智能闹钟
    @Multipart
    @PATCH("{vendor}/devices/{imei}/voiceAlarm")
    Flowable<AddVoiceRemindResponse> alterVoiceRemind(
            @Path("vendor") int vendor,
            @Path("imei") String imei,
            @Part("openid") RequestBody openid,
            @Part("accesstoken") RequestBody accesstoken,
            @Part("id") RequestBody id,
            @Part("text") RequestBody text,
            @Part("week") RequestBody week,
            @Part("time") RequestBody time
    );

    /**
     * Adds an audio file part and its duration to the text, week and time update. The file part
     * must be built with its own form-data name.
     */
    @Multipart
    @PATCH("{vendor}/devices/{imei}/voiceAlarm")
    Flowable<AddVoiceRemindResponse> alterVoiceRemind(
            @Path("vendor") int vendor,
            @Path("imei") String imei,
            @Part("openid") RequestBody openid,
            @Part("accesstoken") RequestBody accesstoken,
            @Part("id") RequestBody id,
            @Part MultipartBody.Part file,
            @Part("duration") RequestBody duration,
            @Part("text") RequestBody text,
            @Part("week") RequestBody week,
            @Part("time") RequestBody time
    );

    /**
     * Changes only the status of one alarm, picked by id.
     */
    @Multipart
    @PATCH("{vendor}/devices/{imei}/voiceAlarm")
    Flowable<AddVoiceRemindResponse> alterVoiceRemind(
            @Path("vendor") int vendor,
            @Path("imei") String imei,
            @Part("openid") RequestBody openid,
            @Part("accesstoken") RequestBody accesstoken,
            @Part("id") RequestBody id,
            @Part("status") RequestBody status
    );

    /**
     * Removes one alarm by its id query value.
     */
    @DELETE("{vendor}/devices/{imei}/voiceAlarm")
    Flowable<BaseResponse> deleteVoiceRemind(
            @Path("vendor") int vendor,
            @Path("imei") String imei,
            @Query("openid") String openid,
            @Query("accesstoken") String accesstoken,
            @Query("id") String id
    );

    // 查询禁用列表
    @GET("/{vendor}/devices/{imei}/disturbBan")
    Flowable<NoDisturbListResponse> queryNoDisturbList(
            @Path("vendor") int vendor,
            @Path("imei") String imei,
            @Query("openid") String openid,
            @Query("accesstoken") String accesstoken
    );

    // 增加/修改/删除禁用列表
    @POST("/{vendor}/devices/{imei}/disturbBan")
    @FormUrlEncoded
    Flowable<NoDisturbResponse> addNoDisturb(
            @Path("vendor") int vendor,
            @Path("imei") String imei,
            @Field("openid") String openid,
            @Field("accesstoken") String accesstoken,
            @Field("week") String week,
            @Field("starttime") String starttime,
            @Field("endedtime") String endedtime,
            @Field("status") int type
    );

    /**
     * The leading slash makes this path start at the host root and drop any path of the base URL,
     * as all four disturbBan methods do. The entry is picked by the id field.
     */
    @PATCH("/{vendor}/devices/{imei}/disturbBan")
    @FormUrlEncoded
    Flowable<BaseResponse> modifyNoDisturb(
            @Path("vendor") int vendor,
            @Path("imei") String imei,
            @Field("openid") String openid,
            @Field("accesstoken") String accesstoken,
            @Field("id") String temporaryId,
            @Field("week") String week,
            @Field("starttime") String starttime,
            @Field("endedtime") String endedtime,
            @Field("status") int type
    );

    /**
     * DELETE has no form body here, so the id goes in the query string.
     */
    @DELETE("/{vendor}/devices/{imei}/disturbBan")
    Flowable<BaseResponse> deleteNoDisturb(
            @Path("vendor") int vendor,
            @Path("imei") String imei,
            @Query("openid") String openid,
            @Query("accesstoken") String accesstoken,
            @Query("id") String temporaryId
    );

    /**
     * date is sent as the caller's string without any formatting. queryDeviceMicPacer builds the
     * same request when vendor is 20000.
     */
    @GET("{vendor}/devices/{imei}/step/daily")
    Flowable<MicPacerResponse> queryStep(
            @Path("vendor") int vendor,
            @Path("imei") String imei,
            @Query("openid") String openid,
            @Query("accesstoken") String accesstoken,
            @Query("date") String date
    );

    /**
     * When day is null, Retrofit omits the day parameter, so the request carries only openid and
     * accesstoken.
     */
    @GET("{vendor}/devices/{imei}/step/ranking")
    Flowable<MobBordResponse> queryDateMocBorad(
            @Path("vendor") int vendor,
            @Path("imei") String imei,
            @Query("openid") String openid,
            @Query("accesstoken") String accesstoken,
            @Nullable @Query("day") String day
    );

    /**
     * week is a primitive int, so it is always in the query. For example, 0 is sent as week=0.
     */
    @GET("{vendor}/devices/{imei}/step/ranking")
    Flowable<MobBordResponse> queryWeekMocBorad(
            @Path("vendor") int vendor,
            @Path("imei") String imei,
            @Query("openid") String openid,
            @Query("accesstoken") String accesstoken,
            @Nullable @Query("week") int week
    );

    /**
     * Like the week variant, month is a primitive int and is always sent.
     */
    @GET("{vendor}/devices/{imei}/step/ranking")
    Flowable<MobBordResponse> queryMonthMocBorad(
            @Path("vendor") int vendor,
            @Path("imei") String imei,
            @Query("openid") String openid,
            @Query("accesstoken") String accesstoken,
            @Nullable @Query("month") int month
    );

    //群聊成员删除
    @DELETE("getway/chatGroups/{groupid}/account/{member-openid}")
    Flowable<BaseResponse> deleteOthers(
            @Path("groupid") String groupid,
            @Path("member-openid") String memberOpenid,
            @Query("openid") String openid,
            @Query("accesstoken") String accesstoken
    );


    /**
     * Deletes a whole chat group named by the groupid path segment. This differs from
     * deleteOthers, which also names one member in the path.
     */
    @DELETE("getway/chatGroups/{groupid}")
    Flowable<BaseResponse> dissolveGroup(
            @Path("groupid") String groupid,
            @Query("openid") String openid,
            @Query("accesstoken") String accesstoken
    );


    @POST("gengduo/{imei}/{groupid}/message")
    Flowable requestMoreOperations(
            @Path("openid") String imei,
            @Path("accesstoken") String accesstoken,
            @Path("type") int type,
            @Path("content") RequestBody content,
            @Path("duration") float duration,
            @Path("opRejectStrangeCall") int opRejectStrangeCall,
            @Path("opDialSwitch") int opDialSwitch,
            @Path("opMonitor") int opMonitor,
            @Path("phone") String phone,
            @Path("opSettingVolume") int opSettingVolume,
            @Path("opRequireLocation") int opRequireLocation,
            @Path("opLocationMode") int opLocationMode,
            @Path("opPowerOff") int opPowerOff,
            @Path("opPhoto") int opPhoto,
            @Path("opStep") int opStep,
            @Path("opReset") int opReset
    );

    /******************************************* 用户邀请码接口 **************************************/
    @GET("getway/chatGroups/{groupid}/inviteToken")
    Flowable<InvitedCodeResponse> getInvitedCode(
            @Path("groupid") String groupid,
            @Query("openid") String openid,
            @Query("accesstoken") String accesstoken,
            @Query("package") String package_,
            @Query("packageVersion") String packageVersion,
            @Query("channel") String channel
    );

    /**
     * The path openid and the selfOpenId form field are separate arguments. relationship_image_id
     * is an int, so it is always in the form body.
     */
    @POST("getway/accounts/{openid}/apply_bind")
    @FormUrlEncoded
    Flowable<BaseResponse> getDeviceManager(
            @Path("openid") String openid,
            @Field("openid") String selfOpenId,
            @Field("accesstoken") String accesstoken,
            @Field("imei") String imei,//设备号
            @Field("admin_openid") String admin_openid,//监护人id
            @Field("my_phone") String my_phone,
            @Field("relationship") String relationship,
            @Field("relationship_image_id") int relationshipImageId
    );

    /**
     * Shares its name with the related-device getDevicesValue below. Java picks the overload by
     * parameter count: three strings call this device query, two call the account query.
     */
    @GET("getway/devices/{imei}")
    Flowable<DevicesData> getDevicesValue(
            @Path("imei") String imei,
            @Query("method") String method,
            @Query("openid") String openid
    );

    /**
     * Declares no credential parameters, so any the server needs must be entries in the params
     * map.
     */
    @PATCH("getway/devices/{imei}")
    @Multipart
    Flowable<DevicesValue> modifyDevicesValue(
            @Path("imei") String imei,
            @PartMap Map<String, RequestBody> params,
            @Part MultipartBody.Part param
    );

    /**
     * Links a device by sending imei as a form field.
     */
    @POST("getway/accounts/{openid}/related-device")
    @FormUrlEncoded
    Flowable<BaseResponse> addRelatedDevice(
            @Path("openid") String openid,
            @Field("accesstoken") String accesstoken,
            @Field("imei") String imei
    );

    /**
     * POSTs to the same path as addRelatedDevice but as multipart, taking a field map and a
     * ready-built part.
     */
    @POST("getway/accounts/{openid}/related-device")
    @Multipart
    Flowable<AddDevicesResponse> addDevicesValue(
            @Path("openid") String openid,
            @PartMap Map<String, RequestBody> params,
            @Part MultipartBody.Part param
    );

    /**
     * Two-argument overload that reads an account's related devices, not a single device.
     */
    @GET("getway/accounts/{openid}/related-device")
    Flowable<DevicesValueResponse> getDevicesValue(
            @Path("openid") String openid,
            @Query("accesstoken") String accesstoken
    );

    /**
     * Unlike the other deleteRelatedDevice, this one also sends an openid query value that may
     * differ from the path openid.
     */
    @DELETE("getway/accounts/{openid}/related-device")
    Flowable<BaseResponse> deleteRelatedDevice(
            @Path("openid") String openid,
            @Query("openid") String selfOpenid,
            @Query("accesstoken") String accesstoken,
            @Query("imei") String imei
    );

    /**
     * A POST with form fields on the same account path that other methods GET, PATCH and DELETE.
     */
    @POST("getway/accounts/{openid}")
    @FormUrlEncoded
    Flowable<BaseResponse> bindWx(
            @Path("openid") String openid,
            @Field("openid") String selfOpenid,
            @Field("accesstoken") String accesstoken,
            @Field("id") String id,
            @Field("name") String wxName,
            @Field("unionid") String unionid
    );

    /**
     * openid2 becomes the openid query value while openid fills the path.
     */
    @DELETE("getway/accounts/{openid}")
    Flowable<BaseResponse> unBindWx(
            @Path("openid") String openid,
            @Query("openid") String openid2,
            @Query("accesstoken") String accesstoken
    );

    /**********************************WX推送**********************************************/
    @GET("getway/accounts/{openid}/vipcn")
    Flowable<WxNotifyResponse> getWxPublicMessageEnable(
            @Path("openid") String openid,
            @Query("openid") String openid2,
            @Query("accesstoken") String accesstoken
    );

    /**
     * The int status is always sent.
     */
    @POST("getway/accounts/{openid}/vipcn")
    @FormUrlEncoded
    Flowable<BaseResponse> setWxPublicMessageEnable(
            @Path("openid") String openid,
            @Field("openid") String openid2,
            @Field("accesstoken") String accesstoken,
            @Field("status") int status//(1:开启提醒，0:关闭提醒)
    );

    /**
     * GET on the device path under a vendor segment. The reply is mapped straight into
     * JuHuoDeviceInfo instead of a response wrapper.
     */
    @GET("{vendor}/devices/{imei}")
    Flowable<JuHuoDeviceInfo> queryJuHuoDeviceInfo(
            @Path("vendor") int vendor,
            @Path("imei") String imei,
            @Query("openid") String openid,
            @Query("accesstoken") String accesstoken
    );

    /**
     * The vendor segment is fixed at 20000 here, so this equals a vendor-based device query called
     * with 20000.
     */
    @GET("20000/devices/{imei}")
    Flowable<DeviceMsgResponse> queryFlower(
            @Path("imei") String imei,
            @Query("openid") String openid,
            @Query("accesstoken") String accesstoken
    );

    /**
     * Posts to the fixed-vendor operation path with opFlower as the only op field.
     */
    @POST("20000/devices/{imei}/operation")
    @FormUrlEncoded
    Flowable<BaseResponse> sendReward(
            @Path("imei") String imei,
            @Field("openid") String openid,
            @Field("accesstoken") String accesstoken,
            @Field("opFlower") int opFlower
    );

    /**
     * POST on the same path that queryDeviceMicPacer reads with GET; target is sent as an int form
     * field.
     */
    @POST("20000/devices/{imei}/step/daily")
    @FormUrlEncoded
    Flowable<BaseResponse> setUpTragetMicCount(
            @Path("imei") String imei,
            @Field("openid") String openid,
            @Field("accesstoken") String accessToken,
            @Field("target") int target
    );

    /**
     * Gives the same URL as queryStep called with vendor 20000.
     */
    @GET("20000/devices/{imei}/step/daily")
    Flowable<MicPacerResponse> queryDeviceMicPacer(
            @Path("imei") String imei,
            @Query("openid") String openid,
            @Query("accesstoken") String accesstoken,
            @Query("date") String date
    );

    /**
     * Uses the imei path slot on the accounts route, as the video-call methods do.
     */
    @GET("getway/accounts/{imei}/video_renew")
    Flowable<ReNewResponse> getReNewMessages(
            @Path("imei") String imei,
            @Query("openid") String openid,
            @Query("accesstoken") String accessToken
    );

    /**
     * Read, request and delete of traffic records share this one path and are told apart only by
     * the HTTP verb.
     */
    @GET("getway/inquire/{imei}")
    Flowable<TrafficResponse> getHistoryTraffices(
            @Path("imei") String imei,
            @Query("openid") String openid,
            @Query("accesstoken") String accessToken
    );

    /**
     * Requests a new query of the given int type as a form POST.
     */
    @POST("getway/inquire/{imei}")
    @FormUrlEncoded
    Flowable<BaseResponse> getTraffic(
            @Path("imei") String imei,
            @Field("openid") String openid,
            @Field("accesstoken") String accessToken,
            @Field("type") int type
    );

    /**
     * DELETE, yet the reply is parsed as TrafficResponse, like the read.
     */
    @DELETE("getway/inquire/{imei}")
    Flowable<TrafficResponse> deleteHistoryTraffices(
            @Path("imei") String imei,
            @Query("openid") String openid,
            @Query("accesstoken") String accessToken
    );


    /**
     * Ends a call identified by video_id, sent in the query string with the caller's openid.
     */
    @DELETE("getway/accounts/{imei}/video")
    Flowable<BaseResponse> handUpVideoCall(
            @Path("imei") String imei,
            @Query("openid") String selfOpenId,
            @Query("accesstoken") String accessToken,
            @Query("video_id") String video_id
    );

    /**
     * Both durations are ints and are always sent, for example 0 as duration=0. The field order in
     * the form follows the parameter order.
     */
    @POST("getway/accounts/{imei}/video")
    @FormUrlEncoded
    Flowable<BaseResponse> pushVideoCallDuration(
            @Path("imei") String imei,
            @Field("accesstoken") String accesstoken,
            @Field("duration") int duration,
            @Field("openid") String selfOpenId,
            @Field("video_id") String video_id,
            @Field("wait_duration") int wait_duration
    );

    /**
     * openids is one form value holding every account id to add; the caller builds that string.
     */
    @POST("getway/devices/{imei}/video_user_list")
    @FormUrlEncoded
    Flowable<BaseResponse> addVideoFamilies(
            @Path("imei") String imei,
            @Field("openid") String selfOpenId,
            @Field("accesstoken") String accesstoken,
            @Field("openids") String ids
    );

    /**
     * Read counterpart of the video-family add and delete on the same path.
     */
    @GET("getway/devices/{imei}/video_user_list")
    Flowable<VideoFamilyResponse> getVideoFamilyList(
            @Path("imei") String imei,
            @Query("openid") String selfOpenId,
            @Query("accesstoken") String accesstoken
    );

    /**
     * Uses the same single openids string as the add, sent in the query because DELETE has no form
     * body.
     */
    @DELETE("getway/devices/{imei}/video_user_list")
    Flowable<BaseResponse> deleteVideoFamilies(
            @Path("imei") String imei,
            @Query("openid") String selfOpenId,
            @Query("accesstoken") String accesstoken,
            @Query("openids") String ids
    );

    /**
     * Reads the fixed-vendor operation path with GET, which the operation methods above only POST
     * to.
     */
    @GET("20000/devices/{imei}/operation")
    Flowable<MonitorRespones> getMonitorPhone(
            @Path("imei") String imei,
            @Query("openid") String selfOpenId,
            @Query("accesstoken") String accesstoken
    );
}
