/*
 * Realm transaction that copies the badge flag onto the first ProfileData row, if there is one,
 * and writes the first UpdateBadge row, creating one when absent, only when its value differs.
 */
package com.telmezo.Onlivery_v3.ui.main

import com.telmezo.Onlivery_v3.data.model.login.ProfileData
import com.telmezo.Onlivery_v3.data.model.profile.UpdateBadge
import io.realm.Realm

internal class SetBadgeTransaction internal constructor(private val show: Boolean) : Realm.Transaction {

    override fun execute(realm: Realm) {
        val update = realm.where(UpdateBadge::class.java).findFirst() ?: UpdateBadge()

        val data = realm.where(ProfileData::class.java).findFirst()
        data?.setShowBadge(show)

        if (update.show != show) {
            update.show = show
            realm.copyToRealmOrUpdate(update)
        }
    }
}
