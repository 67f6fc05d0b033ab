/*
 * Loads order history pages through DataManager and sends each result to the view, keeping at most
 * one request subscribed at a time. loadOrderHistory sends the page and search key, and the
 * response handler uses the returned max page to decide whether later pages may load. Search edits
 * arrive debounced by 400 ms, clear the list and restart at page 1.
 */
package com.telmezo.Onlivery_v3.ui.main.history;

import android.text.TextUtils;

import com.telmezo.Onlivery_v3.data.model.history.OrderHistoryResponse;
import com.telmezo.Onlivery_v3.data.remote.DataManager;
import com.telmezo.Onlivery_v3.ui.base.BasePresenter;
import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

class HistoryPresenter extends BasePresenter<HistoryMvpView> {

    /**
     * The request currently in flight, or null once it has finished.
     */
    private Disposable request;
    /**
     * Stays 0 until the first successful response, so until then only page-1 loads pass the guard
     * in loadOrderHistory.
     */
    private int maxPage = 0;

    @Inject
    HistoryPresenter(DataManager dataManager) {
        super(dataManager);
    }

    void loadOrderHistory(String searchKey, int page) {
        // Page 1 is always allowed; other pages only up to maxPage. For example, with maxPage 3 a
        // request for page 4 returns without touching the view.
        if (page != 1 && page > maxPage)
            return;

        // Disposing the earlier request keeps a slower, stale response from landing after a newer
        // search or refresh.
        if (request != null)
            request.dispose();

        getMvpView().showProgress(true);

        HashMap<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("search_key", searchKey);

        // The call runs on the io scheduler, and its result or error is delivered on the main
        // thread so the handlers can update the view.
        request = getDataManager().getOrderHistory(getHeaders(), params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onOrderHistoryResponse(searchKey, page, response),
                        this::handleOrderHistoryError);
        addSubscription(request);
    }

    private void onOrderHistoryResponse(String searchKey, int page, OrderHistoryResponse response) throws Exception {
        // Cleared first so the next load has no finished request left to dispose.
        request = null;
        OnApiCallEnded();

        handleOrderHistoryResponse(response, !TextUtils.isEmpty(searchKey), page);
    }

    private void handleOrderHistoryError(Throwable throwable) throws Exception {
        request = null;
        OnApiCallEnded();

        onLoadingFailed(throwable);
    }

    /**
     * Only "success", "failed" and "unauthorized" are handled; any other status is ignored, and a
     * null status throws in the string switch. An empty page 1 shows the search-specific empty
     * state when a search key was sent, while an empty later page is ignored.
     */
    private void handleOrderHistoryResponse(OrderHistoryResponse response, boolean isSearch, int page) {
        switch (response.getStatus()) {
            case "success":
                maxPage = response.getData().getMaxPage();

                if (page == 1) {
                    if (response.getData().getOrderHistories().size() > 0) {
                        getMvpView().setOrderHistoryItems(response.getData().getOrderHistories());
                    } else {
                        if (isSearch)
                            getMvpView().showNoSearchItem();
                        else
                            getMvpView().showEmpty();
                    }
                } else {
                    if (response.getData().getOrderHistories().size() > 0)
                        getMvpView().addOrderHistoryItems(response.getData().getOrderHistories());
                }
                break;

            case "failed":
                getMvpView().showError(response.getMessage());
                break;

            case "unauthorized":
                getMvpView().showError(response.getMessage());
                break;
        }
    }

    /**
     * debounce keeps only the last event after 400 ms without typing, so typing "p", "pi" and
     * "piz" quickly gives a single load for "piz". debounce emits on a background scheduler, so
     * observeOn moves the callback to the main thread before it touches the view.
     */
    void observeSearchText(InitialValueObservable<TextViewTextChangeEvent> SearchTextObservable) {
        addSubscription(SearchTextObservable
                .debounce(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSearchTextChanged));
    }

    private void onSearchTextChanged(TextViewTextChangeEvent event) throws Exception {
        // Clears before loading because page-1 results are appended to the adapter, not swapped
        // in.
        getMvpView().clearOrderHistoryItems();
        loadOrderHistory(event.text().toString(), 1);
    }
}
