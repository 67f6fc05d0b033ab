/*
 * Loads the user's saved addresses and checks whether a chosen address's zone is served by a
 * branch, driving a CartView through progress dialogs, listings, errors and checkout. Each request
 * shows the progress dialog, runs on the IO scheduler and delivers on the main thread. It then
 * hides the dialog and routes the response by its status string to a private handler, or routes an
 * error to onLoadingFailed. mvpView is force-unwrapped, so a view must stay attached from the call
 * until the response arrives.
 */
package com.telmezo.Onlivery_v3.ui.cart

import com.telmezo.Onlivery_v3.data.model.address.Address
import com.telmezo.Onlivery_v3.data.model.address.AddressResponse
import com.telmezo.Onlivery_v3.data.model.cart.validate.ValidateZoneResponse
import com.telmezo.Onlivery_v3.data.remote.DataManager
import com.telmezo.Onlivery_v3.ui.base.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

abstract class AddressPresenter(dataManager: DataManager) : BasePresenter<CartView>(dataManager) {

    fun getUserAddresses() {
        mvpView!!.showDialogProgress(true)

        addSubscription(dataManager.getUserAddresses(headers)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ getAddressResponse : AddressResponse ->
                    mvpView!!.showDialogProgress(false)
                    // Only an emitted response reaches status routing; any error from the call
                    // goes to onLoadingFailed instead, after the dialog is hidden.
                    onAddressesLoaded(getAddressResponse) }) { t: Throwable ->
                    mvpView!!.showDialogProgress(false)
                    onLoadingFailed(t) }
        )
    }

    private fun onAddressesLoaded(getAddressResponse: AddressResponse) {

        // Status values other than success, unauthorized and failed produce no view call.
        if (getAddressResponse.status == "success") {

            // A null or empty list skips the picker: zero saved addresses go straight to
            // proceedToCheckOut, while two addresses show the listing.
            if(getAddressResponse.addresses.addresses!= null && getAddressResponse.addresses.addresses.size > 0)
                mvpView!!.showAddressListing(getAddressResponse.addresses!!.addresses!!)
            else
                mvpView!!.proceedToCheckOut()

        } else if (getAddressResponse.status == "unauthorized") {

            mvpView!!.showError(getAddressResponse.message)

        } else if (getAddressResponse.status == "failed") {

            mvpView!!.showError(getAddressResponse.message)
        }
    }

    /**
     * Sends the address's zone as zone_id and branchId as branch_id, and keeps the address so the
     * handler can set it or show it in the no-delivery dialog.
     */
    fun validateZone(branchId : String , address: Address) {

        mvpView!!.showDialogProgress(true)
        val queryMap = HashMap<String , String>()
        queryMap["zone_id"] = address.zoneId
        queryMap["branch_id"] = branchId

        addSubscription(dataManager.validateZone(headers , queryMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ validateZoneResponse: ValidateZoneResponse ->
                    mvpView!!.showDialogProgress(false)
                    onZoneValidated(validateZoneResponse , address) }) { t: Throwable ->
                    mvpView!!.showDialogProgress(false)
                    onLoadingFailed(t) }
        )
    }

    private fun onZoneValidated(validateZoneResponse: ValidateZoneResponse , address: Address) {

        if (validateZoneResponse.status == "success") {

            if (validateZoneResponse.data != null) {

                // Only deliver equal to exactly 1 sets the address and proceeds; 0, any other
                // number or null shows the no-delivery dialog, and success with null data does
                // nothing further.
                if (validateZoneResponse.data!!.deliver != null &&
                        validateZoneResponse.data!!.deliver!! == 1) {

                    mvpView!!.setAddress(address)
                    mvpView!!.proceedToCheckOut()

                } else {

                    mvpView!!.showNoDeliveryToLocationDialog(address)
                }
            }

        } else if (validateZoneResponse.status == "unauthorized") {
            mvpView!!.showDialogProgress(false)
            mvpView!!.showError(validateZoneResponse.message)

        } else if (validateZoneResponse.status == "failed") {
            mvpView!!.showDialogProgress(false)
            mvpView!!.showError(validateZoneResponse.message)
        }
    }




}
