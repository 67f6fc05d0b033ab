/*
 * Loads the favorite restaurants for one address and passes the result to the home view.
 * loadFavoriteRestaurants checks that the view is attached, then checks the address and user
 * header, shows progress and sends the request through DataManager. Both the success path and the
 * error path call OnApiCallEnded first. Success continues to handleRestaurantsResponse, which
 * hides progress and picks the view call from the response status string. Errors go to
 * onLoadingFailed.
 */
package com.telmezo.Onlivery_v3.ui.main.home.favorite;

import com.telmezo.Onlivery_v3.data.model.restaurant.RestaurantResponse;
import com.telmezo.Onlivery_v3.data.remote.DataManager;
import com.telmezo.Onlivery_v3.ui.main.home.HomeFragmentPresenter;
import com.telmezo.Onlivery_v3.ui.main.home.HomeFragmentView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class FavoritePresenter extends HomeFragmentPresenter {

    @Inject
    FavoritePresenter(DataManager dataManager){
        super(dataManager);
        Timber.tag(FavoritePresenter.class.getSimpleName());
    }

    void loadFavoriteRestaurants(String addressId) {
        checkViewAttached();

        // If either the address or the user header is null, the user is sent to login and no
        // request is made, so progress is never shown.
        if(addressId==null || getUserHeader()==null){
            getMvpView().goToLoginPage();
            return;
        }

        getMvpView().showProgress(true);

        HashMap<String, String> map = new HashMap<>();
        map.put("adr_id",addressId);

        // The request runs on the io scheduler and both callbacks run on the Android main thread,
        // so they can call the view directly.
        addSubscription(getDataManager()
                .getFavoriteRestaurants(getHeaders(),map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onRestaurantsLoaded, this::handleFavoritesError)
        );
    }


    private void onRestaurantsLoaded(RestaurantResponse response) throws Exception {
        OnApiCallEnded();

        handleRestaurantsResponse(response);
    }

    private void handleFavoritesError(Throwable throwable) throws Exception {
        OnApiCallEnded();

        onLoadingFailed(throwable);

        // Only an IOException shows the no-internet placeholder; every other error is handled by
        // onLoadingFailed alone.
        if(throwable instanceof IOException)
            getMvpView().showNoInternetPlaceHolder();
    }

    private void handleRestaurantsResponse(RestaurantResponse response) {
        getMvpView().showProgress(false);

        // A status other than these three strings only hides progress; "unauthorized" and "failed"
        // both show the server message.
        switch (response.getStatus()){
            case "success":
                // Success
                if(response.getData().getFavorites().isEmpty()){
                    getMvpView().showEmpty();

                    return;
                }
                saveRestaurantsToRealm(response.getData().getFavorites(),1);
                getMvpView().populateRestaurants(response.getData().getFavorites(),response.getData().getIsOfferActive());

                break;

            case "unauthorized":
                getMvpView().showError(response.getMessage());

                break;

            case "failed":
                getMvpView().showError(response.getMessage());

                break;
        }
    }

}
