package com.pellaro.digitalcatalogue.network.model;

import com.pellaro.dclist.OutstandingReport;

import java.util.ArrayList;

/**
 * The answer to an outstanding report request: its status and message, the report's rows, the
 * number of parties it covers when there are several (0 for a party's own report), and the
 * totals receivable and payable.
 */
public class OutstandingReportResponse {

    private String status;
    private String message;
    private ArrayList<OutstandingReport> data;
    /**
     * 0 also when the field is absent, the same as a party's own report.
     */
    private int partyCount;
    /**
     * Both totals read 0.0 when the answer leaves them out.
     */
    private double totalReceivable;
    private double totalPayable;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<OutstandingReport> getData() {
        return data;
    }

    public int getPartyCount() {
        return partyCount;
    }

    public double getTotalReceivable() {
        return totalReceivable;
    }

    public double getTotalPayable() {
        return totalPayable;
    }
}
