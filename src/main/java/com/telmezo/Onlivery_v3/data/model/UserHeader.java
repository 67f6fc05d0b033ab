/*
 * Persists the Authorization header value and turns it into a header map. setAccessToken adds the
 * "Bearer " prefix, or stores "" for null. toMap writes only @Expose fields to JSON with Gson and
 * reads them back as a map, so the result is {"Authorization": value} with id left out.
 */
package com.telmezo.Onlivery_v3.data.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Type;
import java.util.HashMap;

public class UserHeader extends RealmObject {

    @PrimaryKey
    private int id;

    @Expose
    @SerializedName("Authorization")
    private String accessToken;

    public UserHeader() {
        accessToken = "";
    }

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * For example, "abc" becomes "Bearer abc". The getter returns the prefixed form, so passing
     * its result back in would double the prefix.
     */
    public void setAccessToken(String accessToken) {
        if (accessToken == null)
            this.accessToken = "";
        else
            this.accessToken = "Bearer " + accessToken;
    }

    public HashMap<String, String> toMap() {
        // The Expose filter keeps id out of the map because id has no @Expose.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        Type type = new TypeToken<HashMap<String, String>>() {
        }.getType();

        String raw = gson.toJson(this);
        HashMap<String, String> map = gson.fromJson(raw, type);

        return map;
    }
}
