/*
 * Gson model for the payload's "items" list of updates, defaulting to an empty list.
 */
package com.telmezo.Onlivery_v3.data.model.updates

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RecentUpdatesData {

    @SerializedName("items")
    @Expose
    val items : ArrayList<Update>? = ArrayList()
}
