/*
 * Tells Dagger which implementation to use for the next-page use case in activity code.
 */
package com.telvilia.mobile.commonui.rds.bussiness.loadnextpage;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.scopes.ActivityScoped;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn(ActivityComponent.class)
public interface LoadNextPageActivityBindingModule {
    /**
     * Any request for LoadNextUWidgetPageUseCase in an activity component gets
     * LoadNextUWidgetPageUseCaseImpl, one instance per activity because of ActivityScoped.
     */
    @Binds
    @ActivityScoped
    @NotNull
    LoadNextUWidgetPageUseCase bindLoadNextPageAppendUseCase(@NotNull LoadNextUWidgetPageUseCaseImpl useCase);
}
