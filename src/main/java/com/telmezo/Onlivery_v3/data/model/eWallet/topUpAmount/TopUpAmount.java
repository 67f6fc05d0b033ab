/*
 * Holds one top-up choice for the e-wallet, a display text and a value, both kept as strings,
 * which Gson fills from JSON and Android can pass between components as a Parcel.
 */
package com.telmezo.Onlivery_v3.data.model.eWallet.topUpAmount;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class TopUpAmount implements Parcelable {
    @Expose
    private String text;
    @Expose
    private String value;

    /**
     * Reads the fields in the same order writeToParcel writes them, text first and then value, so
     * changing one side means changing the other.
     */
    protected TopUpAmount(Parcel in) {
        text = in.readString();
        value = in.readString();
    }

    public static final Creator<TopUpAmount> CREATOR = new Creator<TopUpAmount>() {
        @Override
        public TopUpAmount createFromParcel(Parcel in) {
            return new TopUpAmount(in);
        }

        @Override
        public TopUpAmount[] newArray(int size) {
            return new TopUpAmount[size];
        }
    };

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(text);
        parcel.writeString(value);
    }
}
