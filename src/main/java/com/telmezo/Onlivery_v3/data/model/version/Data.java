/*
 * Gson model for the app version check: the reported Android version string, a force-update flag
 * and a token. getForceUpdate and isForceUpdate both read the same field. If the JSON lacks
 * "force_update", the flag keeps Java's default of false.
 */
package com.telmezo.Onlivery_v3.data.model.version;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("android_version")
    @Expose
    private String currentVersion;
    @SerializedName("force_update")
    @Expose
    private boolean forceUpdate;
    @SerializedName("token")
    @Expose
    private String token;

    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    /**
     * Duplicates isForceUpdate; both return forceUpdate, so either name can be used by callers or
     * by bean-style tools.
     */
    public boolean getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
