/*
 * Completion callback for the sorting options stream; run() takes no action.
 */
package com.telmezo.Onlivery_v3.ui.main.home.filter

import io.reactivex.functions.Action

internal object SortingCompleteAction : Action {
    override fun run() {}
}
