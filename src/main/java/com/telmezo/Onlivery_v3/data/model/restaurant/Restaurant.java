/*
 * Stores one restaurant as both a Gson target and a Realm object keyed by rstId. Every field,
 * including flags, counts and prices, is a string as sent in JSON, so callers must parse or
 * compare them as text. A few setters (rstRatingsCount, isFav, isRated, rstImg) let the app change
 * a cached record locally. On a managed Realm instance, these setters must run inside a write
 * transaction.
 */
package com.telmezo.Onlivery_v3.data.model.restaurant;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Restaurant extends RealmObject {

    @SerializedName("has_offers")
    @Expose
    private String hasOffers;

    @SerializedName("br_id")
    @Expose
    private String brId;

    /**
     * Realm primary key, so each stored restaurant needs a distinct rst_id; Gson leaves it null
     * when that key is absent from the JSON.
     */
    @SerializedName("rst_id")
    @PrimaryKey
    @Expose
    private String rstId;

    @SerializedName("rst_name")
    @Expose
    private String rstName;

    /**
     * The getter is spelled geteWallet, following the field name eWallet, and callers must use
     * that exact spelling.
     */
    @SerializedName("e_wallet")
    @Expose
    private String eWallet;

    @SerializedName("cc_payment")
    @Expose
    private String ccPayment;

    @SerializedName("open_time")
    @Expose
    private String openTime;

    @SerializedName("close_time")
    @Expose
    private String closeTime;

    @SerializedName("rst_logo")
    @Expose
    private String rstLogo;

    @SerializedName("rst_desc")
    @Expose
    private String rstDesc;

    @SerializedName("min_fee")
    @Expose
    private String minFee;

    @SerializedName("delivery_fee")
    @Expose
    private String deliveryFee;

    @SerializedName("rst_reviews")
    @Expose
    private String rstReviews;

    @SerializedName("rst_ratings_count")
    @Expose
    private String rstRatingsCount;

    @SerializedName("rst_delivery_time")
    @Expose
    private String rstDeliveryTime;

    @SerializedName("rst_order")
    @Expose
    private String rstOrder;


    @SerializedName("rst_status")
    @Expose
    private String rstStatus;

    /**
     * Mapped from the upper-case "ROWCOUNT" key; Gson matches key names case-sensitively, so a
     * lower-case key would leave this null.
     */
    @SerializedName("ROWCOUNT")
    @Expose
    private String rowCount;

    @SerializedName("avg_price")
    @Expose
    private String avgPrice;

    @SerializedName("is_fav")
    @Expose
    private String isFav;

    @SerializedName("is_rated")
    @Expose
    private String isRated;

    @SerializedName("user_rate_value")
    @Expose
    private String userRateValue;

    @SerializedName("rst_img")
    @Expose
    private String rstImg;

    public String getHasOffers() {
        return hasOffers;
    }

    public String getBrId() {
        return brId;
    }

    public String getRstId() {
        return rstId;
    }

    public String getRstName() {
        return rstName;
    }

    public String geteWallet() {
        return eWallet;
    }

    public String getCcPayment() {
        return ccPayment;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public String getRstLogo() {
        return rstLogo;
    }

    public String getRstDesc() {
        return rstDesc;
    }

    public String getMinFee() {
        return minFee;
    }

    public String getDeliveryFee() {
        return deliveryFee;
    }

    public String getRstReviews() {
        return rstReviews;
    }

    public String getRstRatingsCount() {
        return rstRatingsCount;
    }

    /**
     * Replaces the count the server sent; the value is stored as given, with no parsing or check.
     */
    public void setRstRatingsCount(String rstRatingsCount) {
        this.rstRatingsCount = rstRatingsCount;
    }

    public String getRstDeliveryTime() {
        return rstDeliveryTime;
    }

    public String getRstOrder() {
        return rstOrder;
    }

    public String getRstStatus() {
        return rstStatus;
    }

    public String getRowCount() {
        return rowCount;
    }

    public String getAvgPrice() {
        return avgPrice;
    }

    public String getIsFav() {
        return isFav;
    }

    /**
     * Stores the favourite flag in whatever string form the caller passes; getIsFav returns it
     * unchanged.
     */
    public void setIsFav(String isFav) {
        this.isFav = isFav;
    }

    public void setIsRated(String isRated) {
        this.isRated = isRated;
    }

    public String getIsRated() {
        return isRated;
    }

    public String getRstImg() {
        return rstImg;
    }

    /**
     * Overwrites the parsed rst_img value locally; getRstImg then returns this value.
     */
    public void setRstImg(String rstImg) {
        this.rstImg = rstImg;
    }

    public String getUserRateValue() {
        return userRateValue;
    }
}
