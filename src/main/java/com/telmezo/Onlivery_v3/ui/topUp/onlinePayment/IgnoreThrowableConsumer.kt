/*
 * A throwable consumer that does nothing with any error.
 */
package com.telmezo.Onlivery_v3.ui.topUp.onlinePayment

import io.reactivex.functions.Consumer

object IgnoreThrowableConsumer: Consumer<Throwable> {
    override fun accept(t: Throwable?) {

    }
}
