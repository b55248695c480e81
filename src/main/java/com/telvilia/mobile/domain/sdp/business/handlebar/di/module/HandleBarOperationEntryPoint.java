/*
 * Hilt entry point installed in the activity component. It lets code that is not injected fetch
 * the checkout operation and the factories for the Restock, AddCart, CartInterstitial,
 * OneClickPurchase and ChangeOptionInCart operations.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.di.module;

import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation.AddCart;
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation.CartInterstitial;
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation.ChangeOptionInCart;
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation.OneClickPurchase;
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation.Restock;
import com.telvilia.mobile.domain.sdp.interfaces.usecase.ICheckout;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import org.jetbrains.annotations.NotNull;

/**
 * The accessors can only be resolved against an activity's component, because the entry point is
 * installed there.
 */
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface HandleBarOperationEntryPoint {

    /**
     * Checkout is the only accessor that returns a ready ICheckout instance instead of a factory.
     */
    @NotNull
    ICheckout getCheckoutOperation();

    @NotNull
    Restock.Factory getRestockOperationFactory();

    @NotNull
    AddCart.Factory getAddCartOperationFactory();

    @NotNull
    CartInterstitial.Factory getCartInterstitialOperationFactory();

    @NotNull
    OneClickPurchase.Factory getOneClickPurchaseOperationFactory();

    @NotNull
    ChangeOptionInCart.Factory getChangeOptionInCartFactory();

}
