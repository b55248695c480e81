/*
 * Declares an empty public class with no fields or methods.
 */
package com.telvilia.mobile.domain.order.common;

public class CheckoutUrlUtils {
}
