// Stand-in for com.google.firebase:firebase-config (not served): no config is ever fetched; a key
// answers the value set on this machine as the system property remote.config.KEY, else "".
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public String getString(String key) {
        return System.getProperty("remote.config." + key, "");
    }
}
