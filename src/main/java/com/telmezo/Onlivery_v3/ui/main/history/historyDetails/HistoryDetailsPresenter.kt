/*
 * Loads the user's saved addresses and validates a past order against a chosen address so it can
 * be reordered. Each request shows the progress dialog, runs on the io scheduler, delivers its
 * result on the Android main thread and hides the dialog before the result is handled. A validated
 * order then either triggers a dialog on the view or has its products written into the cart
 * through saveOrder, after which getOrderInCart receives the missed items, price changes and order
 * comment.
 */
package com.telmezo.Onlivery_v3.ui.main.history.historyDetails

import android.text.TextUtils
import com.telmezo.Onlivery_v3.data.model.address.Address
import com.telmezo.Onlivery_v3.data.model.address.AddressResponse
import com.telmezo.Onlivery_v3.data.model.cart.Order
import com.telmezo.Onlivery_v3.data.model.history.validate.ValidateOrderData
import com.telmezo.Onlivery_v3.data.model.history.validate.ValidateOrderResponse
import com.telmezo.Onlivery_v3.data.remote.DataManager
import com.telmezo.Onlivery_v3.ui.base.BasePresenter
import com.telmezo.Onlivery_v3.util.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class HistoryDetailsPresenter
@Inject constructor(dataManager: DataManager) : BasePresenter<HistoryDetailsView>(dataManager) {

    // The progress dialog is hidden in both the success and the error consumer, so it is closed
    // whichever way the request ends; errors go to onLoadingFailed.
    fun getUserAddresses() {
        mvpView.showDialogProgress(true)
        addSubscription(dataManager.getUserAddresses(headers)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(Consumer { addressResponse ->
                        mvpView.showDialogProgress(false)
                        handleAddressResponse(addressResponse)
                    },
                    Consumer { throwable ->
                        mvpView.showDialogProgress(false)
                        onLoadingFailed(
                            throwable
                        )
                    })
        )
    }

    private fun handleAddressResponse(addressResponse: AddressResponse) {
        if (addressResponse.status == "success") {
            // A success with a null or empty list leaves the view unchanged, and a status other
            // than the three checked here is ignored.
            if (addressResponse.addresses.addresses != null && addressResponse.addresses.addresses.size > 0) {
                mvpView.showAddressListing(addressResponse.addresses.addresses)
            }
        } else if (addressResponse.status == "unauthorized") {
            mvpView.showError(addressResponse.message)
        } else if (addressResponse.status == "failed") {
            mvpView.showError(addressResponse.message)
        }
    }

    fun validateOrder(restaurantId: String, orderId: String, address: Address) {
        mvpView.showDialogProgress(true)
        // The request body carries only the restaurant id and the address id; the order id is
        // passed separately to validateOrder.
        val parameters = HashMap<String, String>()
        parameters["rst_id"] = restaurantId
        parameters["address_id"] = address.addressId
        addSubscription(dataManager.validateOrder(headers, parameters, orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(Consumer { response ->
                        mvpView.showDialogProgress(false)
                        handleValidateOrderResponse(response, address, restaurantId)
                    },
                    Consumer { throwable ->
                        mvpView.showDialogProgress(false)
                        onLoadingFailed(
                            throwable
                        )
                    })
        )
    }

    // The checks run in a fixed order: coverage first, then whether every item is missing, then
    // the cart. For example, an uncovered address whose items are also all missing shows only the
    // no-delivery dialog. A null data or changes object produces no view call at all.
    private fun handleValidateOrderResponse(
        validateOrderResponse: ValidateOrderResponse,
        address: Address,
        restaurantID: String
    ) {
        if (validateOrderResponse.status == "success") {
            if (validateOrderResponse.data != null) {
                val orderChanges = validateOrderResponse.data.changes
                if (orderChanges != null) {
                    if (!orderChanges.isLocationCovered)
                        mvpView.showNoDeliveryToLocationDialog(address)
                    else if (orderChanges.isAllItemsMissed)
                        mvpView.showNoItemsAvailableDialog(restaurantID)
                    else {
                        // If the cart already holds any Order, the view is asked to confirm
                        // through its dialog instead of writing the items straight away.
                        if (checkIfItemsAvailableInCart())
                            mvpView!!.showAlertDialogForCart(validateOrderResponse.data, address.zoneName)
                        else {
                            saveItemsToCart(validateOrderResponse.data, address.zoneName)
                        }

                        // The address is set on both cart paths, but not when either of the two
                        // dialogs above is shown.
                        mvpView.setAddress(address)
                    }
                }
            }
        } else if (validateOrderResponse.status == "unauthorized") {
            mvpView.showDialogProgress(false)
            mvpView.showError(validateOrderResponse.message)
        } else if (validateOrderResponse.status == "failed") {
            mvpView.showDialogProgress(false)
            mvpView.showError(validateOrderResponse.message)
        }
    }

    // Each product is stored with its extras, ingredients and removed ingredients as sets of
    // integer ids. Integer.parseInt throws NumberFormatException on an id, price or minimum fee
    // that is not a plain integer, and that stops the loop partway. Nothing is saved or reported
    // when orderProducts is null.
    fun saveItemsToCart(validateOrderData: ValidateOrderData, zoneName: String) {
        val priceChangedItems = ArrayList<String>()
        val restaurant=validateOrderData.restaurant
        if (validateOrderData.orderProducts != null) {
            for (product in validateOrderData.orderProducts!!) {

                // Extra prices are summed as integers, so extras priced "5" and "3" give "8". A
                // total of 0 is passed as an empty string.
                var extrasPrice = 0
                // A repeated extra id is stored once in the set, but its price is still added
                // again to extrasPrice.
                val extras = HashSet<Int>()
                for (extra in product.extras) {
                    extras.add(Integer.parseInt(extra.productId))
                    extrasPrice += Integer.parseInt(extra.productPrice)
                }

                val ingredients = HashSet<Int>()
                for (ingredient in product.ingredients) {
                    ingredients.add(Integer.parseInt(ingredient.productId))
                }

                val removedIngredients = HashSet<Int>()
                for (ingredient in product.unselectedIngredients) {
                    removedIngredients.add(Integer.parseInt(ingredient.productId))
                }

                //saving current product in shopping cart
                saveOrder(
                    -1, restaurant?.rstId, restaurant?.brId,
                    restaurant?.rstImg, product.productId, product.productName, product.productId,
                    product.productName, Utils.formatPrice(product.newPrice), if (extrasPrice != 0) ""+extrasPrice else "",
                    product.quantity, if (product.addons != null) product.addons.productId else "",
                    extras, if (product.size != null) product.size.sizeId else "",
                    if (product.drinks != null) product.drinks.productId else "",
                    ingredients, removedIngredients,
                    restaurant?.deliveryFee, -1, -1, -1,
                    if (TextUtils.isEmpty(product.productComment)) "" else product.productComment,
                    restaurant?.ccPayment, restaurant?.geteWallet(), zoneName, Integer.parseInt(restaurant?.minFee),
                    restaurant?.rstDeliveryTime
                )

                // Each changed item is recorded as its name and new price joined by "&&", for
                // example "Soup&&12".
                if (product.isPriceChanged) {
                    priceChangedItems.add(product.productName + "&&" + product.newPrice)
                }
            }
            // Runs once, after every product has been saved, with false as its first argument and
            // the missed items and order comment taken from changes, each of which may be null.
            getOrderInCart(false,
                validateOrderData.changes?.missedItems, priceChangedItems,
                validateOrderData.changes?.orderComment)
        }
    }

    // Returns true when at least one Order record is stored in the Realm database, whichever
    // restaurant it belongs to.
    fun checkIfItemsAvailableInCart(): Boolean {
        return realm.where(Order::class.java)
            .findAll().size > 0
    }
}
