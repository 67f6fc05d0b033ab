/*
 * Declares the Retrofit API for the delivery backend. Each method maps to one HTTP endpoint
 * relative to the base URL, and its parameters are bound as path segments, query parameters, form
 * fields or headers. Almost every call takes a header map that the caller fills. The login and
 * register calls instead send the device id as the "x-device-uuid" header. Methods marked
 * @FormUrlEncoded send their @Field and @FieldMap values as a form body, which Retrofit needs
 * before it accepts those annotations. Results come back as RxJava Singles, except paymentTimeout
 * and getRecentUpdates, which return Observables; the Gson converter built by
 * OnliveryServiceFactory parses each body into the declared response model.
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

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface OnliveryService {

    // login user
    @FormUrlEncoded
    @POST("auth/login")
    Single<LoginResponse> loginUser(
            @Field("mobile") String mobile,
            @Field("password") String password,
            @Field("fb_id") String fbID,
            @Field("fb_token") String fbToken,
            @Field("user_email_address") String userEmailAddress,
            @Field("user_full_name") String userFullname,
            @Header("x-device-uuid") String token
    );

    // register user
    @FormUrlEncoded
    @POST("auth/register")
    Single<LoginResponse> registerUser(
            @Header("x-device-uuid") String deviceId,
            @FieldMap HashMap<String, String> parameters
    );

    // check app version
    @GET("auth/current-version")
    Single<AppVersionResponse> checkAppVersion(
            @QueryMap HashMap<String, String> parameters,
            @HeaderMap HashMap<String, String> headers
    );

    // user profile
    @GET("app-user/profile_by_id")
    Single<ProfileResponse> getUserProfile(@HeaderMap HashMap<String, String> headers);

    // update user profile
    @FormUrlEncoded
    @POST("app-user/edit-profile")
    Single<ProfileResponse> updateUserProfile(
            @HeaderMap HashMap<String, String> headers,
            @FieldMap HashMap<String, String> parameters
    );

    // change password
    @FormUrlEncoded
    @POST("app-user/change-password")
    Single<BaseResponse> changePassword(
            @HeaderMap HashMap<String, String> headers,
            @FieldMap HashMap<String, String> parameters
    );

    // redeem voucher
    @FormUrlEncoded
    @POST("app-user/redeem")
    Single<VoucherRedeemResponse> redeemVoucher(
            @HeaderMap HashMap<String, String> headers,
            @FieldMap HashMap<String, String> parameters
    );

    // add to favorite
    @FormUrlEncoded
    @POST("app-user/favourite")
    Single<BaseResponse> addToFavorite(
            @HeaderMap HashMap<String, String> headers,
            @Field("rst_id") String restaurantId
    );

    // remove from favorite
    @DELETE("app-user/favourite")
    Single<BaseResponse> removeFromFavorite(
            @HeaderMap HashMap<String, String> headers,
            @Query("rst_id") String restaurantId
    );

    // reset password
    @FormUrlEncoded
    @POST("auth/confirm-password")
    Single<BaseResponse> resetPassword(
            @HeaderMap HashMap<String, String> headers,
            @FieldMap HashMap<String, String> parameters
    );

    // request pin code
    @FormUrlEncoded
    @POST("auth/reset-password")
    Single<BaseResponse> requestPinCode(
            @HeaderMap HashMap<String, String> headers,
            @Field("username") String mobileNumber
    );

    // restaurants favorite
    @GET("app-user/favourite/restaurants")
    Single<RestaurantResponse> getFavoriteRestaurants(
            @HeaderMap HashMap<String, String> headers,
            @QueryMap HashMap<String, String> parameters
    );

    // restaurants by zone
    @GET("restaurants/restaurants-by-zones")
    Single<RestaurantResponse> getRestaurantsByZone(
            @HeaderMap HashMap<String, String> headers,
            @QueryMap HashMap<String, String> parameters
    );

    // tracking order that submitted
    @GET("app-user/order-track")
    Single<OrderTrackResponse> trackOrder(
            @HeaderMap HashMap<String, String> headers,
            @QueryMap HashMap<String, String> parameters
    );

    // get sorting criteria
    @GET("restaurants/sorting")
    Single<SortingResponse> getSortingCriteria(@HeaderMap HashMap<String, String> headers);

    // get Restaurant Details
    @GET("restaurants/{id}")
    Single<GetRestaurantResponse> getRestaurantDetails(
            @HeaderMap HashMap<String, String> headers,
            @Path(value = "id") String restID,
            @QueryMap HashMap<String, String> filters
    );

    // get Restaurant categories with items
    @GET("restaurants/{id}")
    Single<RestaurantItemsResponse> getRestaurantCategories(
            @HeaderMap HashMap<String, String> headers,
            @Path(value = "id") String restID,
            @QueryMap HashMap<String, String> filters
    );

    // get Restaurant categories and tags
    @GET("cuisines/list")
    Single<CategoriesTagsResponse> getRestaurantCategoriesTags(@HeaderMap HashMap<String, String> headers);

    // save address
    @FormUrlEncoded
    @POST("app-user/address")
    Single<BaseResponse> saveAddress(
            @HeaderMap HashMap<String, String> headers,
            @FieldMap HashMap<String, String> parameters
    );

    // update address
    @FormUrlEncoded
    @POST("app-user/address/{id}")
    Single<BaseResponse> updateAddress(
            @HeaderMap HashMap<String, String> headers,
            @FieldMap HashMap<String, String> parameters,
            @Path(value = "id") String addressId
    );

    // delete address
    @FormUrlEncoded
    @POST("app-user/delete-address")
    Single<BaseResponse> deleteAddress(
            @HeaderMap HashMap<String, String> headers,
            @Field("address_id") String addressId
    );

    // user addresses
    @GET("app-user/address")
    Single<AddressResponse> getUserAddresses(@HeaderMap HashMap<String, String> headers);

    // current onlira balance
    @GET("app-user/onlira-balance")
    Single<CurrentOnliraResponse> getCurrentOnliraBalance(@HeaderMap HashMap<String, String> headers);

    // current restaurant voucher
    @GET("app-user/restaurant-vouchers")
    Single<EwalletVoucherResponse> getRestaurantVoucher(
            @HeaderMap HashMap<String, String> headers,
            @Query("rst_id") String restId
    );

    // feature available
    @GET("promotions")
    Single<FeatureResponse> getFeature(
            @HeaderMap HashMap<String, String> headers,
            @QueryMap HashMap<String, String> parameters
    );

    // customer id
    @GET("app-user/user-id")
    Single<GetCustomerIdResponse> getCustomerId(@HeaderMap HashMap<String, String> headers);

    // Anghami availability
    @GET("GetAnghamiImages")
    Single<OfferResponse> checkOfferAvailable(@HeaderMap HashMap<String, String> headers);

    // about us
    @GET("settings/about-us")
    Single<AboutUsResponse> getAboutUsData(@HeaderMap HashMap<String, String> headers);

    // contact us
    @GET("settings/contact-us")
    Single<ContactUsResponse> getContactUsData(@HeaderMap HashMap<String, String> headers);

    // order history data
    @GET("app-user/order/history")
    Single<OrderHistoryResponse> getOrderHistory(
            @HeaderMap HashMap<String, String> headers,
            @QueryMap HashMap<String, String> parameters
    );

    // validate order
    @GET("app-user/order/validate-reorder/{orderId}")
    Single<ValidateOrderResponse> validateOrder(
            @Path(value = "orderId") String orderId,
            @HeaderMap HashMap<String, String> headers,
            @QueryMap HashMap<String, String> parameters
    );

    // set restaurant rating
    @FormUrlEncoded
    @POST("app-user/review")
    Single<RatingResponse> setRestaurantRating(
            @HeaderMap HashMap<String, String> headers,
            @FieldMap HashMap<String, String> parameters
    );

    // available vouchers and wallet
    @GET("app-user/available-vouchers")
    Single<EwalletVoucherResponse> getVouchersAndWallet(@HeaderMap HashMap<String, String> headers);

    // validate zone
    @GET("app-user/validate-zone")
    Single<ValidateZoneResponse> validateZone(
            @HeaderMap HashMap<String, String> headers,
            @QueryMap HashMap<String, String> parameters
    );

    // submit order
    @FormUrlEncoded
    @POST("app-user/order")
    Single<SubmitOrderResponse> submitOrder(
            @HeaderMap HashMap<String, String> headers,
            @FieldMap HashMap<String, String> parameters
    );

    // report order payment timeout
    @FormUrlEncoded
    @POST("app-user/payment-timeout")
    Observable<BaseResponse> paymentTimeout(
            @HeaderMap HashMap<String, String> headers,
            @Field("order_id") String orderID
    );

    // restaurant suggestions
    @FormUrlEncoded
    @POST("app-user/suggestion")
    Single<BaseClass> restaurantSuggestions(
            @HeaderMap HashMap<String, String> headers,
            @FieldMap HashMap<String, String> parameters
    );

    // notification updates
    @GET("app-user/recent-updates")
    Observable<UpdatesResponse> getRecentUpdates(@HeaderMap HashMap<String, String> headers);

    // add token device
    @FormUrlEncoded
    @POST("device/update_token")
    Single<BaseResponse> addDevice(
            @HeaderMap HashMap<String, String> headers,
            @FieldMap HashMap<String, String> parameters
    );

    // get product customization
    @GET("items")
    Single<ProductCustomizationResponse> getProductCustomization(
            @HeaderMap HashMap<String, String> headers,
            @Query("prd_id") String prdID
    );

    // get zone by GPS position
    @GET("app-user/get-zones")
    Single<ZonesResponse> getZoneByGPS(
            @HeaderMap HashMap<String, String> headers,
            @Query("lat") String latitude,
            @Query("lng") String longitude
    );

    // get top-up amounts
    @Deprecated
    @GET("GetTopupAmount.php")
    Single<TopUpAmountResponse> getTopUpAmounts(@HeaderMap HashMap<String, String> headers);

    // add wallet transaction
    @Deprecated
    @FormUrlEncoded
    @POST("addWalletTransaction.php")
    Single<BaseResponse> addWalletTransaction(
            @HeaderMap HashMap<String, String> headers,
            @FieldMap HashMap<String, String> parameters
    );

    // get related items
    @Deprecated
    @FormUrlEncoded
    @POST("GetRelatedProducts.php")
    Single<CurrentOnliraResponse> getRelatedItems(
            @HeaderMap HashMap<String, String> headers,
            @Field("rst_id") String restID,
            @Field("cat_id") String catID
    );

    // get today's match
    @Deprecated
    @GET("GetTodaysMatch.php")
    Single<MatchResponse> getTodaysMatch();

    // add new prediction to today's match
    @Deprecated
    @FormUrlEncoded
    @POST("addPrediction.php")
    Single<PredictionResponse> addMatchPrediction(
            @HeaderMap HashMap<String, String> headers,
            @FieldMap HashMap<String, String> parameters
    );

    // update prediction share of today's match
    @Deprecated
    @FormUrlEncoded
    @POST("updatePredictionShare.php")
    Single<BaseResponse> updateMatchPredictionShare(
            @HeaderMap HashMap<String, String> headers,
            @FieldMap HashMap<String, String> parameters
    );

    // get user wallet history
    @Deprecated
    @GET("GetWalletHistory.php")
    Single<WalletHistoryResponse> getWalletHistory(@HeaderMap HashMap<String, String> headers);

}
