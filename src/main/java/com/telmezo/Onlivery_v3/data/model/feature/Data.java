package com.telmezo.Onlivery_v3.data.model.feature;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    /**
     * "offers" selects the offer cell in FeatureAdapter; any other value the most-popular cell.
     */
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("features")
    @Expose
    private List<Feature> features;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public List<Feature> getFeatures() {
        return features;
    }
}
