/*
 * An empty public class with no fields or methods.
 */
package com.telvilia.mobile.domain.checkout.common.url;

public class CoupangPurchaseUrlUtil {
}
