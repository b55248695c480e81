/*
 * Hilt entry point installed in the singleton component, letting code outside injection fetch the
 * application-wide travel data store, fragment event manager and model provider, each declared
 * never null.
 */
package com.telvilia.mobile.domain.travel.di.module;

import com.telvilia.mobile.domain.travel.common.module.TravelDataStore;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEventManager;
import com.telvilia.mobile.domain.travel.common.module.TravelModelProvider;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn(SingletonComponent.class)
public interface TravelModuleEntryPoint {
    @NotNull
    TravelDataStore getTravelDataStore();

    @NotNull
    TravelFragmentEventManager getTravelFragmentEventManager();

    @NotNull
    TravelModelProvider getTravelModelProvider();
}
