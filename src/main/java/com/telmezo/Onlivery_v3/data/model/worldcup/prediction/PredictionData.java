/*
 * Holds the prediction payload's "meta_data" value as an unparsed string; nothing here interprets
 * it.
 */
package com.telmezo.Onlivery_v3.data.model.worldcup.prediction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PredictionData {

    @SerializedName("meta_data")
    @Expose
    private String metaData;

    public String getMetaData() {
        return metaData;
    }

}
