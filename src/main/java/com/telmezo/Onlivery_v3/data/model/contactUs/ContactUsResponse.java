/*
 * Gson target for the contact reply, exposing its "data" object as ContactData.
 */
package com.telmezo.Onlivery_v3.data.model.contactUs;

import com.google.gson.annotations.Expose;
import com.lanlera.data.model.BaseClass;

public class ContactUsResponse extends BaseClass {

    @Expose
    private ContactData data;

    public ContactData getData() {
        return data;
    }
}
