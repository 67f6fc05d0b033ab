/*
 * Error callback for the categories options stream; any Throwable is ignored.
 */
package com.telmezo.Onlivery_v3.ui.main.home.filter

import io.reactivex.functions.Consumer

internal object CategoriesErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {

    }
}
