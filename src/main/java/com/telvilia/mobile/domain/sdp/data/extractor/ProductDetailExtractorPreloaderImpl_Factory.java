/*
 * Dagger factory for ProductDetailExtractorPreloaderImpl, whose only dependency is the
 * CommonGsonProvider. get() resolves that provider and newInstance calls the constructor.
 */
package com.telvilia.mobile.domain.sdp.data.extractor;

import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProductDetailExtractorPreloaderImpl_Factory implements Factory<ProductDetailExtractorPreloaderImpl> {
  // Looked up on each get() call rather than stored as a resolved value.
  private final Provider<CommonGsonProvider> gsonProvider;

  public ProductDetailExtractorPreloaderImpl_Factory(
      Provider<CommonGsonProvider> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ProductDetailExtractorPreloaderImpl get() {
    return newInstance(gsonProvider.get());
  }

  // Static path for building the preloader when the provider value is already known.
  public static ProductDetailExtractorPreloaderImpl newInstance(CommonGsonProvider gsonProvider) {
    return new ProductDetailExtractorPreloaderImpl(gsonProvider);
  }
}
