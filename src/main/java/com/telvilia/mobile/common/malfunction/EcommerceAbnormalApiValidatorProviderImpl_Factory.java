/*
 * Dagger Factory that builds an EcommerceAbnormalApiValidatorProviderImpl around the validator
 * that its provider yields.
 */
package com.telvilia.mobile.common.malfunction;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EcommerceAbnormalApiValidatorProviderImpl_Factory implements Factory<EcommerceAbnormalApiValidatorProviderImpl> {
  private final Provider<EcommerceAbnormalApiValidator> validatorProvider;

  public EcommerceAbnormalApiValidatorProviderImpl_Factory(
      Provider<EcommerceAbnormalApiValidator> validatorProvider) {
    this.validatorProvider = validatorProvider;
  }

  @Override
  public EcommerceAbnormalApiValidatorProviderImpl get() {
    // The provider is asked again on every get, so each call builds a new object around whatever
    // validator is returned at that moment; newInstance takes a validator directly instead.
    return newInstance(validatorProvider.get());
  }

  public static EcommerceAbnormalApiValidatorProviderImpl newInstance(
      EcommerceAbnormalApiValidator validator) {
    return new EcommerceAbnormalApiValidatorProviderImpl(validator);
  }
}
