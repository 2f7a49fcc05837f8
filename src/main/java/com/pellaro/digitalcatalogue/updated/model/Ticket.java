package com.pellaro.digitalcatalogue.updated.model;

/**
 * A support ticket, shown in a ticket row by its number.
 */
public class Ticket {
    /**
     * There is no setter, so the number comes only from the answer.
     */
    private String ticketNumber;

    public String getTicketNumber() {
        return ticketNumber;
    }
}
