/*
 * Wraps the login reply, exposing its "data" object as LoginData alongside whatever BaseClass
 * declares.
 */
package com.telmezo.Onlivery_v3.data.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanlera.data.model.BaseClass;

public class LoginResponse extends BaseClass {

    @SerializedName("data")
    @Expose
    private LoginData data;

    public LoginData getData() {
        return data;
    }

}
