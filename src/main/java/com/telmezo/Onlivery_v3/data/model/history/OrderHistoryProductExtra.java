/*
 * Holds one extra attached to an ordered product: an id, a name and a price string, each mapped
 * from a prd_ key by Gson. OrderHistoryProduct carries a list of these through writeList and
 * readList, so each one is written and rebuilt through this class's Parcelable methods.
 */
package com.telmezo.Onlivery_v3.data.model.history;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderHistoryProductExtra implements Parcelable {
    @Expose
    @SerializedName("prd_id")
    private String productId;
    @Expose
    @SerializedName("prd_name")
    private String productName;
    @Expose
    @SerializedName("prd_price")
    private String productPrice;


    /**
     * No-argument constructor that leaves every field null until Gson fills it.
     */
    public OrderHistoryProductExtra() {
    }

    /**
     * Reads id, name and price in exactly the order writeToParcel writes them.
     */
    protected OrderHistoryProductExtra(Parcel in) {
        productId = in.readString();
        productName = in.readString();
        productPrice = in.readString();
    }

    public static final Creator<OrderHistoryProductExtra> CREATOR = new Creator<OrderHistoryProductExtra>() {
        @Override
        public OrderHistoryProductExtra createFromParcel(Parcel in) {
            return new OrderHistoryProductExtra(in);
        }

        @Override
        public OrderHistoryProductExtra[] newArray(int size) {
            return new OrderHistoryProductExtra[size];
        }
    };

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order must match the Parcel constructor: productId, then productName, then productPrice.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(productId);
        parcel.writeString(productName);
        parcel.writeString(productPrice);
    }
}
