/*
 * Holds one ingredient of a product, filled by Gson and read through getters.
 */
package com.telmezo.Onlivery_v3.data.model.productCustomization;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ingredient {

    /**
     * Ingredients carry no price field, so Gson ignores any price key in their JSON.
     */
    @SerializedName("prd_id")
    @Expose
    private String prdId;
    @SerializedName("prd_name")
    @Expose
    private String prdName;
    /**
     * "1" means the ingredient cannot be removed.
     */
    @SerializedName("is_required")
    @Expose
    private String isRequired;

    public String getPrdId() {
        return prdId;
    }

    public String getPrdName() {
        return prdName;
    }

    public String getIsRequired() {
        return isRequired;
    }
}
