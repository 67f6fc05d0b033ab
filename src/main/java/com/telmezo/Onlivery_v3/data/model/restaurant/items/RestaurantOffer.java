/*
 * A restaurant offer with a thumbnail image, a full-size image and a title. It is filled from JSON
 * by Gson and can be passed between Android components as a Parcelable. writeToParcel stores the
 * three strings, and the Parcel constructor reads them back in the same order. Any new field must
 * be added at the same point in both methods, or values will land in the wrong fields.
 */
package com.telmezo.Onlivery_v3.data.model.restaurant.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RestaurantOffer implements Parcelable{

    /**
     * Android uses this to rebuild offers, and arrays of offers, from a Parcel.
     */
    public static final Creator<RestaurantOffer> CREATOR = new Creator<RestaurantOffer>() {
        @Override
        public RestaurantOffer createFromParcel(Parcel in) {
            return new RestaurantOffer(in);
        }

        @Override
        public RestaurantOffer[] newArray(int size) {
            return new RestaurantOffer[size];
        }
    };
    @SerializedName("offer_img")
    @Expose
    private String offerImg;
    @SerializedName("full_offer_img")
    @Expose
    private String fullOfferImg;
    @Expose
    private String title;

    /**
     * The read order must match writeToParcel exactly: offerImg, then fullOfferImg, then title.
     */
    protected RestaurantOffer(Parcel in) {
        offerImg = in.readString();
        fullOfferImg = in.readString();
        title = in.readString();
    }

    public String getOfferImg() {
        return offerImg;
    }

    public String getFullOfferImg() {
        return fullOfferImg;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags apply.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here defines the layout that the Parcel constructor expects.
        dest.writeString(offerImg);
        dest.writeString(fullOfferImg);
        dest.writeString(title);
    }
}
