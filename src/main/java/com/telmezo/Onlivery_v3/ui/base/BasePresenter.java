/*
 * Shared presenter base: builds request headers from the stored user header, runs DataManager
 * calls on the io scheduler with results on the main thread, and routes responses and failures to
 * the attached view. Local state lives in Realm (user header, profile, restaurants, cart orders
 * and vouchers) and is written through transactions on the presenter's Realm. The flags loading
 * and restaurantDetailsInProgress block a second payment or details request until a callback of
 * the first clears them. Subclasses hook in by overriding onAddPaymentTransactionHandleResult and
 * onRestaurantDetailsHandleResult. saveOrder keeps every cart order from one restaurant.
 */
package com.telmezo.Onlivery_v3.ui.base;

import android.text.TextUtils;

import com.telmezo.Onlivery_v3.data.model.BaseResponse;
import com.telmezo.Onlivery_v3.data.model.RealmString;
import com.telmezo.Onlivery_v3.data.model.UserHeader;
import com.telmezo.Onlivery_v3.data.model.cart.Order;
import com.telmezo.Onlivery_v3.data.model.eWallet.EwalletVoucher.Voucher;
import com.telmezo.Onlivery_v3.data.model.login.ProfileData;
import com.telmezo.Onlivery_v3.data.model.restaurant.GetRestaurantResponse;
import com.telmezo.Onlivery_v3.data.model.restaurant.Restaurant;
import com.telmezo.Onlivery_v3.data.remote.DataManager;
import com.telmezo.Onlivery_v3.ui.cart.ShouldShowAddressDialog;
import com.lanlera.util.Utils;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import timber.log.Timber;

public abstract class BasePresenter<V extends BaseMvpView> extends com.lanlera.ui.base.BasePresenter<V> {

    /**
     * Stays null with the no-argument constructor, so the API methods here need the other
     * constructor.
     */
    private DataManager dataManager;
    /**
     * True while a payment transaction request is in flight; protected so subclasses can reuse the
     * guard, and cleared by OnApiCallEnded.
     */
    protected boolean loading;
    /**
     * Guards getRestaurantDetailsApi the same way and is cleared by both of its callbacks.
     */
    private boolean restaurantDetailsInProgress;

    protected BasePresenter(DataManager dataManager) {
        // Timber.tag applies only to the next log call, so at most one message gets the concrete
        // class name as its tag.
        Timber.tag(this.getClass().getSimpleName());
        this.dataManager = dataManager;
    }

    protected BasePresenter() {
    }

    protected DataManager getDataManager() {
        return dataManager;
    }

    /**
     * With no stored header the map holds only x-device-uuid. With an open Realm the managed row
     * is copied out before toMap; with a closed one getUserHeader has already returned a detached
     * copy.
     */
    @Override
    protected HashMap<String, String> getHeaders() {
        UserHeader userHeader = getUserHeader();
        HashMap<String, String> headersMap = new HashMap<>();
        if (userHeader != null) {
            headersMap = getRealm().isClosed() ? userHeader.toMap() : getRealm().copyFromRealm(userHeader).toMap();
        }
        // Put last, so it replaces any x-device-uuid entry that came from toMap.
        headersMap.put("x-device-uuid", Utils.newInstance().getDeviceUDID());
        return headersMap;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Pending requests are disposed after the base detach so their callbacks no longer reach
        // the view.
        getDisposable().clear();
        getDisposable().dispose();
    }

    /**
     * Clears the payment guard so another request can start, and hides progress.
     */
    protected void OnApiCallEnded() {
        loading = false;
        getMvpView().showProgress(false);
    }

