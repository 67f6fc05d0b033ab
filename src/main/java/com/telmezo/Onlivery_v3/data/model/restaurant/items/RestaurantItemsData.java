/*
 * Menu payload read from JSON by Gson: the categories, each carrying its products, plus offers and
 * tags. It has only getters, so each list is exactly what the JSON supplied, or null when its key
 * is absent.
 */
package com.telmezo.Onlivery_v3.data.model.restaurant.items;

import com.telmezo.Onlivery_v3.data.model.restaurant.categories.Tag;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class RestaurantItemsData {

    @Expose
    private ArrayList<RestaurantCategory> categories;
    @Expose
    private ArrayList<RestaurantOffer> offers;
    @Expose
    private ArrayList<Tag> tags;

    public ArrayList<Tag> getTags() {
        return tags;
    }

    public ArrayList<RestaurantOffer> getOffers() {
        return offers;
    }

    public ArrayList<RestaurantCategory> getCategories() {
        return categories;
    }
}
