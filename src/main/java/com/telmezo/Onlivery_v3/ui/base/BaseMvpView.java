/*
 * Screen actions every view in this package must offer on top of MvpBaseView: navigation, error
 * dialogs, refresh, opening the cart with its order details, and analytics event logging.
 */
package com.telmezo.Onlivery_v3.ui.base;

import com.lanlera.ui.base.MvpBaseView;

import java.util.ArrayList;
import java.util.HashMap;

public interface BaseMvpView extends MvpBaseView {
    void goToHomePage();

    void showDefaultErrorMessages(String value);

    void showEmptyErrorDialog(String title_text);

    void onRefresh();

    void proceedToCart(String rstId, String branchId, boolean cartAvailable, int minimumOrder, String deliveryTime, ArrayList<String> deletedOptionSections, ArrayList<String> deletedItemSections, String orderNote);

    void logEvent(String eventName, HashMap<String, String> params);
}
