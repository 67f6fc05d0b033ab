/*
 * Shows a restaurant's details from the local Realm store and falls back to
 * getRestaurantDetailsApi when no valid record is stored. It also loads the menu categories and
 * offers from the backend, and submits the user's rating. restaurantResults is a live query whose
 * change listener pushes detached copies of the record to the view whenever it changes in Realm,
 * so the listener is removed before the query is replaced and in detachView. The inherited loading
 * flag guards the menu request and ratingInProgress guards the rating request, so a repeated call
 * made while its request is pending is ignored.
 */
package com.telmezo.Onlivery_v3.ui.restaurant;

import android.text.TextUtils;

import com.telmezo.Onlivery_v3.data.model.restaurant.GetRestaurantResponse;
import com.telmezo.Onlivery_v3.data.model.restaurant.Restaurant;
import com.telmezo.Onlivery_v3.data.model.restaurant.items.RestaurantItemsResponse;
import com.telmezo.Onlivery_v3.data.model.restaurant.rating.RatingResponse;
import com.telmezo.Onlivery_v3.data.remote.DataManager;
import com.telmezo.Onlivery_v3.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

class RestaurantPresenter extends BasePresenter<RestaurantMvpView> {
    /**
     * Live query for the current restaurant id; kept so its listener can be removed later and so
     * getStoredRestaurant can read it.
     */
    private RealmResults<Restaurant> restaurantResults;
    /**
     * Set when a rating request is sent and cleared in either of its callbacks.
     */
    private boolean ratingInProgress;

    @Inject
    RestaurantPresenter(DataManager dataManager) {
        super(dataManager);
    }

    //----------
    // Restaurant details from local storage or backend, and the restaurant's items (categories)

    void loadRestaurantDetails(String restaurantId, String cityId, String zoneId) {
        // Drops the previous query's listener first, otherwise reloading with another id would
        // leave the old query also pushing details to the view.
        removeRestaurantListener();

        restaurantResults = getRealm()
                .where(Restaurant.class)
                .equalTo("rstId", restaurantId)
                .findAll();

        if (restaurantResults != null) {
            // Registered before the emptiness check so that any later write of this record to
            // Realm still reaches the view through onRestaurantResultsChanged.
            restaurantResults.addChangeListener(this::onRestaurantResultsChanged);

            if (restaurantResults.size() > 0 && restaurantResults.get(0) != null && restaurantResults.get(0).isValid()) {
                if (getMvpView() != null) {
                    // copyFromRealm hands the view a detached copy that does not change underneath
                    // it.
                    getMvpView().displayRestaurantDetails(getRealm().copyFromRealm(restaurantResults.get(0)));
                }
            } else {
                // Not stored locally, so fetch it from the server
                getRestaurantDetailsApi(restaurantId, cityId, zoneId);
            }
        }
    }

    /**
     * Runs on every change to the query; unlike loadRestaurantDetails it does not check the view
     * for null and relies on detachView removing the listener first.
     */
    private void onRestaurantResultsChanged(RealmResults<Restaurant> realmResults) {
        if (realmResults.size() > 0 && realmResults.get(0) != null && realmResults.get(0).isValid()) {
            getMvpView().displayRestaurantDetails(getRealm().copyFromRealm(realmResults.get(0)));
        }
    }

    @Override
    public void detachView() {
        // Removing the listener before the base detach keeps Realm changes from calling into a
        // view that is going away.
        removeRestaurantListener();
        super.detachView();
    }

    private void removeRestaurantListener() {
        if (restaurantResults != null)
            restaurantResults.removeAllChangeListeners();
    }

    /**
     * Precondition: loadRestaurantDetails must have run, because restaurantResults is only
     * assigned there; returns null when no record is stored.
     */
    Restaurant getStoredRestaurant() {
        return restaurantResults.size() > 0 ? getRealm().copyFromRealm(restaurantResults.get(0)) : null;
    }

    void loadRestaurantMenu(String restaurantId, String zoneId) {
        // Ignores the call while a menu request is in flight or when no view is attached.
        if (loading || getMvpView() == null) return;
        loading = true;
        getMvpView().showProgress(true);

        HashMap<String, String> filters = new HashMap<>();
        // zone_id is sent as a query parameter alongside getHeaders().
        filters.put("zone_id", zoneId);

        // The network work runs on the io scheduler and the result is delivered on the main
        // thread; the subscription is handed to addSubscription.
        addSubscription(getDataManager()
                .getRestaurantCategories(getHeaders(), filters, restaurantId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onCategoriesResponse, this::handleMenuError));
    }

