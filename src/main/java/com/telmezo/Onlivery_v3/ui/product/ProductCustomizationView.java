package com.telmezo.Onlivery_v3.ui.product;

import com.telmezo.Onlivery_v3.data.model.productCustomization.Product;
import com.telmezo.Onlivery_v3.ui.base.BaseMvpView;

import java.util.ArrayList;

public interface ProductCustomizationView extends BaseMvpView {

    /**
     * Items are the group titles (String) followed by their Ingredient or Extra entries.
     */
    void populateProductCustomization(ArrayList items);

    void populateProductOptions(Product product);

    void goToLoginPage();
}
