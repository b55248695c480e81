/*
 * Assembles a ProductFilterInteractor from three injected dependencies. get reads the validator,
 * network and Gson providers in that order. The static proxy forwards the three values to the
 * companion module method and returns its result after Preconditions.d.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.common.domainmodel.product.interactor.ProductFilterInteractor;
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidatorProvider;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SearchSingletonModule_Companion_ProvideProductFilterInteractorFactory implements Factory<ProductFilterInteractor> {
  private Provider<EcommerceAbnormalApiValidatorProvider> validatorProvider;

  private Provider<CoupangNetwork> networkProvider;

  private Provider<CommonGsonProvider> gsonProvider;

  @Override
  public ProductFilterInteractor get() {
    // Java evaluates arguments left to right, so the validator provider is queried before the
    // network and Gson providers. If any of them throws, the build stops before the module method
    // is called.
    return proxyProvideProductFilterInteractor(validatorProvider.get(), networkProvider.get(), gsonProvider.get());
  }

  public static ProductFilterInteractor proxyProvideProductFilterInteractor(
      EcommerceAbnormalApiValidatorProvider validatorProvider, CoupangNetwork network,
      CommonGsonProvider gsonProvider) {
    return Preconditions.d(SearchSingletonModule.Companion.provideProductFilterInteractor(validatorProvider, network, gsonProvider));
  }
}
