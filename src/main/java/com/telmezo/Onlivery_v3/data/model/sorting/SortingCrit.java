package com.telmezo.Onlivery_v3.data.model.sorting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SortingCrit {

    /**
     * An integer string; the filter screen parses it and sends it back as sortby_id.
     */
    @SerializedName("sort_id")
    @Expose
    private String sortId;
    @SerializedName("sort_text")
    @Expose
    private String sortText;

    public String getSortId() {
        return sortId;
    }

    public String getSortText() {
        return sortText;
    }
}
