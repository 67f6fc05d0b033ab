/*
 * Envelope of response, status and message strings that Gson reads for replies whose models extend
 * it, such as LoginResponse.
 */
package com.lanlera.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class BaseClass(

    @SerializedName("response") @Expose var response: String? = null,
    @SerializedName("status") @Expose var status: String? = null,
    @SerializedName("message") @Expose var message: String? = null

)
