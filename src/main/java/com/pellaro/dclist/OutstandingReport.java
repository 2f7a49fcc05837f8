package com.pellaro.dclist;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of an outstanding report, as the server lists it: a bill of a party (its date, the days
 * since it, its reference, its amount and whether it is PAYABLE or RECEIVABLE), or a party's
 * summary row (type 1) with the party's net balance (receivable less payable).
 */
public class OutstandingReport implements Parcelable {

    private int type;
    private String displayName;
    private String billDate;
    private String dateDif;
    private String billRef;
    private String amount;
    private String billType;
    private String netBalanceAmount;

    /**
     * The read order must match writeToParcel field for field. A change to one needs the same
     * change in the other, or every later field reads the wrong value.
     */
    protected OutstandingReport(Parcel in) {
        type = in.readInt();
        displayName = in.readString();
        billDate = in.readString();
        dateDif = in.readString();
        billRef = in.readString();
        amount = in.readString();
        billType = in.readString();
        netBalanceAmount = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes type first as an int, then the seven strings in declaration order. The
        // constructor above reads them back in exactly this order.
        dest.writeInt(type);
        dest.writeString(displayName);
        dest.writeString(billDate);
        dest.writeString(dateDif);
        dest.writeString(billRef);
        dest.writeString(amount);
        dest.writeString(billType);
        dest.writeString(netBalanceAmount);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild the object from a parcel.
     */
    public static final Creator<OutstandingReport> CREATOR = new Creator<OutstandingReport>() {
        @Override
        public OutstandingReport createFromParcel(Parcel in) {
            return new OutstandingReport(in);
        }

        @Override
        public OutstandingReport[] newArray(int size) {
            return new OutstandingReport[size];
        }
    };

    public int getType() {
        return type;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getDateDif() {
        return dateDif;
    }

    public String getBillRef() {
        return billRef;
    }

    public String getAmount() {
        return amount;
    }

    public String getBillType() {
        return billType;
    }

    public String getNetBalanceAmount() {
        return netBalanceAmount;
    }
}
