/*
 * Parcelable ad entry with title, image and link strings, so it can be passed in a Bundle or
 * Intent.
 */
package com.telmezo.Onlivery_v3.data.model.restaurant.ads

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Ad(
    @Expose
    var title: String? = null,
    @Expose
    var img: String? = null,
    @Expose
    var url: String? = null
) : Parcelable
