/*
 * Carries one ledger statement row between Android components as a Parcelable. writeToParcel
 * flattens the int type and then fourteen strings in a fixed order. The protected constructor,
 * reached only through CREATOR, reads them back in that same order. Getters expose the values, and
 * no method changes them afterwards.
 */
package com.pellaro.dclist;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of a party's ledger statement, as the server lists it: a header row (type 1) with the
 * party, or a voucher with its date, particulars, type, number and credit or debit amount. Every
 * row carries the statement's period, creation date and opening and closing balances.
 */
public class LedgerStatement implements Parcelable {

    private int type;
    private String displayName;
    private String companyName;
    private String reportFromDate;
    private String reportToDate;
    private String creationDate;
    /**
     * Balances are kept as strings, so summing or comparing them needs parsing first.
     */
    private String openingBalance;
    private String closingBalance;
    private String voucherDate;
    private String particulars;
    private String voucherType;
    private String voucherNo;
    private String ledgerName;
    private String creditAmount;
    private String debitAmount;

    /**
     * Reads must follow writeToParcel's order exactly: the int first, then displayName through
     * debitAmount. If one side swapped displayName and companyName, a row would come back showing
     * its company as its display name, with no error.
     */
    protected LedgerStatement(Parcel in) {
        type = in.readInt();
        displayName = in.readString();
        companyName = in.readString();
        reportFromDate = in.readString();
        reportToDate = in.readString();
        creationDate = in.readString();
        openingBalance = in.readString();
        closingBalance = in.readString();
        voucherDate = in.readString();
        particulars = in.readString();
        voucherType = in.readString();
        voucherNo = in.readString();
        ledgerName = in.readString();
        creditAmount = in.readString();
        debitAmount = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(displayName);
        dest.writeString(companyName);
        dest.writeString(reportFromDate);
        dest.writeString(reportToDate);
        dest.writeString(creationDate);
        dest.writeString(openingBalance);
        dest.writeString(closingBalance);
        dest.writeString(voucherDate);
        dest.writeString(particulars);
        dest.writeString(voucherType);
        dest.writeString(voucherNo);
        dest.writeString(ledgerName);
        dest.writeString(creditAmount);
        dest.writeString(debitAmount);
    }

    @Override
    public int describeContents() {
        // Zero says the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this field by its exact name CREATOR when rebuilding the object, so it must
     * stay public, static and so named.
     */
    public static final Creator<LedgerStatement> CREATOR = new Creator<LedgerStatement>() {
        @Override
        public LedgerStatement createFromParcel(Parcel in) {
            return new LedgerStatement(in);
        }

        @Override
        public LedgerStatement[] newArray(int size) {
            // Gives a null-filled array that Parcel fills when reading a typed array of rows.
            return new LedgerStatement[size];
        }
    };

    public int getType() {
        return type;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getReportFromDate() {
        return reportFromDate;
    }

    public String getReportToDate() {
        return reportToDate;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getOpeningBalance() {
        return openingBalance;
    }

    public String getClosingBalance() {
        return closingBalance;
    }

    public String getVoucherDate() {
        return voucherDate;
    }

    public String getParticulars() {
        return particulars;
    }

    public String getVoucherType() {
        return voucherType;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public String getLedgerName() {
        return ledgerName;
    }

    public String getCreditAmount() {
        return creditAmount;
    }

    public String getDebitAmount() {
        return debitAmount;
    }
}
