/*
 * Hilt entry point installed in ActivityComponent, so code that Hilt does not inject can fetch
 * activity-level bindings through these getters. The Nova store use case is bound in
 * ActivityRetainedComponent, and it is still visible here because ActivityComponent sits below
 * that component.
 */
package com.telvilia.mobile.commonui;

import com.telvilia.mobile.commonui.module.HandleBarProvider;
import com.telvilia.mobile.commonui.module.ProductUnitUiController;
import com.telvilia.mobile.commonui.nova.NovaUpdateLayoutMapConfigurationStoreUseCase;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn({ActivityComponent.class})
public interface ActivityLevelUIModuleEntryPoint {
    @NotNull
    HandleBarProvider getHandleBarProvider();

    @NotNull
    NovaUpdateLayoutMapConfigurationStoreUseCase getNovaUpdateLayoutMapConfigurationStoreUseCase();

    @NotNull
    ProductUnitUiController getProductUnitUiController();
}
