/*
 * Hilt module installed in ActivityRetainedComponent that binds
 * NovaUpdateLayoutMapConfigurationStoreUseCase to
 * NovaUpdateLayoutMapConfigurationStoreUseCaseImpl.
 */
package com.telvilia.mobile.commonui;

import com.telvilia.mobile.commonui.nova.NovaUpdateLayoutMapConfigurationStoreUseCase;
import com.telvilia.mobile.commonui.nova.NovaUpdateLayoutMapConfigurationStoreUseCaseImpl;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.scopes.ActivityRetainedScoped;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn({ActivityRetainedComponent.class})
public interface ActivityRetainedLevelUIModule {
    // Because of @ActivityRetainedScoped, each activity-retained component keeps one instance, so
    // every request inside it gets that same object, including requests made through
    // ActivityLevelUIModuleEntryPoint.
    @Binds
    @ActivityRetainedScoped
    @NotNull
    NovaUpdateLayoutMapConfigurationStoreUseCase bindNovaUpdateLayoutMapConfigurationStoreUseCase(@NotNull NovaUpdateLayoutMapConfigurationStoreUseCaseImpl impl);
}
