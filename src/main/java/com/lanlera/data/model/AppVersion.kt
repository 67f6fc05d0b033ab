package com.lanlera.data.model

import io.realm.RealmObject

/**
 * App-version response, kept as a Realm model of the template.
 */
open class AppVersion : RealmObject()
