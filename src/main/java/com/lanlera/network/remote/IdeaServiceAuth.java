/*
 * Declares the account calls: sign-in by password or by Facebook, registration, email
 * verification, password reset and change, and push token update. Each returns an Observable of
 * the Retrofit Response that wraps Login, which carries user data, or BaseClass, which carries a
 * bare status. Most calls post form-encoded fields taken from a HashMap. Registration is multipart
 * instead: each map entry goes out as its own part beside the image part. The token update sends
 * one named field.
 */
package com.lanlera.network.remote;

import com.lanlera.data.model.BaseClass;
import com.lanlera.data.model.Login;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.MultipartBody;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface IdeaServiceAuth {

    // login with facebook
    @FormUrlEncoded
    @POST("auth/login/facebook")
    Observable<Response<Login>> loginUserByFacebook(
            @Header("Content-Type") String contentType,
            @HeaderMap HashMap<String, String> headers,
            @FieldMap HashMap<String, String> parameters
    );

    // verify email
    @FormUrlEncoded
    @POST("auth/verify-email")
    Observable<Response<BaseClass>> verifyEmail(
            @Header("Content-Type") String contentType,
            @HeaderMap HashMap<String, String> headers,
            @FieldMap HashMap<String, String> parameters
    );

    // login user
    @FormUrlEncoded
    @POST("auth/login")
    Observable<Response<Login>> loginUser(
            @Header("Content-Type") String contentType,
            @HeaderMap HashMap<String, String> headers,
            @FieldMap HashMap<String, String> parameters
    );

    // register user with a profile picture; the multipart body sets its own Content-Type
    @Multipart
    @POST("auth/register")
    Observable<Response<Login>> registerUser(
            @Header("Accept") String contentType,
            @HeaderMap HashMap<String, String> headers,
            @PartMap HashMap<String, String> parameters,
            @Part MultipartBody.Part image
    );

    // request a password reset code
    @FormUrlEncoded
    @POST("auth/reset-password")
    Observable<Response<BaseClass>> requestResetPassword(
            @Header("Content-Type") String contentType,
            @HeaderMap HashMap<String, String> headers,
            @FieldMap HashMap<String, String> parameters
    );

    // change password with the reset code
    @FormUrlEncoded
    @POST("auth/change-password")
    Observable<Response<BaseClass>> changePassword(
            @Header("Content-Type") String contentType,
            @HeaderMap HashMap<String, String> headers,
            @FieldMap HashMap<String, String> parameters
    );

    // update the device push token
    @FormUrlEncoded
    @POST("auth/device-token")
    Observable<Response<BaseClass>> updateToken(
            @Header("Content-Type") String contentType,
            @HeaderMap HashMap<String, String> headers,
            @Field("device_token") String deviceToken
    );
}
