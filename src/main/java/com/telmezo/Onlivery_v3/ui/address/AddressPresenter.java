/*
 * Drives the address screen: each action shows progress on the attached AddressView, sends one
 * request through DataManager with the base presenter's headers, and handles the result on the
 * main thread. Every success and error callback first calls OnApiCallEnded, then either routes the
 * response to a status-based handler or passes the throwable to onLoadingFailed. Save and update
 * both end in handleProceedResponse, delete reloads the listing before reporting its own result,
 * and the GPS lookup ends in a zone choice or a not-supported message. saveAddress2,
 * updateAddress2, deleteAddress and fetchZoneByGps call checkViewAttached first, so the view must
 * be attached before them.
 */
package com.telmezo.Onlivery_v3.ui.address;

import com.telmezo.Onlivery_v3.data.model.BaseResponse;
import com.telmezo.Onlivery_v3.data.model.address.AddressResponse;
import com.telmezo.Onlivery_v3.data.model.zone.ZonesResponse;
import com.telmezo.Onlivery_v3.data.remote.DataManager;
import com.telmezo.Onlivery_v3.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

import timber.log.Timber;

public class AddressPresenter extends BasePresenter<AddressView> {

  @Inject
  AddressPresenter(DataManager dataManager) {
    super(dataManager);
    Timber.tag(AddressPresenter.class.getSimpleName());
  }

  /**
   * Coordinates are sent only when neither string is exactly "0.0", so latitude "0.0" with
   * longtitude "31.2" sends no coordinates at all, while "0.00" would still be sent. Both strings
   * must be non-null because equals is called on them. userZoneId is not sent; it only reaches the
   * success handler.
   */
  void saveAddress2(final String userZoneId, final String zoneId, final String addressInstructions,
      final String addressName, final String addressTag, final String latitude,
      final String longtitude) {
    checkViewAttached();
    getMvpView().showProgress(true);
    HashMap<String, String> params = new HashMap<>();
    params.put("zone_id", zoneId);
    params.put("address_name", addressName);
    params.put("address_instructions", addressInstructions);
    params.put("address_tag", addressTag);
    if (!longtitude.equals("0.0") && !latitude.equals("0.0")) {
      params.put("longitude", String.valueOf(longtitude));
      params.put("latitude", String.valueOf(latitude));
    }
    // The request is subscribed on the io scheduler and observed on the main thread, so the
    // handlers can touch the view; the subscription is handed to the base presenter through
    // addSubscription.
    addSubscription(getDataManager().saveAddress(getHeaders(), params)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(
            baseResponse -> handleSaveAddressResponse(zoneId, userZoneId, baseResponse),
            this::onSaveAddressError));
  }

  private void handleSaveAddressResponse(final String zoneId, final String userZoneId,
      final BaseResponse baseResponse)
      throws Exception {
    OnApiCallEnded();
    handleProceedResponse(baseResponse, zoneId, userZoneId);
  }

  private void onSaveAddressError(Throwable throwable) throws Exception {
    OnApiCallEnded();
    onLoadingFailed(throwable);
  }

  void updateAddress2(final String id, final String userZoneId, final String zoneId,
      final String addressInstructions, final String addressName, final String addressTag,
      final String latitude, final String longtitude) {
    checkViewAttached();
    getMvpView().showProgress(true);
    HashMap<String, String> params = new HashMap<>();
    params.put("zone_id", zoneId);
    params.put("address_instructions", addressInstructions);
    params.put("address_name", addressName);
    params.put("address_tag", addressTag);
    if (!longtitude.equals("0.0") && !latitude.equals("0.0")) {
      params.put("longitude", String.valueOf(longtitude));
      params.put("latitude", String.valueOf(latitude));
    }
    addSubscription(getDataManager().updateAddress(getHeaders(), params, id)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(
            baseResponse -> handleUpdateAddressResponse(zoneId, userZoneId, baseResponse),
            this::onUpdateAddressError));
  }

  private void handleUpdateAddressResponse(final String zoneId, final String userZoneId,
      final BaseResponse baseResponse)
      throws Exception {
    OnApiCallEnded();
    handleProceedResponse(baseResponse, zoneId, userZoneId);
  }

  private void onUpdateAddressError(Throwable throwable) throws Exception {
    OnApiCallEnded();
    onLoadingFailed(throwable);
  }

  void deleteAddress(final String id) {
    checkViewAttached();
    getMvpView().showProgress(true);
    addSubscription(getDataManager().deleteAddress(getHeaders(), id)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(this::handleDeleteAddressResponse, this::onDeleteAddressError));
  }

