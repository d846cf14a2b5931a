/*
 * Retrofit interface for a chat group's messages. All four calls use the relative path
 * chatGroups/{groupid}/message under the base URL set in ChatBaseModule, and differ by HTTP method
 * and body encoding. Each returns an RxJava Flowable that emits the parsed response when
 * subscribed.
 */
package com.lk.chatlibrary.retrofit;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.chatlibrary.bean.body.SendTextBody;
import com.lk.chatlibrary.bean.response.GetChatResponse;
import com.lk.chatlibrary.bean.response.SendMessageResponse;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ChatNetApi {

    /**
     * Values go out under the query keys, not the parameter names: organizationId is sent as
     * openid, loginname as accesstoken and studentId as sort. Retrofit omits a query parameter
     * whose value is null.
     */
    @GET("chatGroups/{groupid}/message")
    Flowable<GetChatResponse> GetChatHistory(@Path("groupid") String groupid,
                                                   @Query("openid") String organizationId,
                                                   @Query("accesstoken") String loginname,
                                                   @Query("sort") int studentId,
                                                   @Query("page") int page,
                                                   @Query("num") int num,
                                                   @Query("query") String query
    );

    /**
     * Sends the RequestBody values as form parts named openid, accesstoken, type (from studentId)
     * and duration (from page). The unnamed part must be a MultipartBody.Part, which carries its
     * own name and content.
     */
    @Multipart
    @POST("chatGroups/{groupid}/message")
    Flowable<SendMessageResponse> SendAudioPic(@Path("groupid") String groupid,
                                                @Part("openid") RequestBody organizationId,
                                                @Part("accesstoken") RequestBody loginname,
                                                @Part("type") RequestBody studentId,
                                                @Part("duration") RequestBody page,
                                               @Part MultipartBody.Part query
    );

    /**
     * Same path as the multipart call, but the whole message is one request body serialized by the
     * builder's converter.
     */
    @POST("chatGroups/{groupid}/message")
    Flowable<SendMessageResponse> SendText(@Path("groupid") String groupid,
                                              @Body SendTextBody sendTextBody
    );

    /**
     * Retrofit turns deleteTime into text with its string form, e.g. 2.5f is sent as "2.5".
     */
    @DELETE("chatGroups/{groupid}/message")
    Flowable<BaseResponse> deleteMsg(@Path("groupid") String groupid,
                                                   @Query("openid") String openid,
                                                   @Query("accesstoken") String accesstoken,
                                                   @Query("deletemsgid") String deleteMsgId,
                                                   @Query("deletetime") float deleteTime
    );
}
