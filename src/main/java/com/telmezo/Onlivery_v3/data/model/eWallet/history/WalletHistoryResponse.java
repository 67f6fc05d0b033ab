/*
 * Gson target for the wallet history reply, exposing its "data" object as WalletHistoryData.
 */
package com.telmezo.Onlivery_v3.data.model.eWallet.history;

import com.google.gson.annotations.Expose;
import com.lanlera.data.model.BaseClass;

public class WalletHistoryResponse extends BaseClass {
    @Expose
    private WalletHistoryData data;

    public WalletHistoryData getData() {
        return data;
    }
}
