/*
 * Hilt module installed in the activity component that binds the AsyncRequestUWidgetRepository
 * interface to its remote implementation, scoped so each activity component shares one instance.
 */
package com.telvilia.mobile.commonui.rds.bussiness.asyncrequest;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.scopes.ActivityScoped;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn({ActivityComponent.class})
public interface AsyncRequestActivityBindingModule {
    @ActivityScoped
    @Binds
    @NotNull
    AsyncRequestUWidgetRepository bindAsyncRequestRepository(@NotNull AsyncRequestUWidgetRemoteRepository asyncRequestUWidgetRemoteRepository);
}