    private void onCategoriesResponse(RestaurantItemsResponse response) throws Exception {
        if (getMvpView() == null) return;
        // OnApiCallEnded runs before the response is handled, on both the success path and the
        // error path.
        OnApiCallEnded();
        handleItemsResponse(response);
    }

    private void handleMenuError(Throwable throwable) throws Exception {
        if (getMvpView() == null) return;
        OnApiCallEnded();
        onLoadingFailed(throwable);
    }

    private void handleItemsResponse(RestaurantItemsResponse response) {
        // Only these three statuses reach the view and any other status produces no call; a
        // success with null data also shows nothing.
        switch (response.getStatus()) {
            case "success":
                if (response.getData() != null) {
                    getMvpView().setRestaurantItems(response.getData().getCategories());
                    getMvpView().setRestaurantOffers(response.getData().getOffers());
                }
                break;
            case "unauthorized":
                getMvpView().showError(response.getMessage());
                break;
            case "failed":
                getMvpView().showError(response.getMessage());
                break;
        }
    }

    //--------------------
    // Rate Restaurant

    void rateRestaurant(String restaurantId, String branchId, String category, String userRating) {
        if (ratingInProgress) return;
        ratingInProgress = true;
        // category is not sent to the server; it is used only for the analytics event after a
        // successful rating.
        HashMap<String, String> params = new HashMap<>();
        params.put("br_id", branchId);
        params.put("rst_id", restaurantId);
        params.put("rate_value", userRating);

        //noinspection ConstantConditions
        addSubscription(getDataManager()
                .setRestaurantRating(getHeaders(), params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        response -> onRatingResponse(userRating, category, restaurantId, response),
                        throwable -> handleRatingError(throwable)));
    }

    private void onRatingResponse(String userRating, String category, String restaurantId, RatingResponse response) throws Exception {
        if (getMvpView() == null) return;
        ratingInProgress = false;
        handleRatingResponse(response, userRating, category, restaurantId);
    }

    private void handleRatingError(Throwable throwable) throws Exception {
        if (getMvpView() == null) return;
        ratingInProgress = false;
        //noinspection ConstantConditions
        getMvpView().showProgress(false);
        // A throwable without a message only hides progress and shows no error.
        if (throwable.getMessage() != null) {
            Timber.e(throwable.getMessage());
            getMvpView().showRatingError(throwable.getMessage());
        }
    }

    private void handleRatingResponse(RatingResponse ratingResponse, String userRating, String category, String restaurantId) {
        switch (ratingResponse.getStatus()) {
            // Example: the user submits "4" and the server returns "4.2"; the view gets
            // showRatingSuccess("4", "4.2"), the stored Restaurant gets "4.2" through
            // setRstRatingsCount, and updateRateRestaurant marks it with "1".
            case "success":
                //noinspection ConstantConditions
                getMvpView().showRatingSuccess(userRating, ratingResponse.getData().getRating());
                // The new average is stored too, so the redisplay that the rated flag below triggers
                // keeps showing it.
                Restaurant rated = getRealm().where(Restaurant.class).equalTo("rstId", restaurantId).findFirst();
                // The write happens only when the restaurant is stored locally, and it runs in
                // executeTransaction because managed Realm objects can only be changed inside a
                // transaction.
                if (rated != null)
                    getRealm().executeTransaction(realm -> rated.setRstRatingsCount(ratingResponse.getData().getRating()));
                updateRateRestaurant(restaurantId, "1");
                // The event is logged only when a non-empty category was passed in.
                if (!TextUtils.isEmpty(category)) {
                    getMvpView().logEvent("Rate", new HashMap<String, String>() {{
                        put("rate_section", category);
                    }});
                }
                break;
            case "unauthorized":
                getMvpView().showRatingError(ratingResponse.getMessage());
                break;
            case "failed":
                getMvpView().showRatingError(ratingResponse.getMessage());
                break;
        }
    }

    @Override
    protected void onRestaurantDetailsHandleResult(GetRestaurantResponse response) {
        // The base handling runs first, and a successful response is then logged as a view event.
        super.onRestaurantDetailsHandleResult(response);

        if (response.getStatus().equals("success")) {
            final String restaurantName;
            if (response.getRestaurant() != null) {
                restaurantName = response.getRestaurant().getRstName();
            } else {
                restaurantName = "";
            }
            // A missing restaurant or an empty name skips the event.
            if (!TextUtils.isEmpty(restaurantName)) {
                getMvpView().logEvent("Restaurant_Viewed", new HashMap<String, String>() {{
                    put("restaurant_name", restaurantName);
                }});
            }
        }
    }
}
