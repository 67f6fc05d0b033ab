/*
 * Realm-persisted voucher record built from JSON, with the snake_case keys mapped onto fields and
 * the restaurant id used as the primary key.
 */
package com.telmezo.Onlivery_v3.data.model.cart.voucherRedeem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Data extends RealmObject {

    /**
     * Because rst_id is the primary key, it identifies the row, so two records with the same
     * restaurant id cannot coexist in one Realm.
     */
    @SerializedName("rst_id")
    @Expose
    @PrimaryKey
    private String rstId;
    @SerializedName("v_id")
    @Expose
    private String vId;
    @SerializedName("v_value")
    @Expose
    private String vValue;

    public String getVId() {
        return vId;
    }

    public void setVId(String vId) {
        this.vId = vId;
    }

    public Object getRstId() {
        return rstId;
    }

    public void setRstId(String rstId) {
        this.rstId = rstId;
    }

    public String getVValue() {
        return vValue;
    }

    public void setVValue(String vValue) {
        this.vValue = vValue;
    }

}
