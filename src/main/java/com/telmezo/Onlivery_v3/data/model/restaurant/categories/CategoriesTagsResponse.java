/*
 * Gson response wrapper, extending BaseClass, whose exposed "data" object holds the tag list and
 * the show-badge value, read and replaced through its accessors.
 */
package com.telmezo.Onlivery_v3.data.model.restaurant.categories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanlera.data.model.BaseClass;

public class CategoriesTagsResponse extends BaseClass {

    @SerializedName("data")
    @Expose
    private CategoryTagData data;

    public CategoryTagData getData() {
        return data;
    }

    public void setData(CategoryTagData data) {
        this.data = data;
    }
}
