/*
 * Realm-stored about-us text filled from the JSON key "aboutus_text". Its int primary key has no
 * setter, so it stays 0.
 */
package com.telmezo.Onlivery_v3.data.model.aboutUs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class AboutData extends RealmObject {

    @PrimaryKey
    private int id;

    @Expose
    @SerializedName("aboutus_text")
    private String aboutUsText;

    public String getAboutUsText() {
        return aboutUsText;
    }
}
