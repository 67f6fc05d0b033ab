/*
 * Wraps one String in a Realm object so it can be persisted and listed like the other models.
 */
package com.telmezo.Onlivery_v3.data.model;

import io.realm.RealmObject;

public class RealmString extends RealmObject {

    private String string;

    public RealmString() {
    }

    public RealmString(String string) {
        this.string = string;
    }

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }
}
