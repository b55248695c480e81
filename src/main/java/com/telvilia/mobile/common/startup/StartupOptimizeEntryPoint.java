/*
 * Hilt entry point on SingletonComponent that lets code outside field injection obtain the
 * ABTestMap from the application graph.
 */
package com.telvilia.mobile.common.startup;

import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn({SingletonComponent.class})
public interface StartupOptimizeEntryPoint {
    @NotNull
    ABTestMap getAbTestMap();
}
