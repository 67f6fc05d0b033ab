/*
 * A response consumer that does nothing with what it receives.
 */
package com.telmezo.Onlivery_v3.ui.topUp.onlinePayment

import com.telmezo.Onlivery_v3.data.model.BaseResponse
import io.reactivex.functions.Consumer

object IgnoreResponseConsumer: Consumer<BaseResponse> {
    override fun accept(t: BaseResponse?) {
    }
}
