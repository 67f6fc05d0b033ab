/*
 * Plain Gson model, not a Realm object, that bundles the wallet's two balances with its history
 * entries and voucher list. Both balances stay strings as received, so any arithmetic on them
 * needs parsing elsewhere.
 */
package com.telmezo.Onlivery_v3.data.model.eWallet.EwalletVoucher;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telmezo.Onlivery_v3.data.model.eWallet.history.WalletHistoryItem;

import java.util.ArrayList;
import java.util.List;

public class Data {
    /**
     * Starts as an empty list, so a reply without this key leaves it empty rather than null, while
     * an explicit JSON null still replaces it with null.
     */
    @SerializedName("wallet_history")
    @Expose
    private List<WalletHistoryItem> walletHistory = new ArrayList<>();
    @SerializedName("vouchers_balance")
    @Expose
    private String vouchersBalance;
    @SerializedName("vouchers")
    @Expose
    private List<Voucher> vouchers = new ArrayList<>();
    @SerializedName("current_balance")
    @Expose
    private String currentBalance;

    public String getCurrentBalance() {
        return currentBalance;
    }

    public void setCurrentBalance(String currentBalance) {
        this.currentBalance = currentBalance;
    }

    public String getVouchersBalance() {
        return vouchersBalance;
    }

    public void setVouchersBalance(String vouchersBalance) {
        this.vouchersBalance = vouchersBalance;
    }

    public List<WalletHistoryItem> getWalletHistory() {
        return walletHistory;
    }

    public void setWalletHistory(List<WalletHistoryItem> walletHistory) {
        this.walletHistory = walletHistory;
    }

    public List<Voucher> getVouchers() {
        return vouchers;
    }

    /**
     * Replaces the list reference wholesale instead of copying the entries into the existing list.
     */
    public void setVouchers(List<Voucher> vouchers) {
        this.vouchers = vouchers;
    }

}
