/*
 * Loads sort, category and payment choices for the filter screen and hands them to the attached
 * FilterSortView. Sort criteria and category tags come from the DataManager on the io scheduler
 * and return to the main thread. There the status field selects between showing an error and
 * building Option lists through a second Observable. That second stream subscribes on io and
 * publishes on the main thread, so results reach the view after the fetch method's onFinish has
 * already run. Payment options come synchronously from the view itself.
 */
package com.telmezo.Onlivery_v3.ui.main.home.filter

import com.telmezo.Onlivery_v3.data.model.restaurant.categories.CategoriesTagsResponse
import com.telmezo.Onlivery_v3.data.model.sorting.SortingResponse
import com.telmezo.Onlivery_v3.data.remote.DataManager
import com.telmezo.Onlivery_v3.ui.base.BasePresenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

class FilterSortPresenter @Inject constructor(dataManager: DataManager): BasePresenter<FilterSortView>(dataManager){
    init {
        // Timber.tag sets a tag only for the next log call made on this thread.
        Timber.tag(FilterSortPresenter::class.java.simpleName)
    }

    /**
     * onFinish runs on the main thread right after the response is handled, before the sorting
     * options are published; on a network error it is not called.
     */
    fun fetchSortByOptions(onFinish: () -> Any) {
        checkViewAttached()
        mvpView?.showProgress(true)
        addSubscription(
            dataManager.getSortingCriteria(headers)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .toObservable()
                .subscribe({
                    handleSortingResponse(it)
                    onFinish()
                },
                    {
                        OnApiCallEnded()
                        onLoadingFailed(it)
                    })
        )
    }

    fun fetchCategoriesOptions(onFinish: () -> Any) {
        checkViewAttached()
        mvpView?.showProgress(true)
        // Same flow as fetchSortByOptions, but the response is delayed 1200 ms before it is
        // switched to the main thread.
        addSubscription(
            dataManager.getRestaurantCategoriesTags(headers)
                .delay(1200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .toObservable()
                .subscribe(
                    {
                        // Only starts the batched category emission, so onFinish runs before any
                        // batch reaches the view.
                        handleCategoriesResponse(it)
                        onFinish()
                    },
                    {
                        OnApiCallEnded()
                        onLoadingFailed(it)
                    })
        )
    }

    /**
     * Runs synchronously without checkViewAttached; with no view attached the list falls back to
     * empty and nothing is published.
     */
    fun fetchPaymentsOptions() {
        mvpView?.showProgress(true)
        val payments = mvpView?.getPaymentStrings() ?: arrayListOf()

        mvpView?.publishPayment(payments)
        mvpView?.showProgress(false)
    }

    private fun handleSortingResponse(response: SortingResponse) {

        // A status other than the three listed matches no branch, so nothing is shown and progress
        // stays on.
        when (response.status) {
            "failed", "unauthorized" -> {
                mvpView?.showError(response.message)
                OnApiCallEnded()
                mvpView?.showProgress(false)
            }
            "success" -> {
                // SortingOptionsSubscriber emits one list and never completes, so
                // SortingCompleteAction is not invoked; errors go to SortingErrorConsumer, which
                // does nothing.
                Observable.create(SortingOptionsSubscriber(response))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            mvpView?.publishSortBy(it)
                            OnApiCallEnded()
                            mvpView?.showProgress(false)
                        },
                        SortingErrorConsumer,
                        SortingCompleteAction)
            }
        }

    }

    private fun handleCategoriesResponse(response: CategoriesTagsResponse) {
        when (response.status) {
            "failed", "unauthorized" -> {
                mvpView?.showError(response.message)
                OnApiCallEnded()
                mvpView?.showProgress(false)
            }
            "success" -> {

                Observable.create(CategoriesOptionsSubscriber(response))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            // Called once per batch of six, so 14 tags publish three times and
                            // also end the API call and hide progress three times.
                            mvpView?.publishCategoriesBy(it)
                            OnApiCallEnded()
                            mvpView?.showProgress(false)
                        },
                        CategoriesErrorConsumer,
                        CategoriesCompleteAction)
            }
        }
    }
}
