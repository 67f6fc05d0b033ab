/*
 * Presents the home screen: it fetches a feature section, restaurant category tags and paged
 * restaurant lists, and sends restaurant suggestions, all through the injected DataManager. Each
 * load method builds request parameters, runs the call on the io scheduler and delivers the result
 * on the Android main thread. It then passes the result to a private handler that switches on the
 * response status string to drive HomeFragmentView. Every call is registered with addSubscription,
 * and OnApiCallEnded runs first in both the success and error paths. A successful restaurant page
 * can also start a delayed timer that later shows ads.
 */
package com.telmezo.Onlivery_v3.ui.main.home;

import android.text.TextUtils;

import com.telmezo.Onlivery_v3.data.model.feature.FeatureResponse;
import com.telmezo.Onlivery_v3.data.model.restaurant.RestaurantResponse;
import com.telmezo.Onlivery_v3.data.model.restaurant.ads.Ads;
import com.telmezo.Onlivery_v3.data.model.restaurant.categories.CategoriesTagsResponse;
import com.telmezo.Onlivery_v3.data.remote.DataManager;
import com.telmezo.Onlivery_v3.ui.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class HomeFragmentPresenter extends BasePresenter<HomeFragmentView> {

    @Inject
    protected HomeFragmentPresenter(DataManager dataManager) {
        super(dataManager);
    }


    /**
     * Requests the feature section for a city and zone; featureId is not sent in the request but
     * is carried through to handleFeatureResponse so the view receives it with the data.
     */
    void loadFeature(String cityId, String zoneId, String featureId) {
        checkViewAttached();
        getMvpView().showProgress(true);

        HashMap<String, String> params = new HashMap<>();
        params.put("city_id", cityId);
        params.put("zone_id", zoneId);

        // subscribeOn puts the network call on the io scheduler while observeOn delivers both
        // callbacks on the main thread, which the view calls below rely on.
        addSubscription(getDataManager().getFeature(getHeaders(), params).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(response -> {
                    OnApiCallEnded();
                    handleFeatureResponse(response,cityId,zoneId,featureId);
                }, throwable -> {
                    OnApiCallEnded();
                    onLoadingFailed(throwable);
                }));
    }

    void loadCategoriesTags() {
        checkViewAttached();
        getMvpView().showProgress(true);
        addSubscription(getDataManager()
                .getRestaurantCategoriesTags(getHeaders())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(response -> {
                    OnApiCallEnded();
                    handleCategoriesTagsResponse(response);
                }, throwable -> {
                    OnApiCallEnded();
                    onLoadingFailed(throwable);
                }));
    }

    /**
     * Loads one page of restaurants; page is a string, and a null page throws before any request
     * because equals is called on it.
     */
    void loadRestaurants(String cityId, String zoneId, String catIds, String sortById,
                         String filterById, String searchKey, String page) {
        checkViewAttached();
        // Progress is shown for page "2" and later, not for the first page "1".
        if (!page.equals("1")){
            getMvpView().showProgress(true);
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("city_id", cityId);
        params.put("zone_id", zoneId);
        params.put("cat_ids", catIds);
        params.put("sortby_id", sortById);
        // A null or empty filter is sent as "0", so filterby_id always has a value; the other
        // parameters are passed as given.
        params.put("filterby_id", TextUtils.isEmpty(filterById)? "0":filterById);
        params.put("search_key", searchKey);
        params.put("page", page);


        addSubscription(getDataManager().getRestaurantsByZone(getHeaders(), params).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(response -> {
                    OnApiCallEnded();
                    handleRestaurantsResponse(response);
                }, throwable -> {
                    OnApiCallEnded();
                    onLoadingFailed(throwable);
                    // Only IOException failures, such as a lost connection, add the no-internet
                    // placeholder on top of the general failure handling.
                    if (throwable instanceof IOException) {
                        getMvpView().showNoInternetPlaceHolder();
                    }
                }));
    }

    /**
     * Sends free text suggesting a restaurant for a zone; unlike the loads it shows no progress
     * and handles the reply inline.
     */
    void suggestRestaurant(String text, String zoneId) {
        checkViewAttached();
        HashMap<String, String> params = new HashMap<>();
        params.put("text", text);
        params.put("zone_id", zoneId);

        addSubscription(getDataManager().restaurantSuggestions(getHeaders(), params)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(response -> {
                    OnApiCallEnded();
                    // Only the exact status "success" counts; any other status shows the server
                    // message.
                    if (response.getStatus().equals("success")){
                        getMvpView().onRestaurantSuggestionSuccess();
                    }else {
                        getMvpView().showError(response.getMessage());
                    }
                }, throwable -> {
                    OnApiCallEnded();
                    onLoadingFailed(throwable);
                    if (throwable instanceof IOException) {
                        getMvpView().showNoInternetPlaceHolder();
                    }
                }));
    }

    /**
     * Progress is hidden first whatever the status; a status outside the three cases changes
     * nothing else in the view.
     */
    private void handleRestaurantsResponse(RestaurantResponse response){
        getMvpView().showProgress(false);
        switch (response.getStatus()) {
            case "success":
                // Ads are scheduled and the badge set before the list checks, so both happen even
                // when the page is empty.
                scheduleAds(response.getData().getAds());
                // The badge is shown only when the flag is the string "1".
                getMvpView().showBadge(response.getData().getShowBadge().equals("1"));
                // An empty first page shows the empty state; an empty later page reaches the else
                // branch and may be passed on as an empty list.
                if (response.getData().getRestaurants().isEmpty() && response.getData().getCurrentPage() == 1) {
                    getMvpView().showEmpty();
                } else {
                    // Pages past the maximum are dropped: with maxPage 3, page 3 is saved and
                    // shown but page 4 is ignored.
                    if (response.getData().getCurrentPage() <= response.getData().getMaxPage()) {
                        saveRestaurantsToRealm(response.getData().getRestaurants(), response.getData().getCurrentPage());
                        getMvpView().populateRestaurants(response.getData().getRestaurants(), response.getData().getIsOfferActive());
                    }
                }
                break;
            case "failed":
                getMvpView().showError(response.getMessage());
                break;
            case "unauthorized":
                getMvpView().showError(response.getMessage());
                break;
        }
    }

    /**
     * Only active ads start a timer. getTimeout is taken as seconds, so a timeout of 5 shows the
     * ads about 5 seconds after the response, on the main thread.
     */
    private void scheduleAds(Ads ads) {
        if (ads.isActive()) {
            addSubscription(Observable.timer(ads.getTimeout(), TimeUnit.SECONDS, Schedulers.io())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> showAdsDelayed(ads, aLong)));
        }
    }
    /**
     * Timer consumer: the emitted tick value is not used, and the ad list goes straight to the
     * view.
     */
    private void showAdsDelayed(Ads ads, Long aLong) throws Exception {
        getMvpView().showAds(ads.getAds());
    }

    private void handleCategoriesTagsResponse(CategoriesTagsResponse response){
        getMvpView().showProgress(false);
        switch (response.getStatus()) {
            case "success":
                getMvpView().populateCategoriesTags(response.getData());
                break;
            case "failed":
                getMvpView().showError(response.getMessage());
                break;
            case "unauthorized":
                getMvpView().showError(response.getMessage());
                break;
        }
    }

    /**
     * The city, zone and feature ids from loadFeature are handed back to the view unchanged with
     * the feature data.
     */
    private void handleFeatureResponse(FeatureResponse response,String cityId, String zoneId, String featureId){
        getMvpView().showProgress(false);
        switch (response.getStatus()) {
            case "success":
                getMvpView().populateFeatureSection(response.getData(),cityId,zoneId,featureId);
                break;
            case "failed":
                getMvpView().showError(response.getMessage());
                break;
            case "unauthorized":
                getMvpView().showError(response.getMessage());
                break;
        }
    }
}
