/*
 * Declares the app's backend calls as a Retrofit interface that IdeaServiceFactory turns into a
 * working service. Each method returns an RxJava Observable of the full Retrofit Response, so
 * callers see the HTTP code and the error body as well as the model that Gson parses on success.
 * Headers, query parameters and form fields are passed per call in HashMaps, so the caller chooses
 * which keys go out. Paths are relative and resolve against the factory's base URL, so changing
 * that URL moves every call at once.
 */
package com.lanlera.network.remote;

import com.lanlera.data.model.AppVersion;
import com.lanlera.data.model.BaseClass;
import com.lanlera.data.model.DynamicLink.DeepLink;
import com.lanlera.data.model.Login;
import com.lanlera.data.model.Notification.Notification;
import com.lanlera.data.model.Notification.NotificationCount;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.MultipartBody;

import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface IdeaService {

    // generate a short dynamic link
    @GET("dynamic-link")
    Observable<Response<DeepLink>> generateDynamicLink(
            @Header("Authorization") String authToken,
            @Query("parameters") String parameters
    );

    // user notifications
    @GET("notifications")
    Observable<Response<Notification>> getNotification(
            @Header("Authorization") String authToken,
            @HeaderMap HashMap<String, String> headers,
            @QueryMap HashMap<String, String> parameters
    );

    // mark notifications as read
    @FormUrlEncoded
    @POST("notifications/read")
    Observable<Response<BaseClass>> markNotificationsRead(
            @Header("Content-Type") String contentType,
            @FieldMap HashMap<String, String> parameters
    );

    // user details
    @GET("user/details")
    Observable<Response<Login>> getUserDetails(
            @Header("Content-Type") String contentType,
            @HeaderMap HashMap<String, String> headers,
            @QueryMap HashMap<String, String> parameters
    );

    // update profile picture; the multipart body sets its own Content-Type
    @Multipart
    @POST("user/profile-picture")
    Observable<Response<BaseClass>> updateUserProfilePicture(
            @Header("Accept") String contentType,
            @HeaderMap HashMap<String, String> headers,
            @Part MultipartBody.Part image
    );

    // check username availability
    @GET("user/check-username")
    Observable<Response<BaseClass>> checkUserName(
            @Header("Content-Type") String contentType,
            @HeaderMap HashMap<String, String> headers,
            @QueryMap HashMap<String, String> parameters
    );

    // check app version
    @GET("app-version")
    Observable<Response<AppVersion>> checkAppVersion();

    // unread notifications count
    @GET("notifications/unread-count")
    Observable<Response<NotificationCount>> getUnreadNotificationCount(
            @Header("Content-Type") String contentType,
            @HeaderMap HashMap<String, String> headers
    );
}
