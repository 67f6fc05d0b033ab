/*
 * Carries the login result: the "token" string and the "user_info" object, which Gson maps into a
 * ProfileData.
 */
package com.telmezo.Onlivery_v3.data.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginData {

    @SerializedName("token")
    @Expose
    private String token;

    @SerializedName("user_info")
    @Expose
    private ProfileData profileData;

    public String getToken() {
        return token;
    }

    public ProfileData getProfileData() {
        return profileData;
    }

}
