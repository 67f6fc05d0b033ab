/*
 * When Firebase reports a new instance-ID token, onTokenRefresh reads the current token and passes
 * it to the Facebook app-events logger as the push registration ID.
 */
package com.telmezo.Onlivery_v3.service;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class FirebaseIDService extends FirebaseInstanceIdService {


    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        registerPushToken(refreshedToken);
    }

    private void registerPushToken(String token) {
        try {
            // Any exception thrown while registering is caught and not rethrown, so onTokenRefresh
            // returns normally.
            AppEventsLogger.setPushNotificationsRegistrationId(token);
        } catch (Exception e) {

        }
    }
}
