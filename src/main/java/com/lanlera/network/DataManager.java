/*
 * Singleton facade over IdeaService: each method forwards its arguments unchanged to one service
 * call and returns that call's Observable of a retrofit Response. It adds no threading, retries or
 * error mapping. Callers read the status code from the Response, so they must check it as well as
 * the stream's error path.
 */
package com.lanlera.network;

import com.lanlera.data.model.AppVersion;
import com.lanlera.data.model.BaseClass;
import com.lanlera.data.model.DynamicLink.DeepLink;
import com.lanlera.data.model.Login;
import com.lanlera.data.model.Notification.Notification;
import com.lanlera.data.model.Notification.NotificationCount;
import com.lanlera.network.remote.IdeaService;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MultipartBody;

import retrofit2.Response;

@Singleton
public class DataManager {

    /**
     * The only state; it is set once by the injected constructor and shared by every caller of
     * this singleton.
     */
    private final IdeaService ideaService;

    @Inject
    public DataManager(IdeaService ideaService) {
        this.ideaService = ideaService;

    }

    /**
     * Forwards to generateDynamicLink, with the token first and the parameters as a single string.
     */
    public Observable<Response<DeepLink>> generateShortDynamicLink(String authToken, String parameters) {
        return ideaService.generateDynamicLink(authToken, parameters);
    }

    public Observable<Response<Notification>> getNotification(String authToken,
                                                              HashMap<String, String> headers, HashMap<String, String> parameters) {
        return ideaService.getNotification(authToken, headers, parameters);
    }

    /**
     * Unlike its neighbours it takes no headers map, so only the content type and parameters reach
     * the service.
     */
    public Observable<Response<BaseClass>> markNotificationsRead(String contentType,
                                                                 HashMap<String, String> parameters) {
        return ideaService.markNotificationsRead(contentType, parameters);
    }

    public Observable<Response<Login>> getUserDetails(String contentType,
                                                      HashMap<String, String> headers, HashMap<String, String> parameters) {
        return ideaService.getUserDetails(contentType, headers, parameters);
    }

    /**
     * Forwards to updateUserProfilePicture with the image as a single multipart part.
     */
    public Observable<Response<BaseClass>> updateUserImage(String contentType,
                                                           HashMap<String, String> headers, MultipartBody.Part image) {
        return ideaService.updateUserProfilePicture(contentType, headers, image);
    }

    public Observable<Response<BaseClass>> checkUsername(String contentType,
                                                         HashMap<String, String> headers, HashMap<String, String> parameters) {
        return ideaService.checkUserName(contentType, headers, parameters);
    }

    /**
     * Takes no arguments, so no content type or headers are passed from here.
     */
    public Observable<Response<AppVersion>> checkAppVersion() {
        return ideaService.checkAppVersion();
    }

    public Observable<Response<NotificationCount>> getUnreadNotificationCount(String contentType, HashMap<String, String> headers) {
        return ideaService.getUnreadNotificationCount(contentType, headers);
    }

}