    /**
     * Example: status "error" with a null error shows the message; status "failed" with errors
     * ["Bad phone", "Bad email"] shows "Bad phone\nBad email"; "failed" with an empty list, or any
     * other status, shows nothing.
     */
    protected void onHandleResult(BaseResponse response) {
        Timber.d(response.getMessage());

        // getStatus is dereferenced here, so it must not be null.
        if (!((response.getStatus().equals("failed") || response.getStatus().equals("error")) && response.getError() == null)) {
            if ((response.getStatus().equals("failed") || response.getStatus().equals("error")) && response.getError() != null && response.getError().getErrors() != null && response.getError().getErrors().size() > 0) {
                String errorMsg = "";

                for (String error : response.getError().getErrors()) {
                    if (errorMsg.isEmpty()) {
                        errorMsg += error;
                    } else {
                        errorMsg += "\n" + error;
                    }
                }
                getMvpView().showError(errorMsg);
            }
        } else {
            getMvpView().showError(response.getMessage());
        }
    }

    /**
     * Empty by default; subclasses override it to act on the payment response, which arrives after
     * OnApiCallEnded has run.
     */
    protected void onAddPaymentTransactionHandleResult(BaseResponse response) {
    }

    /**
     * HTTP 500 and IOException map to message keys the view resolves; anything else shows the raw
     * throwable message, which may be null. Exceptions thrown while calling the view are logged
     * and dropped.
     */
    protected void onLoadingFailed(Throwable throwable) {

        if (throwable.getMessage() != null)
            Timber.e(throwable.getMessage());

        try {
            if (throwable instanceof HttpException && ((HttpException) throwable).code() == 500) {
                getMvpView().showDefaultErrorMessages("server_issues");
            } else if (throwable instanceof IOException) {
                getMvpView().showDefaultErrorMessages("no_internet");
            } else {
                getMvpView().showError(throwable.getMessage());
            }
        } catch (Exception ex) {
            if (ex.getMessage() != null)
                Timber.e(ex.getMessage());
        }
    }

    protected void saveAccessToken(String deviceToken) {
        // Runs asynchronously on a background Realm, so the token may not be readable yet when
        // this returns.
        getRealm().executeTransactionAsync(realm -> storeAccessToken(deviceToken, realm));
    }

    /**
     * Writes a fresh UserHeader carrying only the token; copyToRealmOrUpdate replaces a stored row
     * with the same primary key, so its other fields take the new object's defaults.
     */
    private static void storeAccessToken(String deviceToken, Realm realm) {

        UserHeader userHeader = new UserHeader();
        userHeader.setAccessToken(deviceToken);

        realm.copyToRealmOrUpdate(userHeader);
    }

    protected void savePasswordCount(int passwordCount) {
        // Also asynchronous; updatePassCount does nothing when no ProfileData row exists.
        getRealm().executeTransactionAsync(realm -> updatePassCount(passwordCount, realm));
    }

    private static void updatePassCount(int passwordCount, Realm realm) {

        ProfileData profileData = realm.where(ProfileData.class).findFirst();
        if (profileData == null)
            return;

        profileData.setPassCount(passwordCount);
    }

    protected void saveUserData(ProfileData user) {

        // Synchronous, unlike the token and pass-count writes, so the profile is stored when this
        // returns.
        getRealm().executeTransaction(realm -> copyProfileToRealm(user, realm));

    }

    private static void copyProfileToRealm(ProfileData user, Realm realm) {
        realm.copyToRealmOrUpdate(user);
    }

    /**
     * Returns a live object bound to the presenter's Realm while it is open, a detached copy
     * otherwise, and null when no header is stored.
     */
    public UserHeader getUserHeader() {
        if (!getRealm().isClosed()) {
            return getRealm().where(UserHeader.class).findFirst();
        } else {
            // When the presenter's Realm is closed, the query runs on a short-lived default
            // instance, and a detached copy of the row is returned.
            try (Realm realm = Realm.getDefaultInstance()) {
                UserHeader userHeader = realm.where(UserHeader.class).findFirst();
                return userHeader != null ? realm.copyFromRealm(userHeader) : null;
            }
        }
    }

    public String getFacebookId() {

        // Reads the first stored profile; with none stored the result is null.
        ProfileData profileData = getRealm().where(ProfileData.class).findFirst();
        if (profileData != null) {
            return profileData.getFacebookId();
        }

        return null;
    }

