/*
 * Hilt entry point installed in the singleton component. Code that cannot take constructor
 * injection can fetch the cached A/B-test preferences and the two video installers from it,
 * through Hilt's EntryPoints lookup.
 */
package com.telvilia.mobile.domain.livestream.common;

import com.telvilia.mobile.common.module.CachedABTestSharedPref;
import com.telvilia.mobile.domain.livestream.common.video.DcoVideoInstaller;
import com.telvilia.mobile.domain.livestream.common.video.FloatVideoInstaller;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn(SingletonComponent.class)
public interface LiveStreamEntryPoint {
    @NotNull
    CachedABTestSharedPref getCachedABTestSharedPref();

    @NotNull
    DcoVideoInstaller getDcoVideoInstaller();

    @NotNull
    FloatVideoInstaller getFloatVideoInstaller();
}
