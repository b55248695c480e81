/*
 * Dagger-generated factory for the similar-product thumbnail review source, built from one network
 * dependency. Each get() resolves the provider and constructs a new instance, caching nothing
 * between calls.
 */
package com.telvilia.mobile.domain.sdp.data.datasource;

import com.telvilia.mobile.common.network.CoupangNetwork;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SimilarProductThumbnailReviewDataSourceImpl_Factory implements Factory<SimilarProductThumbnailReviewDataSourceImpl> {
  private final Provider<CoupangNetwork> coupangNetworkProvider;

  // The provider is stored as given and resolved only inside get().
  @SuppressWarnings("unchecked")
  public SimilarProductThumbnailReviewDataSourceImpl_Factory(
      Provider<CoupangNetwork> coupangNetworkProvider) {
    this.coupangNetworkProvider = coupangNetworkProvider;
  }

  @Override
  public SimilarProductThumbnailReviewDataSourceImpl get() {
    return newInstance(coupangNetworkProvider.get());
  }

  public static SimilarProductThumbnailReviewDataSourceImpl newInstance(
      CoupangNetwork coupangNetwork) {
    return new SimilarProductThumbnailReviewDataSourceImpl(coupangNetwork);
  }
}
