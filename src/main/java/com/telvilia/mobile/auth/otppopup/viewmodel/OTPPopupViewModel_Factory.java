/*
 * Dagger factory for OTPPopupViewModel. get() resolves an OTPPopupUseCase and newInstance builds a
 * new view model around it on every call.
 */
package com.telvilia.mobile.auth.otppopup.viewmodel;

import com.telvilia.mobile.auth.otppopup.usecase.OTPPopupUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OTPPopupViewModel_Factory implements Factory<OTPPopupViewModel> {
  private Provider<OTPPopupUseCase> useCaseProvider;

  @Override
  public OTPPopupViewModel get() {
    return newInstance(useCaseProvider.get());
  }

  /**
   * Builds the view model directly from a use case the caller supplies.
   */
  public static OTPPopupViewModel newInstance(OTPPopupUseCase useCase) {
    return new OTPPopupViewModel(useCase);
  }
}
