/*
 * Parcelable Gson model of one update entry with title, description, image, a string "is_new" flag
 * and a link; every field is nullable and stays null when absent from the JSON.
 */
package com.telmezo.Onlivery_v3.data.model.updates

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Update(
        @Expose
        var title: String? = null,

        @Expose
        var desc: String? = null,

        @Expose
        var img : String? = null,

        @SerializedName("is_new")
        @Expose
        var isNew : String? = null,

        @SerializedName("url")
        @Expose
        var url : String? = null

):Parcelable
