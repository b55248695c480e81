/*
 * Dagger factory that builds ProductDetailExtractor<T> from the CommonGsonProvider. The extractor
 * passes that same dependency to its superclass and also keeps it for createGson.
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
public final class ProductDetailExtractor_Factory<T> implements Factory<ProductDetailExtractor<T>> {
  private final Provider<CommonGsonProvider> gsonProvider;

  public ProductDetailExtractor_Factory(Provider<CommonGsonProvider> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  // Returns a new extractor on each call. The type argument T is not checked and only flows
  // through to the constructor.
  @Override
  public ProductDetailExtractor<T> get() {
    return newInstance(gsonProvider.get());
  }

  public static <T> ProductDetailExtractor<T> newInstance(CommonGsonProvider gsonProvider) {
    return new ProductDetailExtractor<T>(gsonProvider);
  }
}
