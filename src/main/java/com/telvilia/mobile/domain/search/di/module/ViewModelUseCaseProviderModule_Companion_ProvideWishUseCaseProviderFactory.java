/*
 * Supplies the WishUseCaseProvider for ViewModel-scoped injection. It is built from a single
 * WishFindSimilarProductsUseCase, which get() obtains from its provider and passes through the
 * static method to ViewModelUseCaseProviderModule.Companion.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.domain.search.di.provider.wish.WishUseCaseProvider;
import com.telvilia.mobile.domain.search.domain.contract.wish.WishFindSimilarProductsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class ViewModelUseCaseProviderModule_Companion_ProvideWishUseCaseProviderFactory implements Factory<WishUseCaseProvider> {
    private Provider<WishFindSimilarProductsUseCase> wishFindSimilarProductsUseCaseProvider;

    @Override
    public WishUseCaseProvider get() {
        // The dependency is fetched from its provider on every call rather than stored, so each
        // get() hands the companion whatever the provider returns at that moment.
        return provideWishUseCaseProvider(this.wishFindSimilarProductsUseCaseProvider.get());
    }

    public static WishUseCaseProvider provideWishUseCaseProvider(WishFindSimilarProductsUseCase wishFindSimilarProductsUseCase) {
        return (WishUseCaseProvider) Preconditions.d(ViewModelUseCaseProviderModule.Companion.provideWishUseCaseProvider(wishFindSimilarProductsUseCase));
    }
}
