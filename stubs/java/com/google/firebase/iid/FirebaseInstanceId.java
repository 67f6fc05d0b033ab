// Stand-in for com.google.firebase:firebase-iid (no served version fits): the install's token,
// made once and kept in SharedPreferences.
package com.google.firebase.iid;

import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final String PREFERENCES = "com.google.firebase.iid";
    private static final String TOKEN = "token";
    private static FirebaseInstanceId instance;

    private final SharedPreferences preferences;

    private FirebaseInstanceId(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null)
            instance = new FirebaseInstanceId(FirebaseApp.getInstance().getApplicationContext()
                    .getSharedPreferences(PREFERENCES, 0));
        return instance;
    }

    public synchronized String getToken() {
        String token = preferences.getString(TOKEN, null);
        if (token == null) {
            // Unlike Firebase, whose token comes from its servers and can be null at first, this
            // one is made locally.
            token = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(TOKEN, token).apply();
        }
        return token;
    }
}
