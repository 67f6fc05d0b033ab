/*
 * Singleton facade over IdeaServiceAuth for account flows such as sign-in, registration and
 * password handling. Each method forwards its arguments in the same order to one service method
 * and returns that method's Observable of a retrofit Response. Nothing here validates input, picks
 * threads or maps errors, so all of that falls to the caller or the service.
 */
package com.lanlera.network;

import com.lanlera.data.model.BaseClass;
import com.lanlera.data.model.Login;
import com.lanlera.network.remote.IdeaServiceAuth;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MultipartBody;

import retrofit2.Response;

@Singleton
public class DataManagerAuth {

    /**
     * Set once by the injected constructor and shared by every caller; the class holds no other
     * state.
     */
    private final IdeaServiceAuth ideaServiceAuth;

    @Inject
    public DataManagerAuth(IdeaServiceAuth ideaServiceAuth) {
        this.ideaServiceAuth = ideaServiceAuth;
    }

    /**
     * Returns a Login body like loginUser; the two differ only in which service endpoint is
     * called.
     */
    public Observable<Response<Login>> loginUserByFacebook(String contentType,
                                                           HashMap<String, String> headers,
                                                           HashMap<String, String> parameters) {
        return ideaServiceAuth.loginUserByFacebook(contentType, headers, parameters);
    }

    public Observable<Response<BaseClass>> verifyEmail(String contentType,
                                                       HashMap<String, String> headers,
                                                       HashMap<String, String> parameters) {
        return ideaServiceAuth.verifyEmail(contentType, headers, parameters);
    }

    public Observable<Response<Login>> loginUser(String contentType,
                                                 HashMap<String, String> headers,
                                                 HashMap<String, String> parameters) {
        return ideaServiceAuth.loginUser(contentType, headers, parameters);
    }

    /**
     * The only call in this class that sends a multipart image part alongside the parameter map.
     */
    public Observable<Response<Login>> registerUser(String contentType,
                                                    HashMap<String, String> headers,
                                                    HashMap<String, String> parameters,
                                                    MultipartBody.Part image) {
        return ideaServiceAuth.registerUser(contentType, headers, parameters, image);
    }

    public Observable<Response<BaseClass>> requestResetPassword(String contentType,
                                                                HashMap<String, String> headers,
                                                                HashMap<String, String> parameters) {
        return ideaServiceAuth.requestResetPassword(contentType, headers, parameters);
    }

    public Observable<Response<BaseClass>> changePassword(String contentType,
                                                          HashMap<String, String> headers,
                                                          HashMap<String, String> parameters) {
        return ideaServiceAuth.changePassword(contentType, headers, parameters);
    }

    /**
     * Sends the device token as a plain string rather than inside a parameter map.
     */
    public Observable<Response<BaseClass>> updateToken(String contentType,
                                                          HashMap<String, String> headers,
                                                          String deviceToken) {
        return ideaServiceAuth.updateToken(contentType, headers, deviceToken);
    }

}
