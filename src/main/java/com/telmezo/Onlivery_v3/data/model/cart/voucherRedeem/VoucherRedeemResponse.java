/*
 * Gson target for a voucher redemption reply, whose "data" payload is parsed into the e-wallet
 * Voucher type rather than this package's Data class.
 */
package com.telmezo.Onlivery_v3.data.model.cart.voucherRedeem;

import com.telmezo.Onlivery_v3.data.model.eWallet.EwalletVoucher.Voucher;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanlera.data.model.BaseClass;

public class VoucherRedeemResponse extends BaseClass {

    @SerializedName("data")
    @Expose
    private Voucher data;

    public Voucher getData() {
        return data;
    }

    public void setData(Voucher data) {
        this.data = data;
    }
}
