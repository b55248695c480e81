/*
 * Builds a SearchHomeBannerUseCaseProvider from a single FetchSearchHomeBannerUseCase. get() asks
 * its one Provider field, and the static method forwards the instance to
 * ViewModelUseCaseProviderModule.Companion and returns its result through Preconditions.d.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.domain.search.di.provider.search.SearchHomeBannerUseCaseProvider;
import com.telvilia.mobile.domain.search.domain.contract.searchhome.FetchSearchHomeBannerUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Marked ViewModelScoped for Hilt, though get() itself caches nothing and asks the provider on
 * every call.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class ViewModelUseCaseProviderModule_Companion_ProvideSearchHomeBannerUseCaseProviderFactory implements Factory<SearchHomeBannerUseCaseProvider> {
  private Provider<FetchSearchHomeBannerUseCase> fetchSearchHomeBannerUseCaseProvider;

  @Override
  public SearchHomeBannerUseCaseProvider get() {
    return provideSearchHomeBannerUseCaseProvider(fetchSearchHomeBannerUseCaseProvider.get());
  }

  public static SearchHomeBannerUseCaseProvider provideSearchHomeBannerUseCaseProvider(
      FetchSearchHomeBannerUseCase fetchSearchHomeBannerUseCase) {
    // The module, not this factory, decides which object wraps the banner use case.
    return Preconditions.d(ViewModelUseCaseProviderModule.Companion.provideSearchHomeBannerUseCaseProvider(fetchSearchHomeBannerUseCase));
  }
}
