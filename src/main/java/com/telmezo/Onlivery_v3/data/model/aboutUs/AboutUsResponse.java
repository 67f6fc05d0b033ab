/*
 * Response wrapper whose exposed data field is parsed into an AboutData; it stays null when the
 * JSON has no data.
 */
package com.telmezo.Onlivery_v3.data.model.aboutUs;

import com.google.gson.annotations.Expose;
import com.lanlera.data.model.BaseClass;

public class AboutUsResponse extends BaseClass {

    @Expose
    private AboutData data;


    public AboutUsResponse() {
    }

    public AboutData getData() {
        return data;
    }
}
