/*
 * Gson response wrapper whose data key holds one OrderHistoryData page, extending the shared
 * BaseClass.
 */
package com.telmezo.Onlivery_v3.data.model.history;

import com.google.gson.annotations.Expose;
import com.lanlera.data.model.BaseClass;

public class OrderHistoryResponse extends BaseClass {
    @Expose
    private OrderHistoryData data;

    public OrderHistoryData getData() {
        return data;
    }
}
