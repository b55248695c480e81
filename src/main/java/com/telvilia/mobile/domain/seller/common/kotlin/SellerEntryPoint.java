/*
 * Hilt entry point on the singleton component: it exposes the currency behavior provider, the
 * seller store intent builder and the scheme handler to code that fetches them through
 * EntryPoints.get instead of having them injected.
 */
package com.telvilia.mobile.domain.seller.common.kotlin;

import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.domain.seller.common.kotlin.deeplink.SellerStoreRemoteIntentBuilder;
import com.telvilia.mobile.i18n.currency.CurrencyBehaviorProvider;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn(SingletonComponent.class)
public interface SellerEntryPoint {

    @NotNull
    CurrencyBehaviorProvider getCurrencyBehaviorProvider();

    @NotNull
    SellerStoreRemoteIntentBuilder getSellerStoreRemoteIntentBuilder();

    @NotNull
    SchemeHandler getSchemeHandler();
}
