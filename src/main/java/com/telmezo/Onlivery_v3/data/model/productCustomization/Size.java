/*
 * Holds one size choice of a product, which Gson fills and the setters let code edit.
 */
package com.telmezo.Onlivery_v3.data.model.productCustomization;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Size {

    /**
     * sizeId and prdId come from separate keys, size_id and prd_id; each stays null when its key
     * is missing.
     */
    @SerializedName("size_id")
    @Expose
    private String sizeId;
    @SerializedName("prd_id")
    @Expose
    private String prdId;
    @SerializedName("prd_name")
    @Expose
    private String prdName;
    /**
     * An integer string; it replaces the product's base price.
     */
    @SerializedName("prd_price")
    @Expose
    private String prdPrice;

    public String getSizeId() {
        return sizeId;
    }

    public void setSizeId(String sizeId) {
        this.sizeId = sizeId;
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

    /**
     * A string, so callers parse it first; for example "45" becomes the price in place of the
     * base.
     */
    public String getPrdPrice() {
        return prdPrice;
    }

    public void setPrdPrice(String prdPrice) {
        this.prdPrice = prdPrice;
    }
}
