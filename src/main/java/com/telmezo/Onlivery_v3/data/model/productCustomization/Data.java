/*
 * Customization payload: the product whose option lists the screen shows, null if absent.
 */
package com.telmezo.Onlivery_v3.data.model.productCustomization;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("product")
    @Expose
    private Product product;

    public Product getProduct() {
        return product;
    }
}
