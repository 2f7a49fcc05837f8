package com.pellaro.dclist;

import java.io.Serializable;

/**
 * The GST invoice header of an order, as the server sends it inside the order details.
 */
public class GSTInvoiceData implements Serializable {
}
