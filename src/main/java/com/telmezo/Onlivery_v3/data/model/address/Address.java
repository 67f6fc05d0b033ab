/*
 * Realm model of a delivery address, filled by Gson from snake_case JSON keys, with address_id
 * used as its primary key. City, zone and coordinates are all kept as strings, so callers must
 * parse any numbers themselves. The pinned flag exists only on the device: it has no @Expose or
 * @SerializedName, so a Gson instance that filters on @Expose neither reads nor writes it, and it
 * defaults to false.
 */
package com.telmezo.Onlivery_v3.data.model.address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Address extends RealmObject {

    /**
     * Because address_id is the Realm primary key, two addresses with the same id cannot coexist
     * in one Realm, and a null id can be stored only once.
     */
    @PrimaryKey
    @Expose
    @SerializedName("address_id")
    private String addressId;
    @Expose
    @SerializedName("address_tag")
    private String addressTag;
    @Expose
    @SerializedName("address_instructions")
    private String addressInstructions;
    @Expose
    @SerializedName("address_name")
    private String addressName;

    /**
     * City and zone each arrive as an id plus a display name; nothing here checks that the name
     * matches the id.
     */
    @Expose
    @SerializedName("city_id")
    private String cityId;

    @Expose
    @SerializedName("zone_id")
    private String zoneId;

    @Expose
    @SerializedName("zone_name")
    private String zoneName;
    @Expose
    @SerializedName("city_name")
    private String cityName;
    /**
     * Latitude and longitude stay text, for example "30.05", and need Double.parseDouble before
     * any use as numbers.
     */
    @Expose
    @SerializedName("address_lat")
    private String addressLat;
    @Expose
    @SerializedName("address_lng")
    private String addressLng;

    /**
     * Holds local state only; it is not part of the server payload.
     */
    private boolean pinned;

    /**
     * Realm requires a public no-argument constructor to create managed instances.
     */
    public Address() {
    }

    public boolean isPinned() {
        return pinned;
    }

    /**
     * On an object managed by Realm, this setter and the others must run inside a write
     * transaction.
     */
    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getAddressTag() {
        return addressTag;
    }

    public void setAddressTag(String addressTag) {
        this.addressTag = addressTag;
    }

    public String getAddressInstructions() {
        return addressInstructions;
    }

    public void setAddressInstructions(String addressInstructions) {
        this.addressInstructions = addressInstructions;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAddressLat() {
        return addressLat;
    }

    public void setAddressLat(String addressLat) {
        this.addressLat = addressLat;
    }

    public String getAddressLng() {
        return addressLng;
    }

    public void setAddressLng(String addressLng) {
        this.addressLng = addressLng;
    }
}
