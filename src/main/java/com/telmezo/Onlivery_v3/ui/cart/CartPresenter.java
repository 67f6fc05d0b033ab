/*
 * Drives the cart screen: it redeems voucher codes, loads restaurant details from the local Realm
 * database with a network fallback, fetches the e-wallet balance, lists restaurant vouchers and
 * submits the order. Each network call follows the same path. It shows progress, subscribes on the
 * io scheduler and observes on the main thread. A success handler then calls OnApiCallEnded and
 * reads the response status, or an error handler calls OnApiCallEnded and passes the throwable to
 * onLoadingFailed. ewalletBalance is shared state: applyEwalletBalance sets it, and
 * showOrderDetails, refreshEwalletMoney and the voucher handler read it. The Realm change listener
 * on restaurantResults is removed before the query is replaced and when the view detaches.
 */
package com.telmezo.Onlivery_v3.ui.cart;

import android.text.TextUtils;

import com.telmezo.Onlivery_v3.data.model.BaseResponse;
import com.telmezo.Onlivery_v3.data.model.cart.Order;
import com.telmezo.Onlivery_v3.data.model.cart.relatedItems.CurrentOnliraResponse;
import com.telmezo.Onlivery_v3.data.model.cart.submitOrder.SubmitOrderResponse;
import com.telmezo.Onlivery_v3.data.model.cart.voucherRedeem.VoucherRedeemResponse;
import com.telmezo.Onlivery_v3.data.model.eWallet.EwalletVoucher.EwalletVoucherResponse;
import com.telmezo.Onlivery_v3.data.model.eWallet.EwalletVoucher.Voucher;
import com.telmezo.Onlivery_v3.data.model.restaurant.Restaurant;
import com.telmezo.Onlivery_v3.data.remote.DataManager;
import com.telmezo.Onlivery_v3.util.Utils;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class CartPresenter extends AddressPresenter {
    /**
     * Live Realm query for the cart's restaurant, kept in a field so its change listener can be
     * removed later.
     */
    private RealmResults<Restaurant> restaurantResults;
    /**
     * Last known e-wallet balance. It stays 0 until a balance response succeeds, and becomes 0
     * again if a success response carries a null balance.
     */
    private Integer ewalletBalance = 0;


    @Inject
    CartPresenter(DataManager dataManager) {
        super(dataManager);
    }


    /**
     * Sends the code and restaurant id as promo_code and rst_id. The "" + concatenation turns a
     * null argument into the text "null" rather than a null map value.
     */
    void redeemVoucherCode(String id, String vCode) {
        checkViewAttached();
        getMvpView().showProgress(true);

        HashMap<String, String> params = new HashMap<>();
        params.put("promo_code", "" + vCode);
        params.put("rst_id", "" + id);
        addSubscription(getDataManager().redeemVoucherCode(getHeaders(), params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::handleVoucherRedeemResponse, this::handleVoucherRedeemError));
    }

    /**
     * The server message is shown for every status. Only "success" stores the returned voucher,
     * redraws the order details with it and re-sends the cached balance to the view.
     */
    private void handleVoucherRedeemResponse(VoucherRedeemResponse voucher) throws Exception {
        OnApiCallEnded();

        getMvpView().showMessage(voucher.getMessage(), true);

        if (voucher.getStatus().equals("success")) {
            saveVoucher(voucher.getData());
            showOrderDetails();
            getMvpView().refreshUseOfEwalletMoney(ewalletBalance);
        }

    }

    private void handleVoucherRedeemError(Throwable t) throws Exception {
        OnApiCallEnded();
        onLoadingFailed(t);
    }

    private static void saveVoucherToRealm(final Voucher voucher, Realm realm) {
        realm.insertOrUpdate(voucher);
    }

    /**
     * Writes inside a Realm transaction with insertOrUpdate, so a stored voucher with the same
     * primary key is replaced; showOrderDetails later reads the first stored voucher.
     */
    void saveVoucher(final Voucher voucher) {
        getRealm().executeTransaction(realm -> saveVoucherToRealm(voucher, realm));
    }

    /**
     * Shows the stored restaurant at once when a valid match exists; otherwise calls
     * getRestaurantDetailsApi. The listener added here redisplays the restaurant whenever the
     * query's results change.
     */
    void loadRestaurantDetails(final String rstID, String cityId, String zoneId) {
        // Drops the listener on any earlier query first, so repeated loads don't stack callbacks
        // on abandoned results.
        removeRestaurantListener();
        restaurantResults = getRealm().where(Restaurant.class).equalTo("rstId", rstID).findAll();
        restaurantResults.addChangeListener(this::onRestaurantResultsChanged);

        if (restaurantResults.size() > 0 && restaurantResults.get(0) != null && restaurantResults.get(0).isValid()) {
            // copyFromRealm gives the view a detached copy instead of a live managed object.
            getMvpView().displayRestaurantDetails(getRealm().copyFromRealm(restaurantResults.get(0)));
        } else {
            getRestaurantDetailsApi(rstID, cityId, zoneId);
        }
    }

    /**
     * Realm calls this when the results change. It shows the first match only when it exists and
     * is still valid, and ignores empty results.
     */
    private void onRestaurantResultsChanged(RealmResults<Restaurant> results) {
        if (results.size() > 0 && results.get(0) != null && results.get(0).isValid()) {
            getMvpView().displayRestaurantDetails(getRealm().copyFromRealm(results.get(0)));
        }
    }

    /**
     * The listener is removed before the superclass detaches the view, so a later Realm change
     * does not call displayRestaurantDetails on a detached view.
     */
    @Override
    public void detachView() {
        removeRestaurantListener();
        super.detachView();
    }

    private void removeRestaurantListener() {
        if (restaurantResults != null) {
            restaurantResults.removeAllChangeListeners();
        }
    }

    /**
     * Works out the sent price and the local total, sends a guest to registration, then posts the
     * order. Amounts are strings: formatPrice output, delivery fees and the voucher and onlira
     * amounts must parse as integers, or a NumberFormatException is thrown before any request.
     */
    void placeOrder(String lat, String lng, String addressId, String branchId, String restaurantId,
                    String orderComment, String price, String isPaid, String useEwallet,
                    String minimumPrice, String deliveryTime,
                    String voucherCode, String voucherAmount, String onliraAmount, String allVouchers) {
        int total;
        String priceValue, isPaidValue, voucherAmountValue, onliraAmountValue;


        // Sent price is the formatted cart price plus the first order's delivery fees, e.g. 20000
        // + 3000 = 23000.
        priceValue = "" + (Integer.parseInt(Utils.formatPrice(price)) + Integer.parseInt(getOrders().get(0).getDeliveryFees()));
        isPaidValue = isPaid;

        // An empty or null voucher amount counts as 0.
        if (TextUtils.isEmpty(voucherAmount)) {
            voucherAmountValue = "0";
        } else {
            voucherAmountValue = voucherAmount;
        }

        // The onlira amount counts only when useEwallet is "1". Otherwise it is treated as 0.
        if (TextUtils.isEmpty(onliraAmount) || !useEwallet.equalsIgnoreCase("1")) {
            onliraAmountValue = "0";
        } else {
            onliraAmountValue = onliraAmount;
        }

        // For example, 23000 - 5000 voucher - 0 onlira = 18000. This total goes to the success
        // handler and is not sent in params.
        total = Integer.valueOf(priceValue) - Integer.valueOf(voucherAmountValue) - Integer.parseInt(Utils.formatPrice(onliraAmountValue));

        // Guests are redirected before progress is shown or any request is made.
        if (!isUserLoggedIn()) {
            getMvpView().goToRegistrationPage();
            return;
        }

        getMvpView().showProgress(true);

        Gson gson = new Gson();

        HashMap<String, String> params = new HashMap<>();

        params.put("adr_id", addressId);
        params.put("br_id", branchId);
        params.put("rst_id", restaurantId);
        params.put("ord_comment", "" + orderComment);
        params.put("ord_price", priceValue);
        params.put("is_paid", "" + isPaidValue);
        params.put("is_onlira", "" + useEwallet);
        // Fees go out separately as deliveryFees only when there is at least one order;
        // ord_products carries every order serialized to JSON by Gson.
        if (getOrders().size() > 0) {
            params.put("deliveryFees", getOrders().get(0).getDeliveryFees());
        }
        params.put("ord_products", "" + gson.toJson(getOrders()));
        // v_id is added only for a non-empty code, and voucherCode must be non-null here.
        if (!voucherCode.isEmpty()) {
            params.put("v_id", "" + voucherCode);
        }
        // isPaid, total, restaurantId, deliveryTime and allVouchers are captured by the success
        // lambda for use after the server answers.
        addSubscription(getDataManager().submitOrder(getHeaders(), params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(submitOrderResponse -> onPlaceOrderSuccess(isPaid, total, restaurantId, deliveryTime, allVouchers, submitOrderResponse),
                        throwable -> handlePlaceOrderError(throwable)));
    }


    /**
     * The total is passed on as a string and becomes the price shown on the offer page for paid
     * orders.
     */
    private void onPlaceOrderSuccess(String isPaid, int total, String restaurantId, String deliveryTime, String allVouchers, SubmitOrderResponse response) throws Exception {
        OnApiCallEnded();
        handleSubmitOrderResponse(response, isPaid, "" + total, restaurantId, deliveryTime, allVouchers);
    }


    private void handlePlaceOrderError(Throwable t) throws Exception {
        OnApiCallEnded();
        onLoadingFailed(t);
    }

    /**
     * Returns silently for guests, while loadRestaurantVouchers sends them to registration
     * instead.
     */
    void fetchEwalletBalance() {
        if (!isUserLoggedIn()) {
            return;
        }
        checkViewAttached();
        getMvpView().showProgress(true);
        addSubscription(getDataManager().getCurrentOnliraBalance(getHeaders())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onEwalletBalanceResponse(response),
                        throwable -> handleEwalletBalanceError(throwable)));
    }

    private void onEwalletBalanceResponse(CurrentOnliraResponse response) throws Exception {
        OnApiCallEnded();
        applyEwalletBalance(response);
    }

    private void handleEwalletBalanceError(Throwable t) throws Exception {
        OnApiCallEnded();
        onLoadingFailed(t);
    }

    /**
     * Reads every stored order and the first stored voucher, which may be null. Nothing is shown
     * when the cart is empty, and the view is cast to CartView for this call.
     */
    void showOrderDetails() {
        RealmResults<Order> orders = getRealm().where(Order.class).findAll();
        Voucher voucher = getRealm().where(Voucher.class).findFirst();

        List<Order> mOrders = getRealm().copyFromRealm(orders);
        if (!mOrders.isEmpty()) {
            ((CartView) getMvpView()).showOrderDetails(mOrders, voucher, ewalletBalance);
        }
    }

    void loadRestaurantVouchers(String restaurantId) {
        checkViewAttached();
        if (!isUserLoggedIn()) {
            getMvpView().goToRegistrationPage();
            return;
        }

        getMvpView().showProgress(true);
        addSubscription(getDataManager().getRestaurantVoucher(getHeaders(), restaurantId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onRestaurantVoucherResponse(response),
                        throwable -> handleRestaurantVoucherError(throwable)));

    }

    private void onRestaurantVoucherResponse(EwalletVoucherResponse response) throws Exception {
        OnApiCallEnded();
        showRestaurantVouchers(response);
    }

    private void handleRestaurantVoucherError(Throwable t) throws Exception {
        OnApiCallEnded();
        onLoadingFailed(t);
    }

    /**
     * A user counts as logged in exactly when getUserHeader returns non-null.
     */
    public boolean isUserLoggedIn() {
        return getUserHeader() != null;
    }

    /**
     * Only the statuses "success", "unauthorized" and "failed" are handled, and any other status
     * does nothing. The list is shown only when both the data and its vouchers are non-null.
     */
    private void showRestaurantVouchers(EwalletVoucherResponse mEwalletVoucherResponse) {
        if (mEwalletVoucherResponse.getStatus().equals("success")) {

            if (mEwalletVoucherResponse.getData() != null && mEwalletVoucherResponse.getData().getVouchers() != null) {
                ((CartView) getMvpView()).showRestaurantVoucher(mEwalletVoucherResponse.getData().getVouchers());
            }

        } else if (mEwalletVoucherResponse.getStatus().equals("unauthorized")
                || mEwalletVoucherResponse.getStatus().equals("failed")) {

            getMvpView().showError(mEwalletVoucherResponse.getMessage());
        }
    }

    /**
     * Re-sends the cached balance without a network call.
     */
    void refreshEwalletMoney() {
        getMvpView().refreshUseOfEwalletMoney(ewalletBalance);
    }

    /**
     * intValue() turns the returned balance into an int, and a null balance becomes 0; statuses
     * other than the three checked are ignored.
     */
    private void applyEwalletBalance(CurrentOnliraResponse mCurrentOnliraResponse) {
        if (mCurrentOnliraResponse.getStatus().equals("success")) {

            if (mCurrentOnliraResponse.getData() != null) {
                ewalletBalance = mCurrentOnliraResponse.getData().getEwalletBalance() == null ? 0 : mCurrentOnliraResponse.getData().getEwalletBalance().intValue();
                getMvpView().refreshUseOfEwalletMoney(ewalletBalance);
            }
        } else if (mCurrentOnliraResponse.getStatus().equals("unauthorized")
                || mCurrentOnliraResponse.getStatus().equals("failed")) {
            getMvpView().showError(mCurrentOnliraResponse.getMessage());
        }
    }

    /**
     * On success, a paid order ("1") opens the offer page with the total, order id and payment
     * timeout and leaves the cart stored. Any other isPaid value clears the cart and opens the
     * order-placed page. The active flag is true only when it equals 1.
     */
    private void handleSubmitOrderResponse(SubmitOrderResponse mSubmitOrderResponse, String isPaid, String price, String restaurantId, String deliveryTime, String allVouchers) {
        if (mSubmitOrderResponse.getStatus().equals("success")) {
            if (isPaid.equals("1")) {
                getMvpView().showOfferPage(price, restaurantId, mSubmitOrderResponse.getData().getOrderId(),
                        mSubmitOrderResponse.getData().getShareMetaData(), deliveryTime, mSubmitOrderResponse.getData().getIsWorldcupActive() == 1, allVouchers, mSubmitOrderResponse.getData().getPaymentTimeOut());
            } else {
                //----------- clear the order
                clearOrder();

                getMvpView().goToOrderPlaced(mSubmitOrderResponse.getData().getShareMetaData(), mSubmitOrderResponse.getData().getIsWorldcupActive() == 1, deliveryTime, mSubmitOrderResponse.getData().getOrderId());
            }
        } else if (mSubmitOrderResponse.getStatus().equals("unauthorized")
                || mSubmitOrderResponse.getStatus().equals("failed")) {
            getMvpView().showError(mSubmitOrderResponse.getMessage());
        }
    }


    /**
     * Overrides the superclass hook for the add-payment result: "success" asks the view to submit
     * the e-wallet order, and any other status shows the server message.
     */
    @Override
    protected void onAddPaymentTransactionHandleResult(BaseResponse addPaymentResponse) {
        if (addPaymentResponse.getStatus().equals("success")) {
            getMvpView().submitEwalletOrder();
        } else {
            getMvpView().showError(addPaymentResponse.getMessage());
        }
    }
}
