/*
 * Models one featured entry, with two image URLs or paths, a title, a restaurant id, a type and a
 * related id, parsed by Gson from snake_case JSON keys and carried between screens as a Parcel.
 * The Parcel constructor and writeToParcel must handle the six strings in the same order, and the
 * CREATOR rebuilds instances from that stream.
 */
package com.telmezo.Onlivery_v3.data.model.feature;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Feature implements Parcelable {
    @Expose
    @SerializedName("feature_image")
    private String featureImage;
    @Expose
    @SerializedName("feature_cover_image")
    private String featureCoverImage;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("rst_id")
    private String restaurantId;
    /**
     * Has no SerializedName, so Gson maps it from the JSON key type, matching the field name.
     */
    @Expose
    private String type;
    @Expose
    @SerializedName("rel_id")
    private String relativeId;

    /**
     * Public no-argument constructor so instances can also be built empty and filled through the
     * setters.
     */
    public Feature() {
    }

    /**
     * Reads in the same order writeToParcel writes: featureImage, featureCoverImage, title,
     * restaurantId, type, relativeId. Swapping two lines on one side silently swaps their values.
     */
    private Feature(Parcel in) {
        featureImage = in.readString();
        featureCoverImage = in.readString();
        title = in.readString();
        restaurantId = in.readString();
        type = in.readString();
        relativeId = in.readString();
    }

    public static final Creator<Feature> CREATOR = new Creator<Feature>() {
        @Override
        public Feature createFromParcel(Parcel in) {
            return new Feature(in);
        }

        @Override
        public Feature[] newArray(int size) {
            return new Feature[size];
        }
    };

    public String getFeatureCoverImage() {
        return featureCoverImage;
    }

    public void setFeatureCoverImage(String featureCoverImage) {
        this.featureCoverImage = featureCoverImage;
    }

    public String getFeatureImage() {
        return featureImage;
    }

    public void setFeatureImage(String featureImage) {
        this.featureImage = featureImage;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRestaurantId() {
        return restaurantId;
    }

    public void setRestaurantId(String restaurantId) {
        this.restaurantId = restaurantId;
    }

    public String getType() {
        return type;
    }

    public String getRelativeId() {
        return relativeId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(featureImage);
        parcel.writeString(featureCoverImage);
        parcel.writeString(title);
        parcel.writeString(restaurantId);
        parcel.writeString(type);
        parcel.writeString(relativeId);
    }
}
