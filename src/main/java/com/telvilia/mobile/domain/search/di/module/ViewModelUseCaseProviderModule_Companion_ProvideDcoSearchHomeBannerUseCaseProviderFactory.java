/*
 * Wraps the FetchDcoSearchHomeBannerUseCase in a DcoSearchHomeBannerUseCaseProvider: get() reads
 * the use case from its Provider and the static create method hands it to
 * ViewModelUseCaseProviderModule's companion, returning the result after Preconditions.d.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.domain.search.di.provider.search.DcoSearchHomeBannerUseCaseProvider;
import com.telvilia.mobile.domain.search.domain.contract.searchhome.FetchDcoSearchHomeBannerUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class ViewModelUseCaseProviderModule_Companion_ProvideDcoSearchHomeBannerUseCaseProviderFactory implements Factory<DcoSearchHomeBannerUseCaseProvider> {
  private Provider<FetchDcoSearchHomeBannerUseCase> fetchDcoSearchHomeBannerUseCaseProvider;

  @Override
  public DcoSearchHomeBannerUseCaseProvider get() {
    return createDcoSearchHomeBannerUseCaseProvider(fetchDcoSearchHomeBannerUseCaseProvider.get());
  }

  /**
   * No caching happens here; each call, from get() or directly, produces whatever the companion
   * method returns at that moment.
   */
  public static DcoSearchHomeBannerUseCaseProvider createDcoSearchHomeBannerUseCaseProvider(
      FetchDcoSearchHomeBannerUseCase fetchDcoSearchHomeBannerUseCase) {
    return Preconditions.d(ViewModelUseCaseProviderModule.Companion.provideDcoSearchHomeBannerUseCaseProvider(fetchDcoSearchHomeBannerUseCase));
  }
}
