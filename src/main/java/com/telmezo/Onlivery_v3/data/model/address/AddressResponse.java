/*
 * Maps the JSON "data" object to an AddressList, so the addresses are at
 * getAddresses().getAddresses(). Either level may be null.
 */
package com.telmezo.Onlivery_v3.data.model.address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanlera.data.model.BaseClass;

public class AddressResponse extends BaseClass {

    @Expose
    @SerializedName("data")
    private AddressList addresses;


    public AddressList getAddresses() {
        return addresses;
    }

    public void setAddresses(AddressList addresses) {
        this.addresses = addresses;
    }
}
