/*
 * Base for reply payloads that carries a list of error strings, empty by default.
 */
package com.lanlera.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class Data(
    @SerializedName("errors") @Expose var errors: List<String>? = emptyList()

)
