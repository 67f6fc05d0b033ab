/*
 * Wraps a restaurant listing reply; unlike the other responses it has setData, so code can swap in
 * a different RestaurantData after parsing.
 */
package com.telmezo.Onlivery_v3.data.model.restaurant;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanlera.data.model.BaseClass;

public class RestaurantResponse extends BaseClass {

    @SerializedName("data")
    @Expose
    private RestaurantData data;

    public RestaurantData getData() {
        return data;
    }

    public void setData(RestaurantData data) {
        this.data = data;
    }

}
