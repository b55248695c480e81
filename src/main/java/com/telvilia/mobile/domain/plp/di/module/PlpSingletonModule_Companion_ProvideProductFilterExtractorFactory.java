/*
 * Creates the ProductFilterExtractor for JsonOnlySearchFilter from a CommonGsonProvider. The
 * constructor keeps a Provider of that Gson source, and get resolves it at call time. get then
 * passes it to the static method, which asks PlpSingletonModule.Companion to build the extractor.
 */
package com.telvilia.mobile.domain.plp.di.module;

import com.telvilia.mobile.common.domainmodel.product.interactor.ProductFilterExtractor;
import com.telvilia.mobile.common.dto.search.JsonOnlySearchFilter;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PlpSingletonModule_Companion_ProvideProductFilterExtractorFactory implements Factory<ProductFilterExtractor<JsonOnlySearchFilter>> {
  /**
   * This is a Provider whose target type is itself a provider, hence the doubled name. It is read
   * once per get call, not at construction.
   */
  private final Provider<CommonGsonProvider> gsonProviderProvider;

  public PlpSingletonModule_Companion_ProvideProductFilterExtractorFactory(
      Provider<CommonGsonProvider> gsonProviderProvider) {
    this.gsonProviderProvider = gsonProviderProvider;
  }

  @Override
  public ProductFilterExtractor<JsonOnlySearchFilter> get() {
    return provideProductFilterExtractor(gsonProviderProvider.get());
  }

  /**
   * Accepts an already resolved CommonGsonProvider, so code outside Dagger can build an extractor
   * without going through a Provider.
   */
  public static ProductFilterExtractor provideProductFilterExtractor(CommonGsonProvider gsonProvider) {
    return Preconditions.d(PlpSingletonModule.Companion.provideProductFilterExtractor(gsonProvider));
  }
}