    public void addToFavorite(final String restaurantId) {
        // The local flag becomes "1" before the request is sent, so stored restaurant data shows
        // the favorite at once.
        updateRestaurantFavorite(restaurantId, "1");
        Disposable disposable = getDataManager()
                .addToFavorite(getHeaders(), restaurantId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(BasePresenter.this::handleFavoriteResponse, BasePresenter.this::onLoadingFailed);
        // The analytics event is logged only when the restaurant is stored locally and has a
        // non-empty name.
        String rstName = "";
        if (getRealm().where(Restaurant.class).equalTo("rstId", restaurantId).findFirst() != null) {
            rstName = getRealm().where(Restaurant.class).equalTo("rstId", restaurantId).findFirst().getRstName();
        }
        if (!TextUtils.isEmpty(rstName)) {
            String finalRstName = rstName;
            getMvpView().logEvent("Favorite", new HashMap<String, String>() {{
                put("favorite_section", finalRstName);
            }});
        }
        addSubscription(disposable);
    }

    public void removeFromFavorite(final String restaurantId) {
        // Same flow as addToFavorite with flag "0", but no analytics event.
        updateRestaurantFavorite(restaurantId, "0");
        addSubscription(getDataManager()
                .removeFromFavorite(getHeaders(), restaurantId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(BasePresenter.this::handleFavoriteResponse, BasePresenter.this::onLoadingFailed));
    }

    /**
     * Does nothing when the restaurant is not stored locally; otherwise the flag is written in a
     * synchronous transaction.
     */
    private void updateRestaurantFavorite(final String restaurantId, final String isFav) {
        Restaurant restaurant = getRealm().where(Restaurant.class).equalTo("rstId", restaurantId).findFirst();
        if (restaurant != null) {
            getRealm().executeTransaction(realm -> setFavoriteFlag(restaurant, isFav, realm));
        }
    }

    private static void setFavoriteFlag(Restaurant restaurant, String isFav, Realm realm) {
        restaurant.setIsFav(isFav);
    }

    public void updateRateRestaurant(final String restaurantId, final String isRated) {
        Restaurant restaurant = getRealm().where(Restaurant.class).equalTo("rstId", restaurantId).findFirst();
        if (restaurant != null) {
            getRealm().executeTransaction(realm -> setRatedFlag(restaurant, isRated, realm));
        }
    }

    private static void setRatedFlag(Restaurant restaurant, String isRated, Realm realm) {
        restaurant.setIsRated(isRated);
    }

    /**
     * Statuses other than these three are ignored.
     */
    private void handleFavoriteResponse(BaseResponse response) {
        if (response.getStatus().equals("success")) {
            getMvpView().showMessage(response.getMessage(), true);
        } else if (response.getStatus().equals("unauthorized")) {
            getMvpView().showError(response.getMessage());
        } else if (response.getStatus().equals("failed")) {
            getMvpView().showError(response.getMessage());
        }
    }

    public void addPaymentTransactionApi(String money, String transactionType) {
        // Returns at once while an earlier payment request is pending; both the success and error
        // callbacks clear the flag.
        if (loading)
            return;

        loading = true;
        getMvpView().showProgress(true);

        HashMap<String, String> params = new HashMap<>();
        params.put("amount", money);
        // The transactionType argument is sent as the "type" parameter.
        params.put("type", transactionType);

        // The request runs on the io scheduler and its result is delivered on the main thread.
        addSubscription(getDataManager()
                .addWalletTransaction(getHeaders(), params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::handleAddPaymentResponse, this::handleAddPaymentError));
    }

    private void handleAddPaymentResponse(BaseResponse response) throws Exception {
        OnApiCallEnded();
        onAddPaymentTransactionHandleResult(response);
    }

    private void handleAddPaymentError(Throwable throwable) throws Exception {
        OnApiCallEnded();
        onLoadingFailed(throwable);
    }

    protected void getRestaurantDetailsApi(String restaurantId, String cityId, String zoneId) {

        if (restaurantDetailsInProgress)
            return;

        // Checked before the flag is set, so a missing view never leaves the flag stuck with no
        // request running.
        if (getMvpView() == null)
            return;
        restaurantDetailsInProgress = true;

        getMvpView().showProgress(true);

        HashMap<String, String> params = new HashMap<>();
        params.put("city_id", cityId);
        params.put("zone_id", zoneId);

        // restaurantId is passed apart from the city_id and zone_id query parameters.
        addSubscription(getDataManager()
                .getRestaurantDetails(getHeaders(), params, restaurantId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::handleRestaurantDetailsResponse, this::handleRestaurantDetailsError));
    }

    private void handleRestaurantDetailsResponse(GetRestaurantResponse restaurantResponse) throws Exception {
        // The flag is reset and progress hidden before the overridable handler runs.
        restaurantDetailsInProgress = false;
        getMvpView().showProgress(false);
        onRestaurantDetailsHandleResult(restaurantResponse);
    }

    private void handleRestaurantDetailsError(Throwable throwable) throws Exception {
        restaurantDetailsInProgress = false;
        getMvpView().showProgress(false);
        onLoadingFailed(throwable);
    }

    /**
     * Success with a restaurant stores it; success without one shows the message; unauthorized or
     * failed shows an error; other statuses are ignored.
     */
    protected void onRestaurantDetailsHandleResult(GetRestaurantResponse response) {
        if (response.getStatus().equals("success")) {
            if (response.getRestaurant() != null) {
                saveRestaurant(response.getRestaurant());
            } else {
                getMvpView().showMessage(response.getMessage(), true);
            }
        } else if (response.getStatus().equals("unauthorized") || response.getStatus().equals("failed")) {
            getMvpView().showError(response.getMessage());
        }
    }

    public void saveOrder(int index, final String restaurantId, final String branchId, final String restaurantImage, final String productId, final String productName, final String selectedCategoryId, final String selectedProductId,
                          final String productPrice, final String selectedExtraPrice, final String qty, final String selectedAddonId, final HashSet<Integer> selectedExtras,
                          final String selectedSizeId, final String selectedDrinkId, final HashSet<Integer> selectedIngredients, final HashSet<Integer> removedIngredients, final String deliveryFees,
                          int spinnerSelectedItemPosition, int spinnerDrinkSelectedItemPosition, int spinnerAddonSelectedItemPosition, String orderComment, String cardEnabled, String eWalletEnabled,
                          String zoneName, int minimumOrder, String deliveryTime) {

        //Check if cart is empty or same restaurant items in cart
        if (isCartEmptyOrSameRestaurant(restaurantId)) {
            final int newIndex = index;
            RealmList<RealmString> selectedExtraList = new RealmList<>();
            RealmList<RealmString> selectedIngredientsList = new RealmList<>();
            RealmList<RealmString> removedIngredientsList = new RealmList<>();

            // Example: extras {3, 12} become RealmStrings "3" and "12", in HashSet iteration
            // order.
            for (Integer extra : selectedExtras) {
                RealmString realmString = new RealmString();
                realmString.setString(extra + "");
                selectedExtraList.add(realmString);
            }

            for (Integer ingredient : selectedIngredients) {
                RealmString realmString = new RealmString();
                realmString.setString(ingredient + "");
                selectedIngredientsList.add(realmString);
            }

            for (Integer removedIngredient : removedIngredients) {
                RealmString realmString = new RealmString();
                realmString.setString(removedIngredient + "");
                removedIngredientsList.add(realmString);
            }

            // Copies captured by the transaction lambda below.
            final RealmList<RealmString> selectedExtraListFinal = selectedExtraList, selectedIngredientsListFinal = selectedIngredientsList, removedIngredientsListFinal = removedIngredientsList;

            final int spinnerSelectedItemPositionFinal = spinnerSelectedItemPosition, spinnerDrinkSelectedItemPositionFinal = spinnerDrinkSelectedItemPosition,
                    spinnerAddonSelectedItemPositionFinal = spinnerAddonSelectedItemPosition;

            final String orderCommentFinal = orderComment, eWalletEnabledFinal = eWalletEnabled, cardEnabledFinal = cardEnabled, zoneNameFinal = zoneName;

            final int finalMinimumOrder = minimumOrder;
            // Synchronous transaction; insertOrder also calls goToHomePage inside it.
            getRealm().executeTransaction(realm -> insertOrder(newIndex, productId, productName, removedIngredients, selectedExtras, restaurantId, branchId, restaurantImage, selectedCategoryId,
                    selectedProductId, deliveryFees, productPrice, selectedExtraPrice, qty, deliveryTime, selectedAddonId, selectedSizeId, selectedDrinkId, selectedExtraListFinal,
                    selectedIngredientsListFinal, removedIngredientsListFinal, spinnerAddonSelectedItemPositionFinal, spinnerDrinkSelectedItemPositionFinal, spinnerSelectedItemPositionFinal,
                    orderCommentFinal, eWalletEnabledFinal, cardEnabledFinal, zoneNameFinal, finalMinimumOrder, realm));
        } else {
            getMvpView().showEmptyErrorDialog(selectedCategoryId);
        }
    }

    private void insertOrder(int index, String productId, String productName, HashSet<Integer> removedIngredients, HashSet<Integer> selectedExtras, String restaurantId, String branchId, String restaurantImage, String selectedCategoryId, String selectedProductId, String deliveryFees, String productPrice, String selectedExtraPrice, String qty, String deliveryTime, String selectedAddonId, String selectedSizeId, String selectedDrinkId, RealmList<RealmString> selectedExtraList, RealmList<RealmString> selectedIngredientsList, RealmList<RealmString> removedIngredientsList, int spinnerAddonSelectedItemPositionFinal, int spinnerDrinkSelectedItemPositionFinal, int spinnerSelectedItemPositionFinal, String orderCommentFinal, String eWalletEnabledFinal, String cardEnabledFinal, String zoneNameFinal, int finalMinimumOrder, Realm realm) {
        // Index -1 means append: stored indices 0, 1 and 4 give 5, and an empty cart gives 0.
        // deleteOrder leaves gaps, so max plus one keeps new indices unique.
        if (index == -1) {
            Number maxValue = realm.where(Order.class).max("index");
            index = 0;
            if (maxValue != null) {
                index = maxValue.intValue() + 1;
            }
        }

        Order order = new Order();
        order.setProductId(productId);
        order.setIndex(index);
        order.setProductName(productName);
        // "1" when any ingredient is removed or any extra chosen; selectedIngredients alone do not
        // count.
        order.setIsCustomize((removedIngredients.isEmpty() && selectedExtras.isEmpty()) ? "0" : "1");
        order.setRestaurantId(restaurantId);
        order.setBranchId(branchId);
        order.setRestaurantImage(restaurantImage);
        order.setId(selectedCategoryId);
        order.setName(selectedProductId);
        order.setDeliveryFees(deliveryFees);
        order.setPrice(productPrice);
        order.setExtraPrice(selectedExtraPrice);
        order.setQuantity(qty);
        order.setDeliveryTime(deliveryTime);

        // An empty id leaves the field unset; a non-numeric id throws NumberFormatException, and
        // executeTransaction cancels the write and rethrows.
        if (!selectedAddonId.isEmpty()) {
            order.setAddonsId(Integer.parseInt(selectedAddonId));
        }

        if (!selectedSizeId.isEmpty()) {
            order.setSizesId(Integer.parseInt(selectedSizeId));
        }

        if (!selectedDrinkId.isEmpty()) {
            order.setDrinksId(Integer.parseInt(selectedDrinkId));
        }

        order.setExtrasList(selectedExtraList);
        order.setIngredientsList(selectedIngredientsList);
        order.setRemovedIngredientsList(removedIngredientsList);

        order.setSpinnerAddonSelectedPosition(spinnerAddonSelectedItemPositionFinal);
        order.setSpinnerDrinkSelectedPosition(spinnerDrinkSelectedItemPositionFinal);
        order.setSpinnerSizeSelectedPosition(spinnerSelectedItemPositionFinal);

        order.setComment(orderCommentFinal);
        order.setIsEwalletEnabled(eWalletEnabledFinal);
        order.setIsCardEnabled(cardEnabledFinal);
        order.setZoneName(zoneNameFinal);

        order.setMinimumOrder(finalMinimumOrder);

        // insertOrUpdate overwrites any stored Order with the same primary key instead of adding a
        // second row.
        realm.insertOrUpdate(order);

        // Called inside the transaction, before it commits.
        getMvpView().goToHomePage();
    }

    private boolean isCartEmptyOrSameRestaurant(String restaurantId) {
        boolean goAhead;
        // Only the first stored order is checked, which is enough because saveOrder only admits
        // orders from the same restaurant.
        Order order = getRealm().where(Order.class).findFirst();
        goAhead = order == null || order.getRestaurantId().equals(restaurantId);
        return goAhead;
    }

    private static void deleteAllOrders(Realm realm) {
        RealmResults<Order> orders = realm.where(Order.class).findAll();
        orders.deleteAllFromRealm();
    }

    public void clearOrder() {
        // Two separate transactions, so deleted orders stay deleted even if the voucher deletion
        // fails; the address dialog flag is then set so it shows again.
        getRealm().executeTransaction(BasePresenter::deleteAllOrders);
        getRealm().executeTransaction(BasePresenter::deleteAllVouchers);
        ShouldShowAddressDialog.INSTANCE.setShouldShowAddressDialog(true);
    }

    private static void deleteAllVouchers(Realm realm) {
        RealmResults<Voucher> vouchers = realm.where(Voucher.class).findAll();
        vouchers.deleteAllFromRealm();
    }


    public Order getOrder(int index) {
        // Returns a live object, or null when no order has that index.
        return getRealm().where(Order.class).equalTo("index", index).findFirst();
    }

    public ArrayList<Order> getOrders() {
        ArrayList<Order> list = new ArrayList<>();
        if (!getRealm().isClosed())
            list.addAll(getRealm().copyFromRealm(getRealm().where(Order.class).findAll()));
        return list;
    }

    public void deleteOrder(int index) {
        // Other orders keep their indices; nothing is renumbered, and a missing index is a no-op.
        getRealm().executeTransaction(realm -> deleteOrderAt(index, realm));
    }

    private static void deleteOrderAt(int index, Realm realm) {
        Order order = realm.where(Order.class).equalTo("index", index).findFirst();
        if (order != null) {
            order.deleteFromRealm();
        }
    }

    public void getOrderInCart(boolean cartAvailable, ArrayList<String> deletedOptionSections, ArrayList<String> deletedItemSections, String orderNote) {
        // An empty cart does nothing; otherwise the first order supplies restaurant, branch,
        // minimum order and delivery time.
        RealmResults<Order> realmResults = getRealm().where(Order.class).findAll();

        if (!realmResults.isEmpty()) {
            getMvpView().proceedToCart(realmResults.get(0).getRestaurantId(), realmResults.get(0).getBranchId(),
                    cartAvailable, realmResults.get(0).getMinimumOrder(), realmResults.get(0).getDeliveryTime(), deletedOptionSections,
                    deletedItemSections, orderNote);
        }
    }

    protected void saveRestaurantsToRealm(RealmList<Restaurant> restaurants, int page) {
        getRealm().executeTransaction(realm -> saveRestaurantsToRealmTransaction(page, restaurants, realm));
    }

    private static void saveRestaurantsToRealmTransaction(int page, RealmList<Restaurant> restaurants, Realm realm) {

        // Page 1 replaces all stored restaurants, and any other page merges. The delete and
        // insert share one transaction, so readers never see an empty table.
        if (page == 1) {
            RealmResults<Restaurant> realmResults = realm.where(Restaurant.class).findAll();
            realmResults.deleteAllFromRealm();
        }

        // Rows are merged by primary key, so restaurants repeated across pages are overwritten
        // rather than duplicated.
        realm.copyToRealmOrUpdate(restaurants);
    }

    private void saveRestaurant(Restaurant restaurant) {
        // Stores the single restaurant from a successful details response.
        getRealm().executeTransaction(realm -> copyRestaurantToRealm(restaurant, realm));

    }

    private static void copyRestaurantToRealm(Restaurant restaurant, Realm realm) {
        realm.copyToRealmOrUpdate(restaurant);
    }
}
