/*
 * Produces the ProductUnitCartUseCaseProvider from a single RdsMVVMProvider. get() reads
 * rdsMVVMProvider and calls the module's Companion method, and the result goes through
 * Preconditions.d.
 */
package com.telvilia.mobile.domain.home.di.module;

import com.telvilia.mobile.commonui.rds.mvvm.RdsMVVMProvider;
import com.telvilia.mobile.commonui.rds.mvvm.usecase.ProductUnitCartUseCaseProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The binding is ViewModelScoped and carries DomainQualifier. Code that requests this type must
 * use the same qualifier to receive this binding.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata("com.telvilia.mobile.common.di.qualifier.DomainQualifier")
@DaggerGenerated
public final class HomeViewModelModule_Companion_ProvideProductUnitCartUseCaseProviderFactory implements Factory<ProductUnitCartUseCaseProvider> {
  /**
   * RdsMVVMProvider is the type built by ProvideRdsMVVMProviderFactory in this package.
   */
  private Provider<RdsMVVMProvider> rdsMVVMProvider;

  @Override
  public ProductUnitCartUseCaseProvider get() {
    return provideProductUnitCartUseCaseProvider(rdsMVVMProvider.get());
  }

  /**
   * Callers that already hold an RdsMVVMProvider can call this directly and skip the provider.
   */
  public static ProductUnitCartUseCaseProvider provideProductUnitCartUseCaseProvider(
      RdsMVVMProvider rdsMVVMProvider) {
    return Preconditions.d(HomeViewModelModule.Companion.provideProductUnitCartUseCaseProvider(rdsMVVMProvider));
  }
}
