/*
 * Groups the six product-detail cart and purchase operations behind one interface. Checkout and
 * one-click purchase share the ICheckout type, so callers tell them apart only by the getter they
 * call.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation;

import com.telvilia.mobile.domain.sdp.interfaces.usecase.ICheckout;

import org.jetbrains.annotations.NotNull;

public interface OperationCenter {
    @NotNull IAddCart getAddCart();
    @NotNull ICartInterstitial getCartInterstitial();
    @NotNull IRestock getRestock();
    @NotNull ICheckout getCheckout();
    @NotNull ICheckout getOneClickPurchase();
    @NotNull IChangeOptionInCart getChangeOptionInCart();
}
