/*
 * Builds the SimilarProductsBottomSheetUseCaseProvider for ViewModel-scoped injection. get() pulls
 * one GetSimilarProductsBottomSheetUrlUseCase from its provider and hands it to the static method,
 * which leaves construction to ViewModelUseCaseProviderModule.Companion.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.domain.search.domain.contract.search.GetSimilarProductsBottomSheetUrlUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.SimilarProductsBottomSheetUseCaseProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class ViewModelUseCaseProviderModule_Companion_ProvideSimilarProductsBottomSheetUseCaseProviderFactory implements Factory<SimilarProductsBottomSheetUseCaseProvider> {
    /**
     * Source of the only dependency; it is read again on every get() call, so its own instance
     * policy decides which use case the bottom-sheet provider receives.
     */
    private Provider<GetSimilarProductsBottomSheetUrlUseCase> getSimilarProductsBottomSheetUrlUseCaseProvider;

    @Override
    public SimilarProductsBottomSheetUseCaseProvider get() {
        return provideSimilarProductsBottomSheetUseCaseProvider(this.getSimilarProductsBottomSheetUrlUseCaseProvider.get());
    }

    public static SimilarProductsBottomSheetUseCaseProvider provideSimilarProductsBottomSheetUseCaseProvider(GetSimilarProductsBottomSheetUrlUseCase getSimilarProductsBottomSheetUrlUseCase) {
        // The companion's result goes through Preconditions.d and is cast back to
        // SimilarProductsBottomSheetUseCaseProvider before being returned.
        return (SimilarProductsBottomSheetUseCaseProvider) Preconditions.d(ViewModelUseCaseProviderModule.Companion.provideSimilarProductsBottomSheetUseCaseProvider(getSimilarProductsBottomSheetUrlUseCase));
    }
}
