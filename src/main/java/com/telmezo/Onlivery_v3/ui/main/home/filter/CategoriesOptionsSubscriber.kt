/*
 * Turns a categories tags response into Option lists and pushes them to the subscriber in batches,
 * then completes.
 */
package com.telmezo.Onlivery_v3.ui.main.home.filter

import com.telmezo.Onlivery_v3.data.model.restaurant.categories.CategoriesTagsResponse
import com.telmezo.Onlivery_v3.util.Option

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

internal class CategoriesOptionsSubscriber(private val response: CategoriesTagsResponse) :
    ObservableOnSubscribe<List<Option>> {
    override fun subscribe(emitter: ObservableEmitter<List<Option>>) {
        val options = response.data.tags.map {
            // Each tag keeps its checked state; tagId is passed both converted to Int and as it
            // is.
            Option(it.tagId.toInt(), it.tagName, it.tagId, it.isChecked)
        }

        // Emit the options in chunks of six, pausing between chunks
        options.chunked(6).forEach {
            emitter.onNext(it)
            // Blocks the subscribing thread (io in the presenter) for 300 ms after every batch,
            // the last one included: 14 tags give batches of 6, 6 and 2 and about 900 ms of
            // waiting.
            Thread.sleep(300)
        }
        // Reached only after every batch is sent; with no tags this is the only signal.
        emitter.onComplete()
    }
}
