/*
 * Supplies WishSimilarExtractor to the dependency graph, with a CommonGsonProvider as its only
 * dependency. get resolves that dependency through the stored provider and passes it to
 * newInstance, which calls the constructor. Each get call builds a new extractor.
 */
package com.telvilia.mobile.domain.wish.extractor;

import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WishSimilarExtractor_Factory implements Factory<WishSimilarExtractor> {
  // The Gson provider is looked up only when an extractor is requested.
  private final Provider<CommonGsonProvider> commonGsonProvider;

  public WishSimilarExtractor_Factory(Provider<CommonGsonProvider> commonGsonProvider) {
    this.commonGsonProvider = commonGsonProvider;
  }

  @Override
  public WishSimilarExtractor get() {
    return newInstance(commonGsonProvider.get());
  }

  // This static method builds an extractor from a CommonGsonProvider that is already resolved.
  public static WishSimilarExtractor newInstance(CommonGsonProvider commonGsonProvider) {
    return new WishSimilarExtractor(commonGsonProvider);
  }
}