  /**
   * The listing is reloaded before the delete result is reported, so a delete is always followed
   * by a new listing request, which loadUserAddresses drops quietly if the view has been detached
   * meanwhile.
   */
  private void handleDeleteAddressResponse(final BaseResponse baseResponse) throws Exception {
    OnApiCallEnded();
    loadUserAddresses();
    onHandleResult(baseResponse);
  }

  private void onDeleteAddressError(Throwable throwable) throws Exception {
    OnApiCallEnded();
    onLoadingFailed(throwable);
  }

  // Loads the user's addresses; skipped when no view is attached
  void loadUserAddresses() {
    if (getMvpView() == null) {
      return;
    }

    getMvpView().showProgress(true);
    addSubscription(getDataManager().getUserAddresses(getHeaders())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(this::handleUserAddressesResponse, this::handleUserAddressesError));
  }

  private void handleUserAddressesResponse(final AddressResponse addressResponse)
      throws Exception {
    OnApiCallEnded();
    displayAddresses(addressResponse);
  }

  private void handleUserAddressesError(Throwable throwable) throws Exception {
    OnApiCallEnded();
    onLoadingFailed(throwable);
  }

  /**
   * The address fields travel with the coordinates into the response handler; only the coordinates
   * are sent to getZoneByGPS.
   */
  void fetchZoneByGps(final String latitude, final String longitude, final String addressName,
      final String addressInstructions, final String addressTag) {
    checkViewAttached();
    getMvpView().showProgress(true);
    addSubscription(getDataManager().getZoneByGPS(getHeaders(), latitude, longitude)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(response -> handleZoneByGpsResponse(addressName, addressInstructions, addressTag,
            latitude, longitude, response), this::handleZoneByGpsError));
  }

  private void handleZoneByGpsResponse(final String addressName, final String addressInstructions,
      final String addressTag, final String latitude, final String longitude,
      final ZonesResponse response)
      throws Exception {
    OnApiCallEnded();
    handleZonesResponse(response, addressName, addressInstructions, addressTag, latitude,
        longitude);
  }

  private void handleZoneByGpsError(Throwable throwable) throws Exception {
    OnApiCallEnded();
    onLoadingFailed(throwable);
  }

  /**
   * A "success" with a null or empty list shows the empty state, and one with at least one address
   * shows the list. "unauthorized" and "failed" both show the server's message, and any other
   * status leaves the view unchanged.
   */
  private void displayAddresses(AddressResponse addressResponse) {
    if (addressResponse.getStatus().equals("success")) {
      if (addressResponse.getAddresses().getAddresses() != null) {
        if (addressResponse.getAddresses().getAddresses().size() > 0) {
          getMvpView().showAddressListing(addressResponse.getAddresses().getAddresses());
        } else {
          getMvpView().showEmpty();
        }
      } else {
        getMvpView().showEmpty();
      }
    } else if (addressResponse.getStatus().equals("unauthorized")) {
      getMvpView().showError(addressResponse.getMessage());
    } else if (addressResponse.getStatus().equals(
        "failed")) {
      getMvpView().showError(addressResponse.getMessage());
    }
  }

  /**
   * The ids are parsed with Integer.valueOf, so zoneId "12" and userZoneId "4" give
   * proceedToMainPage(12, 4), and a non-numeric id throws NumberFormatException. Statuses other
   * than the three listed change nothing.
   */
  private void handleProceedResponse(BaseResponse baseResponse, String zoneId, String userZoneId) {
    if (baseResponse.getStatus().equals("success")) {
      getMvpView().proceedToMainPage(Integer.valueOf(zoneId), Integer.valueOf(userZoneId));
    } else if (baseResponse.getStatus().equals("unauthorized")) {
      getMvpView().showError(baseResponse.getMessage());
    } else if (baseResponse.getStatus().equals("failed")) {
      getMvpView().showError(baseResponse.getMessage());
    }
  }

  /**
   * On "success", an empty zone list leads to showLocationNotSupported, and one or more zones are
   * offered through showZonesSelection; error statuses show the server message.
   */
  private void handleZonesResponse(final ZonesResponse response, final String addressName,
      final String addressInstructions, final String addressTag, final String latitude,
      final String longitude) {
    if (response.getStatus().equals("success")) {
      if (response.getData().getZones().size() > 0) {
        getMvpView().showZonesSelection(response.getData().getZones());
      } else {
        getMvpView().showLocationNotSupported();
      }
    } else if (response.getStatus().equals("unauthorized")) {
      getMvpView().showError(response.getMessage());
    } else if (response.getStatus().equals("failed")) {
      getMvpView().showError(response.getMessage());
    }
  }

}
