/*
 * Builds the validation interceptor qualified as HomeApiValidator. get() reads the validator
 * provider once and passes it to the static method, which delegates to the Companion of
 * HomeSingletonModule.
 */
package com.telvilia.mobile.domain.home.di.module;

import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor;
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidatorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The HomeSecondaryApiValidator factory binds this same type from the same kind of validator
 * provider, and only the qualifier keeps the two keys distinct.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.telvilia.mobile.domain.home.di.qualifier.HomeApiValidator")
@DaggerGenerated
public final class HomeSingletonModule_Companion_ProvideHomeApiValidatorFactory implements Factory<EcommerceAbnormalApiValidationInterceptor> {
  private Provider<EcommerceAbnormalApiValidatorProvider> validatorProvider;

  @Override
  public EcommerceAbnormalApiValidationInterceptor get() {
    return provideHomeApiValidator(validatorProvider.get());
  }

  public static EcommerceAbnormalApiValidationInterceptor provideHomeApiValidator(
      EcommerceAbnormalApiValidatorProvider validatorProvider) {
    return Preconditions.d(HomeSingletonModule.Companion.provideHomeApiValidator(validatorProvider));
  }
}
