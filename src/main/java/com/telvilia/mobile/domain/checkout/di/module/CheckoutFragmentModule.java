/*
 * Tells Hilt that, inside a fragment's component, any request for DirectPurchaseRouter is met by
 * DirectPurchaseRouterImpl. The abstract @Binds method only aliases the type and adds no
 * construction code.
 */
package com.telvilia.mobile.domain.checkout.di.module;

import com.telvilia.mobile.common.domain.purchase.DirectPurchaseRouter;
import com.telvilia.mobile.domain.checkout.presentation.navigation.landing.DirectPurchaseRouterImpl;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn({FragmentComponent.class})
public interface CheckoutFragmentModule {
    @Binds
    @NotNull
    DirectPurchaseRouter bindDirectPurchaseRouter(@NotNull DirectPurchaseRouterImpl directPurchaseRouterImpl);
}
