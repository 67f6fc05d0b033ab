/*
 * Loads a product's customization options and hands them to the view. loadProductCustomization
 * runs the request on an IO thread and delivers the result on the main thread. Both callbacks call
 * OnApiCallEnded before doing anything else. A successful response is flattened into one list with
 * a title before each non-empty group, and the product itself goes to populateProductOptions.
 */
package com.telmezo.Onlivery_v3.ui.product;

import com.telmezo.Onlivery_v3.data.model.productCustomization.ProductCustomizationResponse;
import com.telmezo.Onlivery_v3.data.remote.DataManager;
import com.telmezo.Onlivery_v3.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class ProductCustomizationPresenter extends BasePresenter<ProductCustomizationView> {

    @Inject
    ProductCustomizationPresenter(DataManager dataManager) {
        super(dataManager);
        Timber.tag(ProductCustomizationPresenter.class.getSimpleName());
    }

    void loadProductCustomization(String productId) {
        // A view must be attached before loading, because the progress indicator and every later
        // callback go through getMvpView.
        checkViewAttached();
        getMvpView().showProgress(true);
        // subscribeOn sets where the request runs wherever it sits in the chain, and observeOn
        // moves both callbacks to the main thread so they can touch the view.
        addSubscription(getDataManager().getProductCustomization(getHeaders(), productId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onProductCustomizationLoaded, this::handleProductCustomizationError));
    }

    private void onProductCustomizationLoaded(ProductCustomizationResponse productCustomizationResponse) throws Exception {
        OnApiCallEnded();
        showProductCustomization(productCustomizationResponse);
    }

    private void handleProductCustomizationError(Throwable throwable) throws Exception {
        OnApiCallEnded();
        onLoadingFailed(throwable);
    }

    /**
     * For example, 2 ingredients and 1 extra give ["Ingredients", i1, i2, "Extra", e1], and an
     * empty group gets no title. The titles are Strings, so the adapter draws them as text rows.
     */
    private void showProductCustomization(ProductCustomizationResponse productCustomizationResponse) {
        Timber.d(productCustomizationResponse.getMessage());
        if (productCustomizationResponse.getStatus().equals("success")) {
            ArrayList<Object> data = new ArrayList<>();
            if (productCustomizationResponse.getData().getProduct().getIngredients().size() > 0)
                data.add("Ingredients");
            data.addAll(productCustomizationResponse.getData().getProduct().getIngredients());

            if (productCustomizationResponse.getData().getProduct().getExtras().size() > 0)
                data.add("Extra");
            data.addAll(productCustomizationResponse.getData().getProduct().getExtras());
            getMvpView().populateProductCustomization(data);
            getMvpView().populateProductOptions(productCustomizationResponse.getData().getProduct());
        } else if (productCustomizationResponse.getStatus().equals("unauthorized") || productCustomizationResponse.getStatus().equals("failed")) {
            getMvpView().showError(productCustomizationResponse.getMessage());
        }
    }
}
