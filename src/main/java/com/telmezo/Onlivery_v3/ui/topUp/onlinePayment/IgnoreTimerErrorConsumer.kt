/*
 * A timer error consumer that discards any error.
 */
package com.telmezo.Onlivery_v3.ui.topUp.onlinePayment

import io.reactivex.functions.Consumer

object IgnoreTimerErrorConsumer: Consumer<Throwable> {
    override fun accept(t: Throwable?) {

    }
}
