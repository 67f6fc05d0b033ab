/*
 * One wallet transaction, with its value, type and date as strings, that Gson can read from JSON
 * and Android components can pass between each other as a Parcelable.
 */
package com.telmezo.Onlivery_v3.data.model.eWallet.history;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WalletHistoryItem implements Parcelable
{
    /**
     * The class has no no-argument constructor, so Gson creates instances without running a
     * constructor and fills these fields by reflection.
     */
    @Expose
    @SerializedName("trans_value")
    private String value;
    @Expose
    @SerializedName("trans_type")
    private String type;
    @Expose
    @SerializedName("trans_date")
    private String date;

    /**
     * Reads date, then value, then type; this order must match writeToParcel exactly, or the
     * fields land in the wrong slots.
     */
    protected WalletHistoryItem(Parcel in)
    {
        date = in.readString();
        value = in.readString();
        type = in.readString();
    }

    public String getDate()
    {
        return date;
    }

    public String getValue()
    {
        return value;
    }

    public String getType()
    {
        return type;
    }

    /**
     * Android looks up this static CREATOR to rebuild items from a Parcel and to create arrays of
     * them.
     */
    public static final Creator<WalletHistoryItem> CREATOR = new Creator<WalletHistoryItem>()
    {
        @Override
        public WalletHistoryItem createFromParcel(Parcel in)
        {
            return new WalletHistoryItem(in);
        }

        @Override
        public WalletHistoryItem[] newArray(int size)
        {
            return new WalletHistoryItem[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(date);
        dest.writeString(value);
        dest.writeString(type);
    }
}
