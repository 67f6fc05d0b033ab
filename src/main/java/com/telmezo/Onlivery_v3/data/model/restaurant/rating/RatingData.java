/*
 * A Gson model holding the restaurant ratings count as a string, read from the key
 * "rst_ratings_count".
 */
package com.telmezo.Onlivery_v3.data.model.restaurant.rating;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RatingData {
    @SerializedName("rst_ratings_count")
    @Expose
    private String rating;

    public String getRating() {
        return rating;
    }

}
