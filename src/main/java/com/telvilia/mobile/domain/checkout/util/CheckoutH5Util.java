/*
 * Marked deprecated and declares no members.
 */
package com.telvilia.mobile.domain.checkout.util;

@Deprecated
public class CheckoutH5Util {
}
