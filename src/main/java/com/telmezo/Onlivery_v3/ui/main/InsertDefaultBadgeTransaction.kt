/*
 * Realm transaction that stores a freshly constructed UpdateBadge row; MainPresenter runs the
 * shared instance when no badge row exists yet.
 */
package com.telmezo.Onlivery_v3.ui.main

import com.telmezo.Onlivery_v3.data.model.profile.UpdateBadge
import io.realm.Realm

internal class InsertDefaultBadgeTransaction : Realm.Transaction {
    override fun execute(realm: Realm) {
        realm.copyToRealmOrUpdate(UpdateBadge())
    }

    companion object {
        val instance = InsertDefaultBadgeTransaction()
    }
}
