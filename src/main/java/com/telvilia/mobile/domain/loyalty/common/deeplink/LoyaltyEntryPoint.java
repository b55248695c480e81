/*
 * Hilt entry point on the singleton component that exposes the bound
 * LoyaltyWebViewRemoteIntentBuilder to code that cannot use injection.
 */
package com.telvilia.mobile.domain.loyalty.common.deeplink;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn(SingletonComponent.class)
public interface LoyaltyEntryPoint {

    @NotNull
    LoyaltyWebViewRemoteIntentBuilder getLoyaltyWebViewRemoteIntentBuilder();

}
