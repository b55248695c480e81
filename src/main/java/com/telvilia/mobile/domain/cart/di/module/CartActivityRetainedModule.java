/*
 * Registers four cart bindings in Hilt's ActivityRetainedComponent, whose instances outlive
 * configuration changes of the hosting activity. Each method maps an interface to its Impl. The
 * prefetch agent and the local permission data source are ActivityRetainedScoped, so one instance
 * of each is shared within that component. The use case and repository bindings are unscoped.
 */
package com.telvilia.mobile.domain.cart.di.module;

import com.telvilia.mobile.domain.cart.data.datasource.CartNotificationPermissionLocalDataSource;
import com.telvilia.mobile.domain.cart.data.datasource.CartNotificationPermissionLocalDataSourceImpl;
import com.telvilia.mobile.domain.cart.data.repository.CartRestockNotificationPermissionRepository;
import com.telvilia.mobile.domain.cart.data.repository.CartRestockNotificationPermissionRepositoryImpl;
import com.telvilia.mobile.domain.cart.domain.contract.CheckNotificationPermissionChangeWithCartItemUseCase;
import com.telvilia.mobile.domain.cart.domain.impl.CheckNotificationPermissionChangeWithCartItemUseCaseImpl;
import com.telvilia.mobile.domain.cart.presentation.navigation.landing.CartLandingApiPrefetchAgent;
import com.telvilia.mobile.domain.cart.presentation.navigation.landing.CartLandingApiPrefetchAgentImpl;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.scopes.ActivityRetainedScoped;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn({ActivityRetainedComponent.class})
public interface CartActivityRetainedModule {
    // Scoped so the prefetch agent is a single object for the retained component. Every consumer
    // in it sees the same instance and whatever state that instance holds.
    @NotNull
    @ActivityRetainedScoped
    @Binds
    CartLandingApiPrefetchAgent bindCartLandingApiPrefetchAgent(@NotNull CartLandingApiPrefetchAgentImpl cartLandingApiPrefetchAgent);

    @NotNull
    @ActivityRetainedScoped
    @Binds
    CartNotificationPermissionLocalDataSource bindCartNotificationPermissionLocalDataSource(@NotNull CartNotificationPermissionLocalDataSourceImpl cartNotificationPermissionLocalDataSource);

    // Unscoped, so each injection point may receive a fresh use case instance unless the Impl
    // declares its own scope.
    @NotNull
    @Binds
    CheckNotificationPermissionChangeWithCartItemUseCase bindCheckNotificationPermissionChangeWithCartItemUseCase(@NotNull CheckNotificationPermissionChangeWithCartItemUseCaseImpl checkNotificationPermissionChangeWithCartItemUseCase);

    @NotNull
    @Binds
    CartRestockNotificationPermissionRepository bindRestockPermissionRepository(@NotNull CartRestockNotificationPermissionRepositoryImpl restockPermissionRepository);
}
