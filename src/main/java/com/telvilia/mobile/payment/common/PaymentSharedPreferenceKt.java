/*
 * Empty holder class that declares no fields or methods.
 */
package com.telvilia.mobile.payment.common;

public final class PaymentSharedPreferenceKt {
}
