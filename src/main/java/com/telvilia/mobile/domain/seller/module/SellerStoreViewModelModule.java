/*
 * Declares interface-to-implementation bindings for the seller store screens' URL providers,
 * test-mode checking, filter data source, URL builders, repository and filter use case. Each
 * abstract method tells Dagger to supply its parameter's implementation wherever the return type
 * is requested, so callers depend only on the interfaces. The bindings are installed in the
 * ViewModel component, so they resolve only within ViewModel-scoped injection.
 */
package com.telvilia.mobile.domain.seller.module;

import com.telvilia.mobile.domain.seller.kotlin.data.store.SellerStoreFilterRemoteDataSource;
import com.telvilia.mobile.domain.seller.kotlin.data.store.SellerStoreFilterRemoteDataSourceImpl;
import com.telvilia.mobile.domain.seller.kotlin.data.store.SellerStoreFilterRepository;
import com.telvilia.mobile.domain.seller.kotlin.data.store.SellerStoreFilterRepositoryImpl;
import com.telvilia.mobile.domain.seller.kotlin.data.store.SellerStoreFilterUrlBuilder;
import com.telvilia.mobile.domain.seller.kotlin.data.store.SellerStoreFilterUrlBuilderImpl;
import com.telvilia.mobile.domain.seller.kotlin.data.store.SellerStoreTestModeChecker;
import com.telvilia.mobile.domain.seller.kotlin.data.store.SellerStoreTestModeCheckerImpl;
import com.telvilia.mobile.domain.seller.kotlin.data.store.SellerStoreTestWebUrlProvider;
import com.telvilia.mobile.domain.seller.kotlin.data.store.SellerStoreTestWebUrlProviderImpl;
import com.telvilia.mobile.domain.seller.kotlin.data.store.SellerStoreWebUrlBuilder;
import com.telvilia.mobile.domain.seller.kotlin.data.store.SellerStoreWebUrlBuilderImpl;
import com.telvilia.mobile.domain.seller.kotlin.domain.store.usecase.LoadSellerStoreFilterUseCase;
import com.telvilia.mobile.domain.seller.kotlin.domain.store.usecase.LoadSellerStoreFilterUseCaseImpl;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

import org.jetbrains.annotations.NotNull;

/**
 * Installing in ViewModelComponent makes these bindings visible only to ViewModel injection and to
 * dependencies created inside that component.
 */
@InstallIn(
        value = {ViewModelComponent.class}
)
@dagger.Module
public interface SellerStoreViewModelModule {
    // Each @Binds method has no body; Dagger reads the parameter type as the source, so the
    // implementation must itself be obtainable from the graph or the build fails.
    @Binds
    @NotNull
    SellerStoreTestWebUrlProvider bindSellerStoreTestWebUrlProvider(@NotNull SellerStoreTestWebUrlProviderImpl providerImpl);

    @Binds
    @NotNull
    SellerStoreTestModeChecker bindSellerStoreTestModeChecker(@NotNull SellerStoreTestModeCheckerImpl checkerImpl);

    @Binds
    @NotNull
    SellerStoreFilterRemoteDataSource bindSellerStoreFilterRemoteDataSource(@NotNull SellerStoreFilterRemoteDataSourceImpl remoteDataSourceImpl);

    @Binds
    @NotNull
    SellerStoreFilterUrlBuilder bindSellerStoreFilterUrlBuilder(@NotNull SellerStoreFilterUrlBuilderImpl builderImpl);

    @Binds
    @NotNull
    SellerStoreFilterRepository bindSellerStoreFilterRepository(@NotNull SellerStoreFilterRepositoryImpl repositoryImpl);

    // The filter use case implementation can inject the filter repository interface bound above,
    // which in turn can use the bound data source and URL builder.
    @Binds
    @NotNull
    LoadSellerStoreFilterUseCase bindLoadSellerStoreFilterUseCase(@NotNull LoadSellerStoreFilterUseCaseImpl useCaseImpl);

    @Binds
    @NotNull
    SellerStoreWebUrlBuilder bindSellerStoreWebUrlBuilder(@NotNull SellerStoreWebUrlBuilderImpl builderImpl);
}
