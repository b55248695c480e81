/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.telvilia.mobile.domain.checkout.common.module;

public class CheckoutModule {
}
