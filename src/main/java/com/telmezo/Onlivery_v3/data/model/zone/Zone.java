/*
 * Gson-mapped zone record whose id, name and city id are read as strings from the zone_id,
 * zone_name and city_id JSON keys and exposed only through getters.
 */
package com.telmezo.Onlivery_v3.data.model.zone;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Zone {

    /**
     * Ids are integer strings.
     */
    @SerializedName("zone_id")
    @Expose
    private String zoneId;
    @SerializedName("zone_name")
    @Expose
    private String zoneName;
    @SerializedName("city_id")
    @Expose
    private String cityId;

    public String getZoneId() {
        return zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public String getCityId() {
        return cityId;
    }
}
