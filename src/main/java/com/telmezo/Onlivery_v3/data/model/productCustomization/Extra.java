/*
 * Holds one optional extra of a product; Gson fills it and only getters expose it.
 */
package com.telmezo.Onlivery_v3.data.model.productCustomization;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Extra {

    /**
     * Each of the four string fields stays null when its key is missing, so callers check before
     * parsing prdPrice or comparing isRequired.
     */
    @SerializedName("prd_id")
    @Expose
    private String prdId;
    @SerializedName("prd_name")
    @Expose
    private String prdName;
    /**
     * An integer string; "0" shows the extra as free.
     */
    @SerializedName("prd_price")
    @Expose
    private String prdPrice;
    @SerializedName("is_required")
    @Expose
    private String isRequired;

    public String getPrdId() {
        return prdId;
    }

    public String getPrdName() {
        return prdName;
    }

    public String getPrdPrice() {
        return prdPrice;
    }

    public String getIsRequired() {
        return isRequired;
    }
}
