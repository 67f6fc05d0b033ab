/*
 * Response model that extends BaseClass rather than BaseResponse. The explicit "data" key matches
 * the field name, and setData lets callers replace the parsed ZoneData.
 */
package com.telmezo.Onlivery_v3.data.model.zone;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanlera.data.model.BaseClass;

public class ZonesResponse extends BaseClass {

    @SerializedName("data")
    @Expose
    private ZoneData data;

    public ZoneData getData() {
        return data;
    }

    public void setData(ZoneData data) {
        this.data = data;
    }

}
