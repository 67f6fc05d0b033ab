/*
 * Wraps a profile reply whose "data" object is parsed straight into the same ProfileData type used
 * after login.
 */
package com.telmezo.Onlivery_v3.data.model.profile;

import com.telmezo.Onlivery_v3.data.model.login.ProfileData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanlera.data.model.BaseClass;

public class ProfileResponse extends BaseClass {

    @SerializedName("data")
    @Expose
    private ProfileData data;

    public ProfileData getData() {
        return data;
    }
}
