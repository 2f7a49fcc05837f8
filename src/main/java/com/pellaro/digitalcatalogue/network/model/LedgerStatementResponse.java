package com.pellaro.digitalcatalogue.network.model;

import com.pellaro.dclist.LedgerStatement;

import java.util.ArrayList;

/**
 * The answer to a ledger statement request: its status and message, and the statement's rows.
 */
public class LedgerStatementResponse {

    private String status;
    private String message;
    /**
     * Null when the answer has no data field, so check it before reading the rows.
     */
    private ArrayList<LedgerStatement> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<LedgerStatement> getData() {
        return data;
    }
}
