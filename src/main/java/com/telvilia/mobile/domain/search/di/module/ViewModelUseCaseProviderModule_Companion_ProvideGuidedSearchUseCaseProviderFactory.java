/*
 * Builds the GuidedSearchUseCaseProvider from three guided-search use cases: subscribe, update and
 * get-current. get() reads them from their Providers in that order. The static create method
 * forwards them unchanged to ViewModelUseCaseProviderModule's companion and returns its result
 * after Preconditions.d.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.domain.search.di.provider.guidedsearch.GuidedSearchUseCaseProvider;
import com.telvilia.mobile.domain.search.domain.contract.guidedsearchbar.GetCurrentGuidedSearchUseCase;
import com.telvilia.mobile.domain.search.domain.contract.guidedsearchbar.SubscribeGuidedSearchUseCase;
import com.telvilia.mobile.domain.search.domain.contract.guidedsearchbar.UpdateGuidedSearchUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class ViewModelUseCaseProviderModule_Companion_ProvideGuidedSearchUseCaseProviderFactory implements Factory<GuidedSearchUseCaseProvider> {
  /**
   * The fields run subscribe, update, get-current, which is also the order get() resolves them and
   * the order the companion receives them.
   */
  private Provider<SubscribeGuidedSearchUseCase> subscribeGuidedSearchUseCaseProvider;

  private Provider<UpdateGuidedSearchUseCase> updateGuidedSearchUseCaseProvider;

  private Provider<GetCurrentGuidedSearchUseCase> getCurrentGuidedSearchUseCaseProvider;

  @Override
  public GuidedSearchUseCaseProvider get() {
    return createGuidedSearchUseCaseProvider(subscribeGuidedSearchUseCaseProvider.get(), updateGuidedSearchUseCaseProvider.get(), getCurrentGuidedSearchUseCaseProvider.get());
  }

  /**
   * The three parameter types are distinct, so a misordered call does not compile; any change to
   * the companion's signature must be made here and in get() too.
   */
  public static GuidedSearchUseCaseProvider createGuidedSearchUseCaseProvider(
      SubscribeGuidedSearchUseCase subscribeGuidedSearchUseCase,
      UpdateGuidedSearchUseCase updateGuidedSearchUseCase,
      GetCurrentGuidedSearchUseCase getCurrentGuidedSearchUseCase) {
    return Preconditions.d(ViewModelUseCaseProviderModule.Companion.provideGuidedSearchUseCaseProvider(subscribeGuidedSearchUseCase, updateGuidedSearchUseCase, getCurrentGuidedSearchUseCase));
  }
}
