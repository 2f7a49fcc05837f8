package com.pellaro.digitalcatalogue.updated.model;

import java.io.Serializable;

/**
 * A unit in which a product can be ordered (for example a box of a number of pieces).
 */
public class OrderingUnit implements Serializable {
}
