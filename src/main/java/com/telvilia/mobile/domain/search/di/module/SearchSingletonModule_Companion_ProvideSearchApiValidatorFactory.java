/*
 * Produces the search API validation interceptor: get passes the validator provider's value to the
 * static proxy. The proxy calls the companion module method and returns its result through
 * Preconditions.d.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor;
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidatorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata is empty, so nothing here marks this binding as shared. Because the factory
 * keeps no interceptor, get returns whatever the module method yields on each call.
 */
@ScopeMetadata
@QualifierMetadata("com.telvilia.mobile.domain.search.di.module.SearchApiValidator")
@DaggerGenerated
public final class SearchSingletonModule_Companion_ProvideSearchApiValidatorFactory implements Factory<EcommerceAbnormalApiValidationInterceptor> {
  private Provider<EcommerceAbnormalApiValidatorProvider> validatorProvider;

  @Override
  public EcommerceAbnormalApiValidationInterceptor get() {
    return proxyProvideSearchApiValidator(validatorProvider.get());
  }

  public static EcommerceAbnormalApiValidationInterceptor proxyProvideSearchApiValidator(
      EcommerceAbnormalApiValidatorProvider validatorProvider) {
    return Preconditions.d(SearchSingletonModule.Companion.provideSearchApiValidator(validatorProvider));
  }
}
