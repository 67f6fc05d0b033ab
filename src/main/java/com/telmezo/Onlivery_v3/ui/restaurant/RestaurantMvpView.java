/*
 * Declares the callbacks that RestaurantPresenter drives: the menu's categories and offers, the
 * restaurant's details, and the outcome of a rating request.
 */
package com.telmezo.Onlivery_v3.ui.restaurant;

import com.telmezo.Onlivery_v3.data.model.restaurant.Restaurant;
import com.telmezo.Onlivery_v3.data.model.restaurant.items.RestaurantCategory;
import com.telmezo.Onlivery_v3.data.model.restaurant.items.RestaurantOffer;
import com.telmezo.Onlivery_v3.ui.base.BaseMvpView;

import java.util.List;

interface RestaurantMvpView extends BaseMvpView {
    void setRestaurantItems(List<RestaurantCategory> items);

    void setRestaurantOffers(List<RestaurantOffer> restaurantOffers);

    void displayRestaurantDetails(Restaurant restaurant);

    /**
     * userRating is the value the user submitted and rating is the value the server returned, both
     * passed on by handleRatingResponse.
     */
    void showRatingSuccess(String userRating, String rating);

    void showRatingError(String message);
}
