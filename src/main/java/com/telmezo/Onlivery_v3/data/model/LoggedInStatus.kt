/*
 * Realm-persisted flag telling whether the user is logged in; it defaults to false.
 */
package com.telmezo.Onlivery_v3.data.model

import io.realm.RealmObject

open class LoggedInStatus(var isLoggedIn : Boolean = false) : RealmObject()
