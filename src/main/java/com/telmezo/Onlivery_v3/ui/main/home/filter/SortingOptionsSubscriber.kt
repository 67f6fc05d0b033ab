/*
 * Converts a sorting response into one Option list and emits it to the subscriber.
 */
package com.telmezo.Onlivery_v3.ui.main.home.filter

import com.telmezo.Onlivery_v3.data.model.sorting.SortingResponse
import com.telmezo.Onlivery_v3.util.Option

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

internal class SortingOptionsSubscriber(private val response: SortingResponse) :
    ObservableOnSubscribe<List<Option>> {

    override fun subscribe(emitter: ObservableEmitter<List<Option>>) {
        val options = response.data.sortingCrit.map {
            // sortId is passed both converted to Int and unchanged; no checked flag is given.
            Option(it.sortId.toInt(), it.sortText, it.sortId)
        }
        // Only onNext is called, so the stream emits once and never signals completion.
        emitter.onNext(options)
    }
}
