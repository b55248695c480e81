/*
 * Hilt entry point installed in SingletonComponent that exposes the ApplicationThemeProvider, so
 * EntryPoints.get can reach it from code outside injection.
 */
package com.telvilia.mobile.common.module.provider;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn({SingletonComponent.class})
public interface ApplicationThemeEntryPoint {
    @NotNull
    ApplicationThemeProvider getApplicationThemeProvider();
}
