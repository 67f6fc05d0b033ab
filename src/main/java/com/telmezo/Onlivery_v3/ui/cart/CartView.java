/*
 * Lists the calls the cart presenter makes on its screen. They cover address display, navigation
 * to the order-placed, offer, home and registration pages, restaurant and order details, e-wallet
 * balance refreshes, and voucher and related-item lists. CartPresenter casts getMvpView() to this
 * type for showOrderDetails and showRestaurantVoucher.
 */
package com.telmezo.Onlivery_v3.ui.cart;

import com.telmezo.Onlivery_v3.data.model.address.Address;
import com.telmezo.Onlivery_v3.data.model.cart.Order;
import com.telmezo.Onlivery_v3.data.model.cart.relatedItems.RelatedProduct;
import com.telmezo.Onlivery_v3.data.model.eWallet.EwalletVoucher.Voucher;
import com.telmezo.Onlivery_v3.data.model.restaurant.Restaurant;
import com.telmezo.Onlivery_v3.ui.base.BaseMvpView;

import io.realm.RealmList;

import java.util.List;

public interface CartView extends BaseMvpView {

    void setAddress(Address mAddress);

    void showAddressListing(RealmList<Address> address);

    void goToOrderPlaced(String shareMetaData, boolean isWorldCupActive, String deliveryTime, String orderId);

    /**
     * subTotal receives the order total after voucher and onlira deductions as text. timeoutValue
     * receives the payment timeout from the submit response.
     */
    void showOfferPage(String subTotal, String restaurantID, String orderID, String shareMetaData, String deliveryTime, boolean isWorldcupActive, String allVouchers, int timeoutValue);

    @Override
    void goToHomePage();

    void goToRegistrationPage();

    void showNoDeliveryToLocationDialog(Address address);

    void showDialogProgress(boolean active);

    void displayRestaurantDetails(Restaurant restaurant);

    /**
     * myVoucher is null when no voucher is stored; ewalletBalance is the cached value, 0 before
     * any balance fetch succeeds.
     */
    void showOrderDetails(List<Order> orderResults, Voucher myVoucher, Integer ewalletBalance);

    void refreshUseOfEwalletMoney(Integer ewalletBalance);

    void proceedToCheckOut();

    void submitEwalletOrder();

    void showRestaurantVoucher(List<Voucher> vouchers);

    void showRelatedItems(List<RelatedProduct> mRelatedProducts);

}
