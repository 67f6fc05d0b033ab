/*
 * Ad settings parsed from JSON: an "is_active" flag, a timeout and a list of Ad entries.
 */
package com.telmezo.Onlivery_v3.data.model.restaurant.ads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Missing fields default to false, zero and an empty list.
 */
data class Ads(
    @Expose
    @SerializedName("is_active")
    var isActive: Boolean = false,
    @Expose
    var timeout: Int = 0,
    @Expose
    var ads: ArrayList<Ad> = ArrayList()
)
