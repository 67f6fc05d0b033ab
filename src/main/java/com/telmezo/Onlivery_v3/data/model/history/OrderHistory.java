/*
 * Represents one past order as Gson parses it from snake_case keys, with its restaurant details,
 * prices, tracking and payment flags and a list of ordered products. It travels between components
 * as a Parcel, and the nested products are written and read through OrderHistoryProduct.CREATOR.
 * The Parcel constructor and writeToParcel must agree field for field. Helper methods split the
 * raw order date string and turn the integer payment flags into booleans.
 */
package com.telmezo.Onlivery_v3.data.model.history;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderHistory implements Parcelable {
    @Expose
    @SerializedName("ord_id")
    private String orderId;
    @Expose
    @SerializedName("ord_date")
    private String orderDate;
    @Expose
    @SerializedName("ord_comment")
    private String orderComment;
    @Expose
    @SerializedName("restaurant_name")
    private String restaurantName;
    /**
     * Starts as an empty string, so an object built without a value here holds "" rather than
     * null. Reading from a Parcel overwrites it with whatever was written.
     */
    @Expose
    @SerializedName("rst_id")
    private String restaurantId = "";
    @Expose
    @SerializedName("total_price")
    private String totalPrice;
    @Expose
    @SerializedName("delivered_to")
    private String deliveredTo;
    @Expose
    @SerializedName("rst_logo")
    private String restaurantLogo;
    @Expose
    @SerializedName("rst_img")
    private String restaurantImage;
    @Expose
    @SerializedName("ord_delivery_fee")
    private String deliveryFee;
    @Expose
    @SerializedName("RN")
    private String rowNumber;
    @Expose
    @SerializedName("prods")
    private List<OrderHistoryProduct> products;
    @Expose
    @SerializedName("can_track")
    private String canTrack;
    @Expose
    @SerializedName("delivery_time")
    private String deliveryTime;
    @Expose
    @SerializedName("order_number")
    private String orderNumber;
    @Expose
    @SerializedName("rest_header_img")
    private String restaurantHeaderImage;
    @Expose
    @SerializedName("share_metadata")
    private String shareMetaData;
    /**
     * Integer flag from cc_payment; hasRestaurantCreditCard treats only the value 1 as support.
     */
    @Expose
    @SerializedName("cc_payment")
    private int restaurantSupportCreditCard;
    /**
     * Integer flag from e_wallet; hasRestaurantEwallet treats only the value 1 as support.
     */
    @Expose
    @SerializedName("e_wallet")
    private int restaurantSupportOnlira;

    @Expose
    @SerializedName("with_voucher")
    private String withVoucher;

    public OrderHistory() {
    }

    /**
     * The read order here, not the field declaration order, is the wire format. For example,
     * shareMetaData comes after the two int flags, so writeToParcel must keep that same sequence.
     */
    private OrderHistory(Parcel in) {
        orderId = in.readString();
        orderDate = in.readString();
        orderComment = in.readString();
        restaurantName = in.readString();
        restaurantId = in.readString();
        totalPrice = in.readString();
        deliveredTo = in.readString();
        restaurantLogo = in.readString();
        restaurantImage = in.readString();
        deliveryFee = in.readString();
        rowNumber = in.readString();
        // Pairs with writeTypedList in writeToParcel and rebuilds each product through
        // OrderHistoryProduct.CREATOR.
        products = in.createTypedArrayList(OrderHistoryProduct.CREATOR);
        canTrack = in.readString();
        deliveryTime = in.readString();
        orderNumber = in.readString();
        restaurantHeaderImage = in.readString();
        restaurantSupportCreditCard = in.readInt();
        restaurantSupportOnlira = in.readInt();
        shareMetaData = in.readString();
        withVoucher = in.readString();
    }

    public static final Creator<OrderHistory> CREATOR = new Creator<OrderHistory>() {
        @Override
        public OrderHistory createFromParcel(Parcel in) {
            return new OrderHistory(in);
        }

        @Override
        public OrderHistory[] newArray(int size) {
            return new OrderHistory[size];
        }
    };

    public String getShareMetaData() {
        return shareMetaData;
    }

    public String getRestaurantHeaderImage() {
        return restaurantHeaderImage;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderDate() {
        return orderDate;
    }

    /**
     * Splits orderDate on every dash and returns only the second piece. For example, "a-b-c" gives
     * "b", and a string with no dash comes back whole. orderDate must be non-null.
     */
    public String getOrderOnlyDate(){
        String[] seperated = orderDate.split("-");
        if(seperated.length>1){
            return seperated[1];
        }else {
            return orderDate;
        }

    }

    /**
     * Splits orderDate on spaces and returns the piece before the first space. For example, "x y"
     * gives "x", and a string with no space comes back whole. orderDate must be non-null.
     */
    public String getOrderOnlyTime(){
        String[] seperated = orderDate.split(" ");
        if(seperated.length>1){
            return seperated[0];
        }else {
            return orderDate;
        }

    }

    /**
     * True only when the flag is exactly 1. A missing key leaves the int at 0, which gives false.
     */
    public boolean hasRestaurantCreditCard()
    {
        return restaurantSupportCreditCard==1;
    }

    public boolean hasRestaurantEwallet()
    {
        return restaurantSupportOnlira==1;
    }

    public String getOrderComment() {
        return orderComment;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public String getRestaurantId() {
        return restaurantId;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getDeliveredTo() {
        return deliveredTo;
    }

    public String getRestaurantLogo() {
        return restaurantLogo;
    }

    public String getRestaurantImage() {
        return restaurantImage;
    }

    public String getDeliveryFee() {
        return deliveryFee;
    }

    public String getRowNumber() {
        return rowNumber;
    }

    public List<OrderHistoryProduct> getProducts() {
        return products;
    }

    public String getCanTrack() {
        return canTrack;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors the constructor's read order exactly. Any field added here must be read back at the
     * same position there.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(orderId);
        parcel.writeString(orderDate);
        parcel.writeString(orderComment);
        parcel.writeString(restaurantName);
        parcel.writeString(restaurantId);
        parcel.writeString(totalPrice);
        parcel.writeString(deliveredTo);
        parcel.writeString(restaurantLogo);
        parcel.writeString(restaurantImage);
        parcel.writeString(deliveryFee);
        parcel.writeString(rowNumber);
        parcel.writeTypedList(products);
        parcel.writeString(canTrack);
        parcel.writeString(deliveryTime);
        parcel.writeString(orderNumber);
        parcel.writeString(restaurantHeaderImage);
        parcel.writeInt(restaurantSupportCreditCard);
        parcel.writeInt(restaurantSupportOnlira);
        parcel.writeString(shareMetaData);
        parcel.writeString(withVoucher);
    }

    public String getWithVoucher() {
        return withVoucher;
    }
}
