/*
 * Wraps a single-restaurant reply; its "data" key holds one Restaurant, not the paged
 * RestaurantData.
 */
package com.telmezo.Onlivery_v3.data.model.restaurant;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanlera.data.model.BaseClass;

public class GetRestaurantResponse extends BaseClass {

    @SerializedName("data")
    @Expose
    private Restaurant restaurant;

    public Restaurant getRestaurant() {
        return restaurant;
    }
}
