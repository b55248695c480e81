/*
 * Supplies a ProductUnitGetCartOperationResultUseCase by asking the PlpTmpFragmentModule instance
 * to build it from an RdsMVVMProvider. The constructor stores the module and a Provider of
 * RdsMVVMProvider. get resolves the provider per call and passes both to the static method.
 */
package com.telvilia.mobile.domain.plp.di.module;

import com.telvilia.mobile.commonui.rds.mvvm.RdsMVVMProvider;
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.ProductUnitGetCartOperationResultUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
public final class PlpTmpFragmentModule_ProvideProductUnitGetCartOperationResultUseCaseFactory implements Factory<ProductUnitGetCartOperationResultUseCase> {
  private final PlpTmpFragmentModule module;

  /**
   * This is a Provider of RdsMVVMProvider, hence the doubled name. It is read inside get, not at
   * construction.
   */
  private final Provider<RdsMVVMProvider> rdsMVVMProviderProvider;

  public PlpTmpFragmentModule_ProvideProductUnitGetCartOperationResultUseCaseFactory(
      PlpTmpFragmentModule module, Provider<RdsMVVMProvider> rdsMVVMProviderProvider) {
    this.module = module;
    this.rdsMVVMProviderProvider = rdsMVVMProviderProvider;
  }

  @Override
  public ProductUnitGetCartOperationResultUseCase get() {
    return provideProductUnitGetCartOperationResultUseCase(module, rdsMVVMProviderProvider.get());
  }

  /**
   * The use case comes from an instance method on the module, so the module has to be passed in;
   * it cannot be reached statically.
   */
  public static ProductUnitGetCartOperationResultUseCase provideProductUnitGetCartOperationResultUseCase(
      PlpTmpFragmentModule instance, RdsMVVMProvider provider) {
    return Preconditions.d(instance.provideProductUnitGetCartOperationResultUseCase(provider));
  }
}
