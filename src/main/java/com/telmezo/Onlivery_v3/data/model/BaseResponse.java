package com.telmezo.Onlivery_v3.data.model;

import com.google.gson.JsonElement;
import com.lanlera.data.model.BaseClass;

/**
 * Base for responses that may carry a DataError alongside their payload.
 */
public class BaseResponse extends BaseClass {

    private DataError error;


    public DataError getError() {
        return error;
    }

    public void setError(DataError error) {
        this.error = error;
    }

    public void setDataField(JsonElement jsonElement) {

    }
}
