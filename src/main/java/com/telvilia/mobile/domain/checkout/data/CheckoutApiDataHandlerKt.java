/*
 * Declares a final class with no fields, constructors or methods.
 */
package com.telvilia.mobile.domain.checkout.data;

public final class CheckoutApiDataHandlerKt {
}
