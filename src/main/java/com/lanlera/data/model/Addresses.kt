/*
 * Address record that Gson fills from snake_case JSON keys and Realm stores, keyed by id.
 */
package com.lanlera.data.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Every parameter has a default, so a key missing from the JSON leaves id and userId at 0 and text
 * fields as empty strings rather than null; coordinates are kept as strings.
 */
open class Addresses(
    @SerializedName("id") @PrimaryKey var id : Int? = 0,
    @SerializedName("user_id") var userId : Int? = 0,
    @SerializedName("name") var name : String? = "",
    @SerializedName("street") var street : String? = "",
    @SerializedName("apartment_number") var apartmentNumber : String? = "",
    @SerializedName("area") var area : String? = "",
    @SerializedName("city") var city : String? = "",
    @SerializedName("long") var long : String? ="",
    @SerializedName("lat") var lat : String? = "",
    @SerializedName("country_id") var countryId : String? = "",
    @SerializedName("delivery_notes") var deliveryNotes :String? = ""
) : RealmObject()
