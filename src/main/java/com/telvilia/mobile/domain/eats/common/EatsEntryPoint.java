/*
 * Hilt entry point in the singleton component that lets code outside normal injection fetch the
 * two deeplink intent builders from the app-wide graph; both getters are declared non-null.
 */
package com.telvilia.mobile.domain.eats.common;

import com.telvilia.mobile.domain.eats.common.deeplink.EatsInCoupangRemoteIntentBuilder;
import com.telvilia.mobile.domain.eats.common.deeplink.EatsRemoteIntentBuilder;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn(SingletonComponent.class)
public interface EatsEntryPoint {
    @NotNull
    EatsRemoteIntentBuilder getEatsRemoteIntentBuilder();

    @NotNull
    EatsInCoupangRemoteIntentBuilder getEatsInCoupangRemoteIntentBuilder();
}
