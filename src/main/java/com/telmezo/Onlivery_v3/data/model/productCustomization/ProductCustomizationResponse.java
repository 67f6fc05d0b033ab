/*
 * Product-customization response: whatever BaseClass maps, plus the "data" object that Gson fills
 * from the JSON.
 */
package com.telmezo.Onlivery_v3.data.model.productCustomization;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanlera.data.model.BaseClass;

public class ProductCustomizationResponse extends BaseClass {

    @SerializedName("data")
    @Expose
    private Data data;

    /**
     * Null when the JSON has no "data" key.
     */
    public Data getData() {
        return data;
    }
}
