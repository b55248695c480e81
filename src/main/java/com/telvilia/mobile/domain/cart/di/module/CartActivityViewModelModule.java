/*
 * Binds the cart-tab remote data source and the two request use cases inside Hilt's
 * ViewModelComponent. All three are ViewModelScoped, so within one ViewModel each interface
 * resolves to a single shared instance, while separate ViewModels get separate instances.
 */
package com.telvilia.mobile.domain.cart.di.module;

import com.telvilia.mobile.domain.cart.common.datasource.CartTabsRemoteDataSource;
import com.telvilia.mobile.domain.cart.common.service.RequestCartTabsUseCase;
import com.telvilia.mobile.domain.cart.common.service.RequestWishCountUseCase;
import com.telvilia.mobile.domain.cart.data.datasource.tabs.CartTabsRemoteDataSourceImpl;
import com.telvilia.mobile.domain.cart.domain.impl.tabs.RequestCartTabsUseCaseImpl;
import com.telvilia.mobile.domain.cart.domain.impl.tabs.RequestWishCountUseCaseImpl;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.scopes.ViewModelScoped;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn({ViewModelComponent.class})
public interface CartActivityViewModelModule {
    // The Impl parameter type is what Hilt constructs; the interface return type is what consumers
    // request.
    @ViewModelScoped
    @NotNull
    @Binds
    CartTabsRemoteDataSource bindCartTabsRemoteDataSource(@NotNull CartTabsRemoteDataSourceImpl cartTabsRemoteDataSourceImpl);

    @ViewModelScoped
    @NotNull
    @Binds
    RequestCartTabsUseCase bindRequestCartTabsUseCase(@NotNull RequestCartTabsUseCaseImpl requestCartTabsUseCaseImpl);

    @ViewModelScoped
    @NotNull
    @Binds
    RequestWishCountUseCase bindRequestWishCountUseCase(@NotNull RequestWishCountUseCaseImpl requestWishCountUseCaseImpl);
}
