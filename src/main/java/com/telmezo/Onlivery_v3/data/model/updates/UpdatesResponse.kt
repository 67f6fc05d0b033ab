/*
 * Response wrapper that adds the "data" object of recent updates to the fields inherited from
 * BaseClass.
 */
package com.telmezo.Onlivery_v3.data.model.updates

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lanlera.data.model.BaseClass

class UpdatesResponse : BaseClass(){

    @Expose
    @SerializedName("data")
    var data : RecentUpdatesData? = null
}
