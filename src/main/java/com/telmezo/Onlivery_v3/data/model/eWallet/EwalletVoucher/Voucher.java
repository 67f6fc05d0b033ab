/*
 * Realm-persisted voucher parsed from JSON, carrying its id, value and expiry along with the
 * owning restaurant's id, name and logo. The same type serves both the wallet's voucher list and
 * the payload of a redemption reply.
 */
package com.telmezo.Onlivery_v3.data.model.eWallet.EwalletVoucher;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Voucher extends RealmObject {
    @SerializedName("v_id")
    @Expose
    private String vId;
    /**
     * The value and the expiry date are kept as raw strings, with no parsing or date checks done
     * here.
     */
    @SerializedName("v_value")
    @Expose
    private String vValue;
    @SerializedName("rst_logo")
    @Expose
    private String rstLogo;
    /**
     * The primary key is the restaurant id, not the voucher id, so a Realm holds at most one
     * voucher per restaurant.
     */
    @SerializedName("rst_id")
    @PrimaryKey
    @Expose
    private String rstId;
    @SerializedName("restaurant_name")
    @Expose
    private String restaurantName;
    @SerializedName("exp_date")
    @Expose
    private String expDate;


    public String getVId() {
        return vId;
    }

    public void setVId(String vId) {
        this.vId = vId;
    }

    public String getVValue() {
        return vValue;
    }

    public void setVValue(String vValue) {
        this.vValue = vValue;
    }

    public String getExpDate() {
        return expDate;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    public String getRstId() {
        return rstId;
    }

    public void setRstId(String rstId) {
        this.rstId = rstId;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    public String getRstLogo() {
        return rstLogo;
    }

    public void setRstLogo(String rstLogo) {
        this.rstLogo = rstLogo;
    }

}
