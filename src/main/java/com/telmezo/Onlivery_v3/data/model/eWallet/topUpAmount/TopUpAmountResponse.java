/*
 * Gson response wrapper whose data key carries the list of top-up amounts, extending the shared
 * BaseClass.
 */
package com.telmezo.Onlivery_v3.data.model.eWallet.topUpAmount;

import com.google.gson.annotations.Expose;
import com.lanlera.data.model.BaseClass;

import java.util.List;

public class TopUpAmountResponse extends BaseClass {
    @Expose
    private List<TopUpAmount> data;

    public List<TopUpAmount> getData() {
        return data;
    }
}
