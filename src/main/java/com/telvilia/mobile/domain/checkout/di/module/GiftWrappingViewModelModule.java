/*
 * Binds six gift-wrapping interfaces to their Impl classes inside the ViewModel component: the
 * remote data source, the repository and four use cases. Each binding is @ViewModelScoped, so
 * everything injected into one ViewModel shares a single instance of each implementation, while
 * another ViewModel gets its own set. Each Impl class must be constructible by the injector,
 * because @Binds only aliases a type and never creates it.
 */
package com.telvilia.mobile.domain.checkout.di.module;

import com.telvilia.mobile.domain.checkout.data.datasource.giftwrapping.GiftWrappingRemoteDataSource;
import com.telvilia.mobile.domain.checkout.data.datasource.giftwrapping.GiftWrappingRemoteDataSourceImpl;
import com.telvilia.mobile.domain.checkout.data.repository.giftwrapping.GiftWrappingRepository;
import com.telvilia.mobile.domain.checkout.data.repository.giftwrapping.GiftWrappingRepositoryImpl;
import com.telvilia.mobile.domain.checkout.domain.usecase.giftwrapping.CheckoutGiftWrappingUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.giftwrapping.CheckoutGiftWrappingUseCaseImpl;
import com.telvilia.mobile.domain.checkout.domain.usecase.giftwrapping.ProcessOptionStatusUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.giftwrapping.ProcessOptionStatusUseCaseImpl;
import com.telvilia.mobile.domain.checkout.domain.usecase.giftwrapping.RequestGiftWrappingLandingUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.giftwrapping.RequestGiftWrappingLandingUseCaseImpl;
import com.telvilia.mobile.domain.checkout.domain.usecase.giftwrapping.SelectGiftWrappingItemUseCase;
import com.telvilia.mobile.domain.checkout.domain.usecase.giftwrapping.SelectGiftWrappingItemUseCaseImpl;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.scopes.ViewModelScoped;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn({ViewModelComponent.class})
public interface GiftWrappingViewModelModule {
    // Exposes CheckoutGiftWrappingUseCaseImpl under its interface, so consumers depend only on
    // CheckoutGiftWrappingUseCase and the implementation can be swapped here.
    @Binds
    @ViewModelScoped
    @NotNull
    CheckoutGiftWrappingUseCase bindCheckoutGiftWrappingUseCase(@NotNull CheckoutGiftWrappingUseCaseImpl checkoutGiftWrappingUseCaseImpl);

    // Scoping the data source keeps one instance per ViewModel, even when several classes in that
    // scope request it.
    @Binds
    @ViewModelScoped
    @NotNull
    GiftWrappingRemoteDataSource bindGiftWrappingRemoteDataSource(@NotNull GiftWrappingRemoteDataSourceImpl giftWrappingRemoteDataSourceImpl);

    // The repository gets the same per-ViewModel lifetime as the data source, so both live and die
    // with the ViewModel.
    @Binds
    @ViewModelScoped
    @NotNull
    GiftWrappingRepository bindGiftWrappingRepository(@NotNull GiftWrappingRepositoryImpl giftWrappingRepositoryImpl);

    // ProcessOptionStatusUseCase resolves to its Impl. A second binding for the same interface in
    // this component would be a duplicate-binding error.
    @Binds
    @ViewModelScoped
    @NotNull
    ProcessOptionStatusUseCase bindProcessOptionStatusUseCase(@NotNull ProcessOptionStatusUseCaseImpl processOptionStatusUseCaseImpl);

    // Maps the landing request use case to RequestGiftWrappingLandingUseCaseImpl with the same
    // ViewModel scope as the other bindings.
    @Binds
    @ViewModelScoped
    @NotNull
    RequestGiftWrappingLandingUseCase bindRequestGiftWrappingLandingUseCase(@NotNull RequestGiftWrappingLandingUseCaseImpl requestGiftWrappingLandingUseCaseImpl);

    // Selection logic is reached only through SelectGiftWrappingItemUseCase, which resolves to one
    // shared Impl per ViewModel.
    @Binds
    @ViewModelScoped
    @NotNull
    SelectGiftWrappingItemUseCase bindSelectGiftWrappingItemUseCase(@NotNull SelectGiftWrappingItemUseCaseImpl selectGiftWrappingItemUseCaseImpl);
}
