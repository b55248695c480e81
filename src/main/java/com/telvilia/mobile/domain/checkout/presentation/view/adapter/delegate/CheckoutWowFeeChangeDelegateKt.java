/*
 * Empty final class that declares no fields or methods, so it carries no state.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate;

public final class CheckoutWowFeeChangeDelegateKt {
}
