/*
 * Declares the HTTP endpoints for a tracked device as a Retrofit interface. They cover daily
 * location counts and records, deleting daily records, battery fields, the last position, asking
 * for a fresh position, and listing, adding, changing and removing geofence rails. Each method
 * returns an RxJava Flowable of a BaseResponse subclass, so callers can subscribe with
 * RxSubscriber, which branches on the response code. Every call carries the openid and accesstoken
 * pair, in the query string for GET and DELETE and as form fields for POST and PATCH. The location
 * calls take the vendor number as a path segment, while the rail calls sit under a fixed getway
 * prefix, and all paths resolve against the Retrofit instance's base URL.
 */
package com.dorrelix.location.retrofit;

import com.dorrelix.location.bean.BatteryResponse;
import com.dorrelix.location.retrofit.response.AmountListResponse;
import com.dorrelix.location.retrofit.response.LastLocationResponse;
import com.dorrelix.location.retrofit.response.LocusResponse;
import com.dorrelix.location.retrofit.response.RailsListResponse;
import com.dorrelix.location.retrofit.response.RailsResponse;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.bean.DeviceMsgResponse;

import io.reactivex.Flowable;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LocationNetApi {

    /**
     * Fields declared in an interface are implicitly public, static and final, so this tag is one
     * shared constant that can't be reassigned.
     */
    public static final String TAG = "LocationNetApi";

    /**
     * 查询设备日志数量
     */
    @GET(value = "{vendor}/devices/{imei}/location/daily")
    Flowable<AmountListResponse> queryAmounts(@Path("vendor") int vendor,
                                              @Path("imei") String imei,
                                              @Query("openid") String openId,
                                              @Query("accesstoken") String accessToken,
                                              @Query("query") String query);

    /**
     * 获取日志数据
     */
    @GET(value = "{vendor}/devices/{imei}/location")
    Flowable<LocusResponse> queryLocus(@Path("vendor") int vendor,
                                       @Path("imei") String imei,
                                       @Query("openid") String openId,
                                       @Query("num") int num,
                                       @Query("accesstoken") String accessToken,
                                       @Query("query") String query);

    /**
     * 删除设备日志数据
     */
    @DELETE(value = "{vendor}/devices/{imei}/location/daily")
    Flowable<BaseResponse> deleteHistorical(@Path("vendor") int vendor,
                                            @Path("imei") String imei,
                                            @Query("openid") String openId,
                                            @Query("accesstoken") String accessToken,
                                            @Query("dailyIds") String dailyIds);

    /**
     * 获取电量
     */
    @GET(value = "{vendor}/devices/{imei}")
    Flowable<BatteryResponse> queryBattery(@Path("vendor") int vendor,
                                           @Path("imei") String imei,
                                           @Query("openid") String openId,
                                           @Query("accesstoken") String accessToken,
                                           @Query("fields") String fields);

    /**
     * 获取最后一次位置
     */
    @GET(value = "{vendor}/devices/{imei}/location/last")
    Flowable<LastLocationResponse> queryLastLocus(@Path("vendor") int vendor,
                                                  @Path("imei") String imei,
                                                  @Query("openid") String openId,
                                                  @Query("accesstoken") String accessToken);

    /**
     * 获取最后一次位置
     */
    @GET(value = "20000/devices/{imei}")
    Flowable<DeviceMsgResponse> queryLastLocus2(@Path("imei") String imei,
                                                @Query("accesstoken") String accessToken,
                                                @Query("openid") String openId);


    /**
     * 发起手动定位
     *
     * @param vendor      网关厂商标识
     * @param imei        网关imei
     */
    @POST(value = "{vendor}/devices/{imei}/location/last")
    @FormUrlEncoded
    Flowable<BaseResponse> queryCurrentLocus(@Path("vendor") int vendor,
                                             @Path("imei") String imei,
                                             @Field("openid") String openId,
                                             @Field("accesstoken") String accessToken);

    //查询电子围栏列表
    @GET(value = "getway/devices/{imei}/rail")
    Flowable<RailsListResponse> queryRails(@Path("imei") String imei,
                                           @Query("openid") String openId,
                                           @Query("accesstoken") String accessToken);

    //新增电子围栏
    @POST(value = "getway/devices/{imei}/rail")
    @FormUrlEncoded
    Flowable<RailsResponse> insertRails(@Path("imei") String imei,
                                        @Field("openid") String openId,
                                        @Field("accesstoken") String accessToken,
                                        @Field("name") String name,
                                        @Field("lon") float lon,
                                        @Field("lat") float lat,
                                        @Field("radius") int radius,
                                        @Field("address") String address,
                                        @Field("status") int status,
                                        @Field("starttime") String starttime,
                                        @Field("endedtime") String endedtime,
                                        @Field("week") String week);

    //修改电子围栏
    @PATCH(value = "getway/devices/{imei}/rail")
    @FormUrlEncoded
    Flowable<BaseResponse> modifyRails(@Path("imei") String imei,
                                       @Field("openid") String openId,
                                       @Field("accesstoken") String accessToken,
                                       @Field("id") String id,
                                       @Field("name") String name,
                                       @Field("lon") float lon,
                                       @Field("lat") float lat,
                                       @Field("radius") int radius,
                                       @Field("address") String address,
                                       @Field("status") int status,
                                       @Field("starttime") String starttime,
                                       @Field("endedtime") String endedtime,
                                       @Field("week") String week);

    //删除电子围栏
    @DELETE(value = "getway/devices/{imei}/rail")
    Flowable<BaseResponse> removeRails(@Path("imei") String imei,
                                       @Query("openid") String openId,
                                       @Query("accesstoken") String accessToken,
                                       @Query("id") String id);

}
