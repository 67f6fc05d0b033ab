/*
 * Login reply that holds the shared status envelope plus the user data payload.
 */
package com.lanlera.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class LoginResponse(
    @SerializedName("data") @Expose var data: UserData? = null
) : BaseClass()
