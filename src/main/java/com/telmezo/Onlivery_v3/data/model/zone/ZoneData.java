package com.telmezo.Onlivery_v3.data.model.zone;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ZoneData {

    /**
     * The zones that contain the requested point; empty when none does.
     */
    @SerializedName("zones")
    @Expose
    private List<Zone> zones;

    public List<Zone> getZones() {
        return zones;
    }
}
