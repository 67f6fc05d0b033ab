/*
 * Login payload that bundles the user, their summary info and the auth token. Because it extends
 * Data, it also carries the error list.
 */
package com.lanlera.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.annotations.PrimaryKey

open class UserData(



        @SerializedName("user") @Expose var user: User? = null,
        @SerializedName("info") @Expose var info: Info?=  null,
        @SerializedName("token") @Expose @PrimaryKey var token: String? = null

) : Data()
