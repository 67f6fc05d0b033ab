/*
 * Computes the cart total for the view from stored Order rows and keeps the updates badge in step
 * with the stored UpdateBadge row. fetchUpdates makes sure a row exists, keeps the live query in a
 * field and registers a change listener on it. A later setUpdatesBadge writes the row
 * asynchronously through SetBadgeTransaction, and the view hears of that change through the same
 * listener. detachView removes the listener, which is why the query is held in a field instead of
 * a local.
 */
package com.telmezo.Onlivery_v3.ui.main

import com.telmezo.Onlivery_v3.data.model.cart.Order
import com.telmezo.Onlivery_v3.data.model.eWallet.EwalletVoucher.Voucher
import com.telmezo.Onlivery_v3.data.model.profile.UpdateBadge
import com.telmezo.Onlivery_v3.data.remote.DataManager
import com.telmezo.Onlivery_v3.ui.base.BasePresenter
import io.realm.RealmResults
import javax.inject.Inject
import timber.log.Timber

class MainPresenter @Inject constructor(dataManager: DataManager) : BasePresenter<MainView>(dataManager) {
    private lateinit var updateBadge: RealmResults<UpdateBadge>

    /**
     * Each order adds (price + extraPrice) × quantity, and an empty extraPrice counts as 0;
     * delivery fees come from the first order only, and then the voucher value is subtracted.
     * Example: orders of 10+2 ×3 = 36 and 5 ×1 = 5 give 41; fees of 7 make 48; a voucher of 50
     * gives -2, which is clamped to 0. A non-numeric or null string makes parseInt throw.
     */
    fun checkOrderInCart(hideViewCart: Boolean) {
        val orders = realm?.where(Order::class.java)?.findAll()
        val voucher = realm?.where(Voucher::class.java)?.findFirst()

        if (orders != null) {
            if (!orders.isEmpty()) {
                var subTotal = 0
                for (order in orders) {
                    var extraPrice = 0
                    if (order.extraPrice.isNotEmpty()) {
                        extraPrice = Integer.parseInt(order.extraPrice)
                    }
                    val itemPrice = Integer.parseInt(order.price)

                    val totalItemPrice = extraPrice + itemPrice
                    val price = totalItemPrice * Integer.parseInt(order.quantity)
                    subTotal += price
                }

                val order = orders[0]
                var total = subTotal
                total = total + Integer.parseInt(order?.deliveryFees)
                total -= if (voucher != null) {
                    Integer.parseInt(voucher.vValue)
                } else 0

                if (total < 0)
                    total = 0

                mvpView?.showOrderDetails(total, hideViewCart, orders.size)
            } else
                mvpView?.hideOrderDetails()
        }
    }

    fun fetchUpdates() {
        updateBadge = realm.where(UpdateBadge::class.java).findAll()
        // The insert is synchronous, so the row exists before the initial push below.
        if (updateBadge.isEmpty())
            realm.executeTransaction(InsertDefaultBadgeTransaction.instance)

        updateBadge.addChangeListener { results: RealmResults<UpdateBadge> ->
            if (results.size > 0)
                mvpView.showUpdatesBadge(results[0]?.show?: false)
        }

        if (updateBadge.size > 0) {
            mvpView.showUpdatesBadge(updateBadge[0]?.show?: false)
        }
    }

    override fun detachView() {
        try {
            // The check skips removal when fetchUpdates never ran; any exception from removal is
            // swallowed so that super.detachView still runs.
            if(::updateBadge.isInitialized)
                updateBadge.removeAllChangeListeners()
        } catch (e: Exception) {
        }
        super.detachView()
    }

    init {
        Timber.tag(MainPresenter::class.java.simpleName)
    }

    fun setUpdatesBadge(show: Boolean) {
        realm.executeTransactionAsync(SetBadgeTransaction(show))
    }
}
