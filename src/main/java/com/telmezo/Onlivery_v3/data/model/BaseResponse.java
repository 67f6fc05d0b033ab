package com.telmezo.Onlivery_v3.data.model;

import com.google.gson.JsonElement;
import com.lanlera.data.model.BaseClass;
import com.lanlera.data.model.Data;

/**
 * Base for responses that may carry an error (its list of errors) alongside their payload.
 */
public class BaseResponse extends BaseClass {

    private Data error;


    public Data getError() {
        return error;
    }

    public void setError(Data error) {
        this.error = error;
    }

    public void setDataField(JsonElement jsonElement) {

    }
}
