/*
 * Holds a user profile as both a Gson target and a Realm object, so the same instance can be
 * parsed from a login or profile reply and stored locally. Only passCount and showBadge have
 * setters.
 */
package com.telmezo.Onlivery_v3.data.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ProfileData extends RealmObject {

    @PrimaryKey
    private int id;

    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    @Expose
    private String mobile;

    @Expose
    private String email;

    @SerializedName("dob")
    @Expose
    private String dateOfBirth;

    @SerializedName("fb_id")
    @Expose
    private String facebookId;

    private int passCount;

    @Expose
    private String points;

    @SerializedName("show_points")
    @Expose
    private String showPoints;

    @SerializedName("show_badge")
    @Expose
    private String showBadge;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public int getPassCount() {
        return passCount;
    }

    public void setPassCount(int passCount) {
        this.passCount = passCount;
    }

    public String getPoints() {
        return points;
    }

    public String getShowPoints() {
        return showPoints;
    }

    public String getShowBadge() {
        return showBadge;
    }

    /**
     * Stores and returns "1" for true and "0" otherwise.
     */
    public String setShowBadge(boolean show) {
        if (show) {
            return showBadge = "1";
        } else {
            return showBadge = "0";
        }
    }
}
