/*
 * Realm-stored account summary of follower, following, post and unread-notification counts plus
 * saved addresses, read by Gson from snake_case keys.
 */
package com.lanlera.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject

open class Info(

    @SerializedName("followers_total") @Expose var followersTotal: Int? = null,
    @SerializedName("following_total") @Expose var followingTotal: Int? = null,
    @SerializedName("posts_total") @Expose var postsTotal: Int? = null,
    @SerializedName("unread_notifications_count") @Expose var unreadNotificationsCount: Int? = null,
    @SerializedName("i_notify_count") @Expose private var iNotifyCount: Int? = null,
    @SerializedName("i_follow_count") @Expose private var iFollowCount: Int? = null,
    @SerializedName("addresses") var addresses: RealmList<Addresses>? = null

):RealmObject()
