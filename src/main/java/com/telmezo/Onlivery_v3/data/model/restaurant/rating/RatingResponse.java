/*
 * A response type that extends BaseClass with a RatingData payload parsed from the key "data".
 */
package com.telmezo.Onlivery_v3.data.model.restaurant.rating;

import com.google.gson.annotations.Expose;
import com.lanlera.data.model.BaseClass;

public class RatingResponse extends BaseClass {
    @Expose
    private RatingData data;

    public RatingData getData() {
        return data;
    }

}
