/*
 * Describes one product line inside a past order, with its ids, name, price, quantity, a
 * customized flag and any extras, all parsed by Gson. It is Parcelable so OrderHistory can write
 * and read its product list through CREATOR. The extras use writeList and readList, not the typed
 * variants.
 */
package com.telmezo.Onlivery_v3.data.model.history;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OrderHistoryProduct implements Parcelable {
    @Expose
    @SerializedName("oprd_id")
    private String oprdId;
    @Expose
    @SerializedName("prd_id")
    private String productId;
    @Expose
    @SerializedName("prd_name")
    private String productName;
    @Expose
    private String price;
    @Expose
    @SerializedName("prd_quantity")
    private String productQuantity;
    @Expose
    @SerializedName("is_customized")
    private String customized;
    @Expose
    private List<OrderHistoryProductExtra> extras;

    public OrderHistoryProduct() {
    }


    /**
     * Fields are read in the order writeToParcel writes them, with the six strings first and the
     * extras list last.
     */
    private OrderHistoryProduct(Parcel in) {
        oprdId = in.readString();
        productId = in.readString();
        productName = in.readString();
        price = in.readString();
        productQuantity = in.readString();
        customized = in.readString();
        // readList fills an existing list instead of creating one, so a new list must be in place
        // before the call.
        extras = new ArrayList<>();
        // writeList stores each element with its class name, so a class loader that can resolve
        // OrderHistoryProductExtra is needed to rebuild the items.
        in.readList(extras, OrderHistoryProductExtra.class.getClassLoader());
    }

    public static final Creator<OrderHistoryProduct> CREATOR = new Creator<OrderHistoryProduct>() {
        @Override
        public OrderHistoryProduct createFromParcel(Parcel in) {
            return new OrderHistoryProduct(in);
        }

        @Override
        public OrderHistoryProduct[] newArray(int size) {
            return new OrderHistoryProduct[size];
        }
    };

    public String getOprdId() {
        return oprdId;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getPrice() {
        return price;
    }

    public String getProductQuantity() {
        return productQuantity;
    }

    /**
     * Only the exact string "1" counts as customized, so "0", "true" or any other value gives
     * false. The field must be non-null.
     */
    public boolean isCustomized() {
        return customized.equals("1");
    }

    public List<OrderHistoryProductExtra> getExtras() {
        return extras;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must keep the same order as the Parcel constructor, with the extras list written last.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(oprdId);
        parcel.writeString(productId);
        parcel.writeString(productName);
        parcel.writeString(price);
        parcel.writeString(productQuantity);
        parcel.writeString(customized);
        parcel.writeList(extras);
    }
}
