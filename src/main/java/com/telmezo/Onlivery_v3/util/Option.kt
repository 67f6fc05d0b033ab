/*
 * A selectable option that Realm can store and Parcel can pass. The adapter flips isSelected as
 * rows are picked.
 */
package com.telmezo.Onlivery_v3.util

import android.os.Parcelable
import io.realm.RealmObject
import kotlinx.android.parcel.Parcelize

@Parcelize
open class Option(
    var id: Int? = 0,
    var name: String? = "",
    var key: String = "",
    var isSelected: Boolean = false
) : RealmObject(),
    Parcelable {

    companion object
}
