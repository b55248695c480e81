/*
 * Builds the AdultOptInUseCaseProvider that pairs the has-opted-in and mark-opted-in use cases.
 * get() reads both from their Providers, the "has" one first. The static create method forwards
 * them to ViewModelUseCaseProviderModule's companion and returns its result after Preconditions.d.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.domain.search.di.provider.adultOptin.AdultOptInUseCaseProvider;
import com.telvilia.mobile.domain.search.domain.contract.adultoptIn.HasUserOptedInForAdultContentUseCase;
import com.telvilia.mobile.domain.search.domain.contract.adultoptIn.MarkUserOptedInForAdultContentUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class ViewModelUseCaseProviderModule_Companion_ProvideAdultOptInUseCaseProviderFactory implements Factory<AdultOptInUseCaseProvider> {
  /**
   * Each Provider is dereferenced once per get() call; this class keeps no other state and caches
   * nothing between calls.
   */
  private Provider<HasUserOptedInForAdultContentUseCase> hasUserOptedInForAdultContentUseCaseProvider;

  private Provider<MarkUserOptedInForAdultContentUseCase> markUserOptedInForAdultContentUseCaseProvider;

  @Override
  public AdultOptInUseCaseProvider get() {
    return createAdultOptInUseCaseProvider(hasUserOptedInForAdultContentUseCaseProvider.get(), markUserOptedInForAdultContentUseCaseProvider.get());
  }

  /**
   * Parameter order (has, then mark) must stay aligned with the companion method's; the two are
   * distinct types, so a swap fails to compile.
   */
  public static AdultOptInUseCaseProvider createAdultOptInUseCaseProvider(
      HasUserOptedInForAdultContentUseCase hasUserOptedInForAdultContentUseCase,
      MarkUserOptedInForAdultContentUseCase markUserOptedInForAdultContentUseCase) {
    return Preconditions.d(ViewModelUseCaseProviderModule.Companion.provideAdultOptInUseCaseProvider(hasUserOptedInForAdultContentUseCase, markUserOptedInForAdultContentUseCase));
  }
}
