/*
 * Payload of the tags response: a list of tags plus the raw "show_badge" string from the JSON.
 */
package com.telmezo.Onlivery_v3.data.model.restaurant.categories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryTagData {
    @SerializedName("tags")
    @Expose
    private List<Tag> tags = null;
    @SerializedName("show_badge")
    @Expose
    private String showBadge = "";

    public List<Tag> getTags() {
        return tags;
    }

    public String getShowBadge() {
        return showBadge;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }
}
