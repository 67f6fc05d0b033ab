package com.telmezo.Onlivery_v3.data.model.orderTrack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanlera.data.model.BaseClass;

import java.util.List;

/**
 * The data key holds the tracking stages, and the one with is_selected 1 is current; without the
 * key, getData() returns null.
 */
public class OrderTrackResponse extends BaseClass {

    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }
}
