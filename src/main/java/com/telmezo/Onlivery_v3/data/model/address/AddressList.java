/*
 * Realm-stored wrapper for the list found under the JSON key "addresses". The constructor leaves
 * the list null, so getAddresses returns null rather than an empty list when the key is missing.
 */
package com.telmezo.Onlivery_v3.data.model.address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class AddressList extends RealmObject {

    @Expose
    @SerializedName("addresses")
    private RealmList<Address> addresses;


    public AddressList() {
        addresses = null;
    }

    public RealmList<Address> getAddresses() {
        return addresses;
    }

    public void setAddresses(RealmList<Address> addresses) {
        this.addresses = addresses;
    }
}
