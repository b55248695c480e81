/*
 * An empty final class with no fields or methods.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.viewholder;

public final class CartInterstitialHorizontalVHFactoryKt {
}
