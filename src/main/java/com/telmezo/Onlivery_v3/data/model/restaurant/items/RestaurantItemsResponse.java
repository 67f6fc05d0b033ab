/*
 * Response wrapper, extending BaseClass, whose single exposed "data" field holds the restaurant
 * menu payload.
 */
package com.telmezo.Onlivery_v3.data.model.restaurant.items;

import com.google.gson.annotations.Expose;
import com.lanlera.data.model.BaseClass;

public class RestaurantItemsResponse extends BaseClass {

    @Expose
    private RestaurantItemsData data;

    public RestaurantItemsData getData() {
        return data;
    }
}
