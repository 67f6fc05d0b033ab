/*
 * Offer payload parsed from JSON: an integer active flag from "is_active" and an image string,
 * each null when absent.
 */
package com.telmezo.Onlivery_v3.data.model.cart.offer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.annotations.PrimaryKey

class Data(

    @SerializedName("is_active")
    @Expose
    internal val isActive: Int? = null,

    @PrimaryKey
    @SerializedName("image")
    @Expose
    internal val image: String? = null

)
