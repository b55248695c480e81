/*
 * Hilt entry point in the singleton component that gives code outside injection a LogExecutor.
 */
package com.telvilia.mobile.domain.advertising;

import com.telvilia.mobile.domain.advertising.logger.tools.LogExecutor;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn({SingletonComponent.class})
public interface AdvertisingInternalSingletonEntryPoint {

    @NotNull
    LogExecutor getLogExecutor();

}
