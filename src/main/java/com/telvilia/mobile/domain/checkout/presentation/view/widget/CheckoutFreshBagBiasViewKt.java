/*
 * Declares an empty final class with no members.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget;

public final class CheckoutFreshBagBiasViewKt {
}
