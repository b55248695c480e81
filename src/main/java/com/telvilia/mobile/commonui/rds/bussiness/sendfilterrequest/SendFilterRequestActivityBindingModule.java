/*
 * Dagger module, installed in the activity component, that binds the SendFilterRequestUseCase
 * interface to SendFilterRequestUseCaseImpl.
 */
package com.telvilia.mobile.commonui.rds.bussiness.sendfilterrequest;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.scopes.ActivityScoped;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn(ActivityComponent.class)
public interface SendFilterRequestActivityBindingModule {

    /**
     * ActivityScoped makes each activity component reuse one use-case instance.
     */
    @ActivityScoped
    @Binds
    @NotNull
    SendFilterRequestUseCase bindSendFilterRequestUseCase(@NotNull SendFilterRequestUseCaseImpl useCase);
}
