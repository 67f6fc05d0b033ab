/*
 * Runs the start-up request chain for SplashView. registerDevice posts the device details, or
 * builds a success response itself when there is no token, and a success status starts the app
 * version check. The version reply may carry an access token to save, and it tells the view
 * whether to force an update. "unauthorized" and "failed" statuses show the server message, and
 * network errors go to onLoadingFailed; each reply first calls OnApiCallEnded. Requests run on the
 * io scheduler, deliver on the main thread and are tracked with addSubscription.
 */
package com.telmezo.Onlivery_v3.ui.splash;

import android.text.TextUtils;

import com.telmezo.Onlivery_v3.data.model.BaseResponse;
import com.telmezo.Onlivery_v3.data.model.version.AppVersionResponse;
import com.telmezo.Onlivery_v3.data.remote.DataManager;
import com.telmezo.Onlivery_v3.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

import timber.log.Timber;

class SplashPresenter extends BasePresenter<SplashView> {

    @Inject
    SplashPresenter(DataManager dataManager) {
        super(dataManager);
        Timber.tag(SplashPresenter.class.getSimpleName());
    }

    private void fetchAppVersion(String type, String deviceUUID) {
        checkViewAttached();
        getMvpView().showProgress(true);
        HashMap<String, String> body = new HashMap<>();
        body.put("platform", type);
        HashMap<String, String> header = new HashMap<>();
        header.put("x-device-uuid", deviceUUID);
        // The header map starts with the device id and then takes everything from getHeaders.
        // putAll overwrites, so a key also present in getHeaders wins.
        HashMap<String, String> headers = getHeaders();
        header.put("x-device-uuid", deviceUUID);
        header.putAll(headers);
        addSubscription(getDataManager().checkAppVersion(body, header)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onAppVersionLoaded, this::handleAppVersionError));
    }

    private void onAppVersionLoaded(AppVersionResponse response) throws Exception {
        OnApiCallEnded();
        handleAppVersionResponse(response);
    }


    private void handleAppVersionError(Throwable throwable) throws Exception {
        OnApiCallEnded();
        onLoadingFailed(throwable);
    }

    /**
     * @param type The platform of this device: android.
     * @param token The Firebase registration token; when null, device registration is skipped.
     */
    void registerDevice(String type, String token, String currentVersion, String lang, String version, String deviceUUID) {
        // With no token nothing is sent. The built success response leads straight to
        // fetchAppVersion with the same type and device id.
        if (token == null){
            OnApiCallEnded();
            BaseResponse response = new BaseResponse();
            response.setStatus("success");
            handleDeviceResponse(response ,type, deviceUUID);
        }else{
            checkViewAttached();
            getMvpView().showProgress(true);
            HashMap<String, String> body = new HashMap<>();
            body.put("type", type);
            body.put("deviceToken", token);
            body.put("current_version", currentVersion);
            body.put("lang", lang);
            body.put("version", version);
            HashMap<String, String> header = new HashMap<>();
            header.put("x-device-uuid", deviceUUID);
            header.put("version", version);
            header.put("type", type);
            addSubscription(getDataManager().addDevice(header, body)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(baseResponse -> onDeviceRegistered(type, deviceUUID, baseResponse), this::handleRegisterDeviceError));
        }

    }

    private void onDeviceRegistered(String type,String deviceUUID,BaseResponse baseResponse) throws Exception {
        OnApiCallEnded();
        handleDeviceResponse(baseResponse, type, deviceUUID);
    }

    private void handleRegisterDeviceError(Throwable throwable) throws Exception {
        OnApiCallEnded();
        onLoadingFailed(throwable);
    }

    private void handleDeviceResponse(BaseResponse baseResponse, String type, String deviceUUID) {
        // Statuses other than the three named here are ignored, and no further call reaches the
        // view.
        if (baseResponse.getStatus().equals("success")) {
            fetchAppVersion(type, deviceUUID);
        } else if (baseResponse.getStatus().equals("unauthorized")) {
            getMvpView().showError(baseResponse.getMessage());
        } else if (baseResponse.getStatus().equals("failed")) {
            getMvpView().showError(baseResponse.getMessage());
        }
    }

    private void handleAppVersionResponse(AppVersionResponse response) {
        if (response.getStatus().equals("success")) {
            // The access token is saved only when data is present and its token is non-empty.
            if (response.getData() != null && !TextUtils.isEmpty(response.getData().getToken())){
                saveAccessToken(response.getData().getToken());
            }
            getMvpView().checkAppVersion(response.getData().getForceUpdate());
        } else if (response.getStatus().equals("unauthorized")) {
            getMvpView().showError(response.getMessage());
        } else if (response.getStatus().equals("failed")) {
            getMvpView().showError(response.getMessage());
        }
    }

}
