/*
 * Builds the BottomNudgeUseCaseProvider from an update use case and a subscribe use case. get()
 * reads the update one first, then the subscribe one. The static create method forwards both in
 * that order to ViewModelUseCaseProviderModule's companion and returns its result after
 * Preconditions.d.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.domain.search.di.provider.bottomnudge.BottomNudgeUseCaseProvider;
import com.telvilia.mobile.domain.search.domain.contract.bottomnudge.SubscribeBottomNudgeUseCase;
import com.telvilia.mobile.domain.search.domain.contract.bottomnudge.UpdateBottomNudgeUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class ViewModelUseCaseProviderModule_Companion_ProvideBottomNudgeUseCaseProviderFactory implements Factory<BottomNudgeUseCaseProvider> {
  private Provider<UpdateBottomNudgeUseCase> updateBottomNudgeUseCaseProvider;

  private Provider<SubscribeBottomNudgeUseCase> subscribeBottomNudgeUseCaseProvider;

  @Override
  public BottomNudgeUseCaseProvider get() {
    return createBottomNudgeUseCaseProvider(updateBottomNudgeUseCaseProvider.get(), subscribeBottomNudgeUseCaseProvider.get());
  }

  /**
   * Entry point for callers that already hold both use cases; like get(), it asks the companion
   * for a provider on every call.
   */
  public static BottomNudgeUseCaseProvider createBottomNudgeUseCaseProvider(
      UpdateBottomNudgeUseCase updateBottomNudgeUseCase,
      SubscribeBottomNudgeUseCase subscribeBottomNudgeUseCase) {
    return Preconditions.d(ViewModelUseCaseProviderModule.Companion.provideBottomNudgeUseCaseProvider(updateBottomNudgeUseCase, subscribeBottomNudgeUseCase));
  }
}
