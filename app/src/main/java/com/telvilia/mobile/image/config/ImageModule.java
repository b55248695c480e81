/*
 * Hilt entry point in the singleton component that lets code outside injection fetch the shared
 * ABTestManager through getAbTestManager.
 */
package com.telvilia.mobile.image.config;

import com.telvilia.mobile.abtest.extentions.ABTestManager;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn(SingletonComponent.class)
public interface ImageModule {
    @NotNull
    ABTestManager getAbTestManager();
}
