/*
 * Hilt entry point on the singleton component that lets code outside Hilt injection fetch the
 * engineering-mode services. Each getter returns whatever EngBindModule binds for that interface.
 */
package com.telvilia.mobile.domain.eng.common;

import com.telvilia.mobile.domain.eng.common.deeplink.EngModeMenuRemoteIntentBuilder;
import com.telvilia.mobile.domain.eng.common.internal.EngSharedPref;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn(SingletonComponent.class)
public interface EngEntryPoint {
    @NotNull
    EngNetworkValidator getEngNetworkValidator();

    @NotNull
    EngSharedPref getEngSharedPref();

    @NotNull
    EngModeSwitch getEngModeSwitch();

    @NotNull
    EngModeOnOffChecker getEngModeOnOffChecker();

    @NotNull
    EngModeMenuRemoteIntentBuilder getEngModeMenuRemoteIntentBuilder();
}
