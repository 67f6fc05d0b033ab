/*
 * Passes every app data request to an injected OnliveryService and returns that service's RxJava
 * result as is. No operators are added, so scheduling, retries and error handling belong to
 * whoever subscribes. The only state is the service reference, set once in the constructor. Most
 * methods forward headers and params maps unchanged. The few that do more either reorder arguments
 * into the service's order or build strings by concatenation before the call.
 */
package com.telmezo.Onlivery_v3.data.remote;

import com.telmezo.Onlivery_v3.data.model.BaseResponse;
import com.telmezo.Onlivery_v3.data.model.aboutUs.AboutUsResponse;
import com.telmezo.Onlivery_v3.data.model.address.AddressResponse;
import com.telmezo.Onlivery_v3.data.model.cart.offer.OfferResponse;
import com.telmezo.Onlivery_v3.data.model.cart.relatedItems.CurrentOnliraResponse;
import com.telmezo.Onlivery_v3.data.model.cart.submitOrder.SubmitOrderResponse;
import com.telmezo.Onlivery_v3.data.model.cart.validate.ValidateZoneResponse;
import com.telmezo.Onlivery_v3.data.model.cart.voucherRedeem.VoucherRedeemResponse;
import com.telmezo.Onlivery_v3.data.model.contactUs.ContactUsResponse;
import com.telmezo.Onlivery_v3.data.model.eWallet.EwalletVoucher.EwalletVoucherResponse;
import com.telmezo.Onlivery_v3.data.model.eWallet.customer.GetCustomerIdResponse;
import com.telmezo.Onlivery_v3.data.model.eWallet.history.WalletHistoryResponse;
import com.telmezo.Onlivery_v3.data.model.eWallet.topUpAmount.TopUpAmountResponse;
import com.telmezo.Onlivery_v3.data.model.feature.FeatureResponse;
import com.telmezo.Onlivery_v3.data.model.history.OrderHistoryResponse;
import com.telmezo.Onlivery_v3.data.model.history.validate.ValidateOrderResponse;
import com.telmezo.Onlivery_v3.data.model.login.LoginResponse;
import com.telmezo.Onlivery_v3.data.model.orderTrack.OrderTrackResponse;
import com.telmezo.Onlivery_v3.data.model.productCustomization.ProductCustomizationResponse;
import com.telmezo.Onlivery_v3.data.model.profile.ProfileResponse;
import com.telmezo.Onlivery_v3.data.model.restaurant.GetRestaurantResponse;
import com.telmezo.Onlivery_v3.data.model.restaurant.RestaurantResponse;
import com.telmezo.Onlivery_v3.data.model.restaurant.categories.CategoriesTagsResponse;
import com.telmezo.Onlivery_v3.data.model.restaurant.items.RestaurantItemsResponse;
import com.telmezo.Onlivery_v3.data.model.restaurant.rating.RatingResponse;
import com.telmezo.Onlivery_v3.data.model.sorting.SortingResponse;
import com.telmezo.Onlivery_v3.data.model.updates.UpdatesResponse;
import com.telmezo.Onlivery_v3.data.model.version.AppVersionResponse;
import com.telmezo.Onlivery_v3.data.model.worldcup.match.MatchResponse;
import com.telmezo.Onlivery_v3.data.model.worldcup.prediction.PredictionResponse;
import com.telmezo.Onlivery_v3.data.model.zone.ZonesResponse;
import com.lanlera.data.model.BaseClass;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Singleton
public class DataManager {

    /**
     * Assigned only in the constructor and read by every method.
     */
    private final OnliveryService onliveryService;

    /**
     * Dagger calls this with the OnliveryService it provides, as DataManager_Factory.get shows.
     */
    @Inject
    public DataManager(OnliveryService onliveryService) {
        this.onliveryService = onliveryService;
    }

    /**
     * The arguments are reordered for the service. email goes before the combined name, and
     * deviceUuid goes last. firstName and lastName are joined with no separator, so "A" and "B"
     * are sent as "AB". Changing these positions sends values under other service parameters.
     */
    public Single<LoginResponse> loginUser(String mobile, String password, String facebookId, String fbToken, String deviceUuid, String email, String firstName, String lastName) {
        // Prefixing "" turns mobile and password into text, so a null argument is sent as the four
        // letters "null". The same happens in firstName + lastName: firstName "A" with a null
        // lastName gives "Anull". facebookId, fbToken and email are passed through as received.
        return this.onliveryService.loginUser("" + mobile, "" + password, facebookId, fbToken, email, firstName + lastName, deviceUuid);
    }

    /**
     * The authorization value travels as its own argument, separate from the params map.
     */
    public Single<LoginResponse> registerUser(String authorization, HashMap<String, String> params) {
        return this.onliveryService.registerUser(authorization, params);
    }

