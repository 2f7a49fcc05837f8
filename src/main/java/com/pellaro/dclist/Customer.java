package com.pellaro.dclist;

/**
 * A customer of the signed-in user.
 */
public class Customer {
}
