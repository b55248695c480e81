/*
 * Dagger factory for PasskeyActivityViewModel. get resolves the use case and then the log
 * interactor from their providers and hands both to newInstance. newInstance passes them to the
 * view model's constructor in the same order.
 */
package com.telvilia.mobile.platform.member.passkey;

import com.telvilia.mobile.platform.member.init.configuration.ILogInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PasskeyActivityViewModel_Factory implements Factory<PasskeyActivityViewModel> {
  private Provider<GetRegisterPasskeyUrlUseCase> useCaseProvider;

  private Provider<ILogInteractor> interactorProvider;

  public PasskeyActivityViewModel_Factory(Provider<GetRegisterPasskeyUrlUseCase> useCaseProvider,
      Provider<ILogInteractor> interactorProvider) {
    this.useCaseProvider = useCaseProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PasskeyActivityViewModel get() {
    // Every call builds a new view model and resolves both dependencies again; nothing is kept
    // between calls.
    return newInstance(useCaseProvider.get(), interactorProvider.get());
  }

  public static PasskeyActivityViewModel newInstance(GetRegisterPasskeyUrlUseCase useCase,
      ILogInteractor interactor) {
    return new PasskeyActivityViewModel(useCase, interactor);
  }
}
