/*
 * Hilt module installed in the activity component that binds RequestLiteConfigurationUseCase to
 * RequestLiteConfigurationUseCaseImpl.
 */
package com.telvilia.mobile.domain.eats;

import com.telvilia.mobile.domain.eats.domain.usecase.RequestLiteConfigurationUseCase;
import com.telvilia.mobile.domain.eats.domain.usecase.RequestLiteConfigurationUseCaseImpl;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.scopes.ActivityScoped;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn(ActivityComponent.class)
public interface EatsActivityModule {

    /**
     * ActivityScoped keeps one implementation instance per activity component, shared by every
     * injection point inside that activity.
     */
    @Binds
    @ActivityScoped
    @NotNull
    RequestLiteConfigurationUseCase bindRequestLiteConfigurationUseCase(@NotNull RequestLiteConfigurationUseCaseImpl requestLiteConfigurationUseCase);
}
