/*
 * Describes one product in an order validation result, filled by Gson from keys such as "prd_id"
 * and "new_price". It has only getters, so deserialization sets its values and callers only read
 * them. Prices and quantity stay strings, so any arithmetic needs parsing by the caller.
 */
package com.telmezo.Onlivery_v3.data.model.history.validate;

import com.telmezo.Onlivery_v3.data.model.history.OrderHistoryProductExtra;
import com.telmezo.Onlivery_v3.data.model.productCustomization.Size;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderProduct {


    @SerializedName("prd_id")
    @Expose
    private String productId;

    @SerializedName("prd_name")
    @Expose
    private String productName;

    @SerializedName("comment")
    @Expose
    private String productComment;

    /**
     * Paired with newPrice and priceChanged; the flag is read from its own JSON key, not computed
     * here by comparing the two price strings.
     */
    @SerializedName("old_price")
    @Expose
    private String oldPrice;

    @SerializedName("new_price")
    @Expose
    private String newPrice;

    @SerializedName("quantity")
    @Expose
    private String quantity;

    @SerializedName("uni_id")
    @Expose
    private String unitId;

    @SerializedName("oprd_id")
    @Expose
    private String oprdId;

    @SerializedName("is_price_changed")
    @Expose
    private boolean priceChanged;

    @SerializedName("size")
    @Expose
    private Size size;

    /**
     * Filled from the "rem_ings" key, not from a key named "ingredients", so the field name can
     * change freely but the annotation value must match the server key.
     */
    @SerializedName("rem_ings")
    @Expose
    private List<OrderHistoryProductExtra> ingredients;

    @SerializedName("unselected_ingredients")
    @Expose
    private List<OrderHistoryProductExtra> unselectedIngredients;

    @SerializedName("extras")
    @Expose
    private List<OrderHistoryProductExtra> extras;

    /**
     * Unlike ingredients and extras, addons and drinks are single objects, so a reply that sends
     * an array under these keys fails to parse.
     */
    @SerializedName("addons")
    @Expose
    private OrderHistoryProductExtra addons;

    @SerializedName("drinks")
    @Expose
    private OrderHistoryProductExtra drinks;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductComment() {
        return productComment;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public String getNewPrice() {
        return newPrice;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getOprdId() {
        return oprdId;
    }

    public boolean isPriceChanged() {
        return priceChanged;
    }

    public Size getSize() {
        return size;
    }

    public List<OrderHistoryProductExtra> getIngredients() {
        return ingredients;
    }

    public List<OrderHistoryProductExtra> getUnselectedIngredients() {
        return unselectedIngredients;
    }

    public List<OrderHistoryProductExtra> getExtras() {
        return extras;
    }

    public OrderHistoryProductExtra getAddons() {
        return addons;
    }

    public OrderHistoryProductExtra getDrinks() {
        return drinks;
    }
}
