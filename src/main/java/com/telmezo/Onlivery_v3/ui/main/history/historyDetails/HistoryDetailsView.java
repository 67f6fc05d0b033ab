/*
 * Callbacks the history-details presenter uses to drive the screen. They list the addresses, show
 * progress, report each outcome of validating a reorder, and store the chosen address.
 * HistoryDetailsActivity implements all of them.
 */
package com.telmezo.Onlivery_v3.ui.main.history.historyDetails;

import com.telmezo.Onlivery_v3.data.model.address.Address;
import com.telmezo.Onlivery_v3.data.model.history.validate.ValidateOrderData;
import com.telmezo.Onlivery_v3.ui.base.BaseMvpView;

import io.realm.RealmList;

public interface HistoryDetailsView extends BaseMvpView {

    void showAddressListing(RealmList<Address> addresses);

    /**
     * The activity applies this only to an address dialog that exists and is on screen.
     */
    void showDialogProgress(boolean show);

    void showNoDeliveryToLocationDialog(Address address);

    void showNoItemsAvailableDialog(String restaurantName);

    void showAlertDialogForCart(ValidateOrderData data, String zoneName);

    void setAddress(Address address);
}
