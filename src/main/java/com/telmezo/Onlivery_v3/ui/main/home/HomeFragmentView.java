/*
 * Callbacks that HomeFragmentPresenter drives on the main thread to show restaurants, category
 * tags, the feature section, ads, the badge, suggestion results and the no-internet placeholder.
 */
package com.telmezo.Onlivery_v3.ui.main.home;

import com.telmezo.Onlivery_v3.data.model.feature.Data;
import com.telmezo.Onlivery_v3.data.model.restaurant.Restaurant;
import com.telmezo.Onlivery_v3.data.model.restaurant.ads.Ad;
import com.telmezo.Onlivery_v3.data.model.restaurant.categories.CategoryTagData;
import com.telmezo.Onlivery_v3.ui.base.BaseMvpView;

import io.realm.RealmList;

import java.util.ArrayList;

public interface HomeFragmentView extends BaseMvpView {

    /**
     * isOfferActive arrives as the string taken from the restaurant response, not as a boolean.
     */
    void populateRestaurants(RealmList<Restaurant> result,String isOfferActive);

    void onRestaurantSuggestionSuccess();

    void populateCategoriesTags(CategoryTagData data);

    void goToLoginPage();

    void showAds(ArrayList<Ad> ads);

    void showNoInternetPlaceHolder();

    void showBadge(boolean showBadge);

    void populateFeatureSection(Data data,String cityId,String zoneId,String featureId);

}
