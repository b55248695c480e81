/*
 * Empty final class with no members; there is nothing to call.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder;

public final class CartThresholdRecoVHFactoryKt {
}
