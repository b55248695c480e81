/*
 * Builds the validation interceptor qualified as HomeSecondaryApiValidator from an
 * EcommerceAbnormalApiValidatorProvider. It delegates to the Companion of HomeSingletonModule and
 * returns the result through Preconditions.d.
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
 * A sibling factory in this document also binds this interceptor type, under HomeApiValidator. The
 * qualifier is what lets the graph tell the two apart, so injection sites must name it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.telvilia.mobile.domain.home.di.qualifier.HomeSecondaryApiValidator")
@DaggerGenerated
public final class HomeSingletonModule_Companion_ProvideHomeApiSecondaryValidatorFactory implements Factory<EcommerceAbnormalApiValidationInterceptor> {
  private Provider<EcommerceAbnormalApiValidatorProvider> validatorProvider;

  @Override
  public EcommerceAbnormalApiValidationInterceptor get() {
    return provideHomeApiSecondaryValidator(validatorProvider.get());
  }

  public static EcommerceAbnormalApiValidationInterceptor provideHomeApiSecondaryValidator(
      EcommerceAbnormalApiValidatorProvider validatorProvider) {
    return Preconditions.d(HomeSingletonModule.Companion.provideHomeApiSecondaryValidator(validatorProvider));
  }
}
