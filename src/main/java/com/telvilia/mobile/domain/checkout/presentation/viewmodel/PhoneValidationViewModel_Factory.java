/*
 * Builds PhoneValidationViewModel instances for Dagger from one IsInternationalPhoneUseCase
 * provider. get() asks the provider again on every call and passes the result to newInstance,
 * which calls the view model constructor.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel;

import com.telvilia.mobile.domain.checkout.domain.usecase.IsInternationalPhoneUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PhoneValidationViewModel_Factory implements Factory<PhoneValidationViewModel> {
  private final Provider<IsInternationalPhoneUseCase> isInternationalPhoneUseCaseProvider;

  public PhoneValidationViewModel_Factory(
      Provider<IsInternationalPhoneUseCase> isInternationalPhoneUseCaseProvider) {
    this.isInternationalPhoneUseCaseProvider = isInternationalPhoneUseCaseProvider;
  }

  @Override
  public PhoneValidationViewModel get() {
    return newInstance(isInternationalPhoneUseCaseProvider.get());
  }

  /**
   * Because this method is static, a caller that already holds the use case can build the view
   * model without the factory or a provider.
   */
  public static PhoneValidationViewModel newInstance(
      IsInternationalPhoneUseCase isInternationalPhoneUseCase) {
    return new PhoneValidationViewModel(isInternationalPhoneUseCase);
  }
}