    public Single<ZonesResponse> getZoneByGPS(HashMap<String, String> headers, String latitude, String longitude) {
        // latitude and longitude are already Strings, so the "" prefix changes only a null, which
        // becomes "null".
        return this.onliveryService.getZoneByGPS(headers, "" + latitude, "" + longitude);
    }

    public Single<AddressResponse> getUserAddresses(HashMap<String, String> headers) {
        return this.onliveryService.getUserAddresses(headers);
    }

    public Single<BaseResponse> deleteAddress(HashMap<String, String> headers, String addressId) {
        return this.onliveryService.deleteAddress(headers, addressId);
    }

    /**
     * Unlike getRestaurantDetails, this keeps the service's order of headers, params, then
     * addressId.
     */
    public Single<BaseResponse> updateAddress(HashMap<String, String> headers, HashMap<String, String> params, String addressId) {
        return this.onliveryService.updateAddress(headers, params, addressId);
    }

    public Single<BaseResponse> saveAddress(HashMap<String, String> headers, HashMap<String, String> params) {
        return this.onliveryService.saveAddress(headers, params);
    }

    public Single<RestaurantResponse> getRestaurantsByZone(HashMap<String, String> headers, HashMap<String, String> params) {
        return this.onliveryService.getRestaurantsByZone(headers, params);
    }

    public Single<GetRestaurantResponse> getRestaurantDetails(HashMap<String, String> headers, HashMap<String, String> params, String restaurantId) {
        // The service takes restaurantId before params, the reverse of this method's parameter
        // order.
        return this.onliveryService.getRestaurantDetails(headers, restaurantId, params);
    }

    public Single<ProfileResponse> updateUserProfile(HashMap<String, String> headers, HashMap<String, String> params) {
        return this.onliveryService.updateUserProfile(headers, params);
    }

    public Single<ProfileResponse> getUserProfile(HashMap<String, String> headers) {
        return this.onliveryService.getUserProfile(headers);
    }

    public Single<BaseResponse> changePassword(HashMap<String, String> headers, HashMap<String, String> params) {
        return this.onliveryService.changePassword(headers, params);
    }

    public Single<BaseResponse> resetPassword(HashMap<String, String> headers, HashMap<String, String> params) {
        return this.onliveryService.resetPassword(headers, params);
    }

    /**
     * The email goes through as a single string, not inside a params map.
     */
    public Single<BaseResponse> requestPinCode(HashMap<String, String> headers, String email) {
        return this.onliveryService.requestPinCode(headers, email);
    }

    public Single<AboutUsResponse> getAboutUsData(HashMap<String, String> headers) {
        return this.onliveryService.getAboutUsData(headers);
    }

    public Single<ContactUsResponse> getContactUsData(HashMap<String, String> headers) {
        return this.onliveryService.getContactUsData(headers);
    }

    public Single<CategoriesTagsResponse> getRestaurantCategoriesTags(HashMap<String, String> headers) {
        return this.onliveryService.getRestaurantCategoriesTags(headers);
    }

    public Single<SortingResponse> getSortingCriteria(HashMap<String, String> headers) {
        return this.onliveryService.getSortingCriteria(headers);
    }

    public Single<FeatureResponse> getFeature(HashMap<String, String> headers, HashMap<String, String> params) {
        return this.onliveryService.getFeature(headers, params);
    }

    public Single<BaseResponse> addToFavorite(HashMap<String, String> headers, String restaurantId) {
        return this.onliveryService.addToFavorite(headers, restaurantId);
    }

    public Single<BaseResponse> removeFromFavorite(HashMap<String, String> headers, String restaurantId) {
        return this.onliveryService.removeFromFavorite(headers, restaurantId);
    }

    public Single<RestaurantItemsResponse> getRestaurantCategories(HashMap<String, String> headers, HashMap<String, String> params, String restaurantId) {
        // Same reordering as getRestaurantDetails: restaurantId moves ahead of params.
        return this.onliveryService.getRestaurantCategories(headers, restaurantId, params);
    }

    public Single<RatingResponse> setRestaurantRating(HashMap<String, String> headers, HashMap<String, String> params) {
        return this.onliveryService.setRestaurantRating(headers, params);
    }

    public Single<RestaurantResponse> getFavoriteRestaurants(HashMap<String, String> headers, HashMap<String, String> params) {
        return this.onliveryService.getFavoriteRestaurants(headers, params);
    }

    public Single<BaseResponse> addDevice(HashMap<String, String> headers, HashMap<String, String> params) {
        return this.onliveryService.addDevice(headers, params);
    }

    public Single<AppVersionResponse> checkAppVersion(HashMap<String, String> headers, HashMap<String, String> params) {
        return this.onliveryService.checkAppVersion(headers, params);
    }

    public Single<ProductCustomizationResponse> getProductCustomization(HashMap<String, String> headers, String productId) {
        return this.onliveryService.getProductCustomization(headers, productId);
    }

