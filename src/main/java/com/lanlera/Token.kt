/*
 * Realm-stored record that pairs a device id, used as primary key, with a token.
 */
package com.lanlera

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Token(
    @PrimaryKey
    var xDeviceId:String ?="",
    var token:String ?=""
):RealmObject()
