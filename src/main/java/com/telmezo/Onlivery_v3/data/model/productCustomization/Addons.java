/*
 * Holds one add-on choice of a product as Gson reads it from the reply; the setters also let code
 * build or change an entry.
 */
package com.telmezo.Onlivery_v3.data.model.productCustomization;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Addons {

    /**
     * Every field is a string, price included, so callers parse prdPrice themselves, and a missing
     * key leaves a field null rather than empty.
     */
    @SerializedName("prd_id")
    @Expose
    private String prdId;
    @SerializedName("prd_name")
    @Expose
    private String prdName;
    /**
     * An integer string.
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

    public void setPrdId(String prdId) {
        this.prdId = prdId;
    }

    public String getPrdName() {
        return prdName;
    }

    public void setPrdName(String prdName) {
        this.prdName = prdName;
    }

    public String getPrdPrice() {
        return prdPrice;
    }

    public void setPrdPrice(String prdPrice) {
        this.prdPrice = prdPrice;
    }

    public void setIsRequired(String isRequired) {
        this.isRequired = isRequired;
    }
}
