package com.telmezo.Onlivery_v3.data.model.productCustomization;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The five option lists of a product. The screen reads each one without a null check, so the
 * response sends every list, empty when the product has none.
 */
public class Product {

    @SerializedName("ingredients")
    @Expose
    private List<Ingredient> ingredients;
    @SerializedName("extras")
    @Expose
    private List<Extra> extras;
    @SerializedName("drinks")
    @Expose
    private List<Drinks> drinks;
    @SerializedName("addons")
    @Expose
    private List<Addons> addons;
    @SerializedName("sizes")
    @Expose
    private List<Size> sizes;

    public List<Ingredient> getIngredients() {
        return ingredients;
    }

    public List<Extra> getExtras() {
        return extras;
    }

    public List<Drinks> getDrinks() {
        return drinks;
    }

    public List<Addons> getAddons() {
        return addons;
    }

    public List<Size> getSizes() {
        return sizes;
    }
}
