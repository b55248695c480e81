/*
 * Empty holder class with no members or behaviour.
 */
package com.telvilia.mobile.domain.checkout.data.sharedpref;

public final class CheckoutSharedPreferenceKt {}
