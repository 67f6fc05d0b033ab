/*
 * Holds one page of a restaurant listing: page counters, the restaurants and favourites as
 * RealmLists, an offer flag, ads and a badge flag. It is not a RealmObject itself, so the lists
 * can be copied into Realm but this wrapper is not stored there.
 */
package com.telmezo.Onlivery_v3.data.model.restaurant;

import com.telmezo.Onlivery_v3.data.model.restaurant.ads.Ads;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;

public class RestaurantData {

    /**
     * Boxed Integer, so it stays null when the key is missing; unboxing it directly would throw
     * NullPointerException.
     */
    @SerializedName("current_page")
    @Expose
    private Integer currentPage;

    @SerializedName("max_page")
    @Expose
    private Integer maxPage;

    /**
     * Gson replaces the explicit null whenever the key is present; an absent key leaves it null.
     */
    @Expose
    @SerializedName("restaurants")
    private RealmList<Restaurant> restaurants = null;

    @SerializedName("is_offer_active")
    @Expose
    private String isOfferActive;

    @Expose
    private Ads ads = null;

    @SerializedName("favorites")
    @Expose
    private RealmList<Restaurant> favorites;

    @SerializedName("show_badge")
    @Expose
    private String showBadge;

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getMaxPage() {
        return maxPage;
    }

    public void setMaxPage(Integer maxPage) {
        this.maxPage = maxPage;
    }

    public RealmList<Restaurant> getRestaurants() {
        return restaurants;
    }

    public void setRestaurants(RealmList<Restaurant> restaurants) {
        this.restaurants = restaurants;
    }

    public RealmList<Restaurant> getFavorites() {
        return favorites;
    }

    public void setFavorites(RealmList<Restaurant> favorites) {
        this.favorites = favorites;
    }

    public String getIsOfferActive() {
        return isOfferActive;
    }

    public void setIsOfferActive(String isOfferActive) {
        this.isOfferActive = isOfferActive;
    }

    public Ads getAds() {
        return ads;
    }

    public String getShowBadge() {
        return showBadge;
    }
}
