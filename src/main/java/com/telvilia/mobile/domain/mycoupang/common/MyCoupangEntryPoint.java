/*
 * Hilt entry point in the singleton component, letting code that Hilt does not inject fetch the
 * app-wide intent helper and remote intent builder.
 */
package com.telvilia.mobile.domain.mycoupang.common;

import com.telvilia.mobile.domain.mycoupang.common.deeplink.MyCoupangRemoteIntentBuilder;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn(SingletonComponent.class)
public interface MyCoupangEntryPoint {
    @NotNull
    MyCoupangIntentUtil getMyCoupangIntentUtil();

    @NotNull
    MyCoupangRemoteIntentBuilder getMyCoupangRemoteIntentBuilder();
}
