/*
 * Callback for toggling a restaurant's heart, with its id, new checked state and list position.
 */
package com.telmezo.Onlivery_v3.ui.main.home;

public interface RecycleRestaurantListingClickListener {
    void onToggleHeartClick(String restaurantID,boolean isChecked, int position);
}
