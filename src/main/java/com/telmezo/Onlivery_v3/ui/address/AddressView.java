/*
 * Screen callbacks that AddressPresenter calls in addition to the shared ones from BaseMvpView;
 * proceedToMainPage receives zone ids that have already been parsed to ints.
 */
package com.telmezo.Onlivery_v3.ui.address;

import com.telmezo.Onlivery_v3.data.model.address.Address;
import com.telmezo.Onlivery_v3.data.model.zone.Zone;
import com.telmezo.Onlivery_v3.ui.base.BaseMvpView;

import java.util.List;

public interface AddressView extends BaseMvpView {

  void showAddressListing(List<Address> results);

  void showZonesSelection(List<Zone> zones);

  void showLocationNotSupported();

  void proceedToMainPage(int zoneId, int userZoneId);
}
