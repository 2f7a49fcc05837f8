package com.pellaro.dclist;

import java.util.ArrayList;

/**
 * The update history of one order: each change of its status, who made it and when.
 */
public class OrderHistoryResponse {
    private String status;
    private ArrayList<Data> data;

    public String getStatus() {
        return status;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    public static class Data {
    }
}
