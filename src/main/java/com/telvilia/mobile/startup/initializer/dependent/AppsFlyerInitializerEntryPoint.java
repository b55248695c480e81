/*
 * Hilt entry point on the singleton component that hands the application-scoped initializer to
 * code obtaining it through Hilt's EntryPoints lookup instead of injection.
 */
package com.telvilia.mobile.startup.initializer.dependent;

import com.telvilia.mobile.business.ecommerce.initializer.IAppsFlyerInitializer;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn(SingletonComponent.class)
public interface AppsFlyerInitializerEntryPoint {

    @NotNull
    IAppsFlyerInitializer appsFlyerInitializer();
}
