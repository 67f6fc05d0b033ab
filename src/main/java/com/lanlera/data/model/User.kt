/*
 * Realm-stored user profile, keyed by id, that Gson fills from snake_case JSON keys. The empty
 * primary constructor gives Realm the no-argument constructor it needs. The secondary constructor
 * lets code build a user from any subset of fields and leaves the rest null.
 */
package com.lanlera.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class User() : RealmObject() {



    /**
     * Every parameter defaults to null, so callers name only the fields they know. The property
     * initializers below run during this(), before this body, so these assignments are not
     * overwritten by their nulls.
     */
    constructor(

        id: Int? = null,
        username: String? = null,
        userFullName: String? = null,
        userProfilePicture: String? = null,
        firstName: String? = null,
        lastName: String? = null,
        phone: String? = null,
        email: String? = null,
        active: Int? = null,
        verified: Int? = null,
        stripeCustomerId: String? = null

    ) : this(

    ) {

        this.id = id
        this.username = username
        this.userFullName = userFullName
        this.userProfilePicture = userProfilePicture
        this.firstName = firstName
        this.lastName = lastName
        this.phone = phone
        this.email = email
        this.active = active
        this.verified = verified
        this.stripeCustomerId = stripeCustomerId
    }

    /**
     * As the Realm primary key, two users with the same id cannot exist as separate rows in one
     * Realm.
     */
    @SerializedName("id") @Expose @PrimaryKey var id : Int? = null
    @SerializedName("username") @Expose var username : String? = null
    @SerializedName("user_full_name") @Expose var userFullName : String? = null
    @SerializedName("user_profile_picture") @Expose var userProfilePicture : String? = null
    @SerializedName("first_name") @Expose var firstName : String? = null
    @SerializedName("last_name") @Expose var lastName : String? = null
    @SerializedName("phone") @Expose var phone : String? = null
    @SerializedName("email") @Expose var email : String? = null
    @SerializedName("active") @Expose open var active : Int? = null
    @SerializedName("verified") @Expose var verified : Int? = null
    @SerializedName("stripe_customer_id") @Expose var stripeCustomerId : String? = null


}
