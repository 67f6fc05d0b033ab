/*
 * Realm record with a show flag, keyed by a private integer id.
 */
package com.telmezo.Onlivery_v3.data.model.profile

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class UpdateBadge : RealmObject() {
    @PrimaryKey
    private var id : Int = 0

    var show : Boolean = false

}
