/*
 * Hilt module installed in the singleton component that binds the FilterTtiLoggerFactory interface
 * to FilterTtiLoggerFactoryImpl, so one shared implementation instance is injected wherever the
 * interface is requested.
 */
package com.telvilia.mobile.commonui.filter.tti;

import com.telvilia.mobile.commonui.filter.tti.logger.FilterTtiLoggerFactory;
import com.telvilia.mobile.commonui.filter.tti.logger.FilterTtiLoggerFactoryImpl;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface CommonTtiModule {
    @Binds
    @Singleton
    @NotNull
    FilterTtiLoggerFactory bindFilterTtiLoggerFactory(@NotNull FilterTtiLoggerFactoryImpl factory);
}
