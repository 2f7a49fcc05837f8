package com.pellaro.digitalcatalogue.adapter;

/**
 * The list of images attached to an order form line. Only its type is used in this code.
 */
public class OrderformImagesAdapter {
}