    public Single<GetCustomerIdResponse> getCustomerId(HashMap<String, String> headers) {
        return this.onliveryService.getCustomerId(headers);
    }

    @Deprecated
    public Single<WalletHistoryResponse> getWalletHistory(HashMap<String, String> headers) {
        return this.onliveryService.getWalletHistory(headers);
    }

    @Deprecated
    public Single<TopUpAmountResponse> getTopUpAmounts(HashMap<String, String> headers) {
        return this.onliveryService.getTopUpAmounts(headers);
    }

    @Deprecated
    public Single<BaseResponse> addWalletTransaction(HashMap<String, String> headers, HashMap<String, String> params) {
        return this.onliveryService.addWalletTransaction(headers, params);
    }

    public Single<OrderHistoryResponse> getOrderHistory(HashMap<String, String> headers, HashMap<String, String> params) {
        return this.onliveryService.getOrderHistory(headers, params);
    }

    @Deprecated
    public Single<CurrentOnliraResponse> getRelatedItems(HashMap<String, String> headers, String item_one_id, String item_two_id) {
        return this.onliveryService.getRelatedItems(headers, item_one_id, item_two_id);
    }

    /**
     * Returns the same CurrentOnliraResponse type as getRelatedItems, but needs no item ids.
     */
    public Single<CurrentOnliraResponse> getCurrentOnliraBalance(HashMap<String, String> headers) {
        return this.onliveryService.getCurrentOnliraBalance(headers);
    }

    public Single<SubmitOrderResponse> submitOrder(HashMap<String, String> headers, HashMap<String, String> params) {
        return this.onliveryService.submitOrder(headers, params);
    }

    /**
     * The JetBrains annotations say headers may be null while params and the result may not. They
     * guide tools only: both maps go unchanged to the service method named redeemVoucher.
     */
    @NotNull
    public Single<VoucherRedeemResponse> redeemVoucherCode(@Nullable HashMap<String, String> headers, @NotNull HashMap<String, String> params) {
        return this.onliveryService.redeemVoucher(headers, params);
    }

    public Single<ValidateOrderResponse> validateOrder(HashMap<String, String> headers, HashMap<String, String> params, String orderId) {
        // orderId moves to the first position for the service, ahead of headers and params.
        return this.onliveryService.validateOrder(orderId, headers, params);
    }

    public Single<ValidateZoneResponse> validateZone(HashMap<String, String> headers, HashMap<String, String> params) {
        return this.onliveryService.validateZone(headers, params);
    }

    public Single<OrderTrackResponse> trackOrder(HashMap<String, String> headers, HashMap<String, String> params) {
        return this.onliveryService.trackOrder(headers, params);
    }

    public Single<EwalletVoucherResponse> getVouchersAndWallet(HashMap<String, String> headers) {
        return this.onliveryService.getVouchersAndWallet(headers);
    }

    /**
     * Typed as BaseClass, the base that ZonesResponse also extends, rather than BaseResponse or a
     * specific model.
     */
    public Single<BaseClass> restaurantSuggestions(HashMap<String, String> headers, HashMap<String, String> params) {
        return this.onliveryService.restaurantSuggestions(headers, params);
    }

    @NotNull
    public Single<EwalletVoucherResponse> getRestaurantVoucher(@NotNull HashMap<String, String> headers, @NotNull String params) {
        return this.onliveryService.getRestaurantVoucher(headers, params);
    }

    /**
     * Like loginUser, this takes no headers map; every other method here passes one through.
     */
    public Single<MatchResponse> getTodaysMatch() {
        return this.onliveryService.getTodaysMatch();
    }

    @Deprecated
    public Single<PredictionResponse> addMatchPrediction(HashMap<String, String> headers, HashMap<String, String> params) {
        return this.onliveryService.addMatchPrediction(headers, params);
    }

    /**
     * Not deprecated, unlike addMatchPrediction, and answers with a plain BaseResponse.
     */
    public Single<BaseResponse> updateMatchPredictionShare(HashMap<String, String> headers, HashMap<String, String> params) {
        return this.onliveryService.updateMatchPredictionShare(headers, params);
    }

    /**
     * The headers map is the only argument and is marked nullable.
     */
    public Single<OfferResponse> checkOfferAvailable(@Nullable HashMap<String, String> headers) {
        return this.onliveryService.checkOfferAvailable(headers);
    }

    /**
     * Returns an Observable, as getRecentUpdates does, while all other methods return a Single.
     * Subscribers here use Observable operators and get completion events rather than one
     * success-or-error value.
     */
    public Observable<BaseResponse> paymentTimeout(HashMap<String, String> headers, String orderId) {
        return this.onliveryService.paymentTimeout(headers, orderId);
    }

    public Observable<UpdatesResponse> getRecentUpdates(HashMap<String, String> headers) {
        return this.onliveryService.getRecentUpdates(headers);
    }

}
