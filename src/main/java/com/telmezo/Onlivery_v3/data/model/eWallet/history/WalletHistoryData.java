/*
 * Wallet history payload holding the current balance as a string and the list of history items.
 */
package com.telmezo.Onlivery_v3.data.model.eWallet.history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WalletHistoryData {
    @Expose
    @SerializedName("current_balance")
    private String currentBalance;
    /**
     * This field has no initializer, so a reply lacking wallet_history leaves it null.
     */
    @Expose
    @SerializedName("wallet_history")
    private List<WalletHistoryItem> history;

    public String getCurrentBalance() {
        return currentBalance;
    }

    public List<WalletHistoryItem> getHistory() {
        return history;
    }
}
