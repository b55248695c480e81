/*
 * Dagger-generated factory for the thumbnail review source implementation, built from one network
 * dependency. Each get() resolves that provider and returns a newly constructed instance.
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
public final class ThumbnailReviewDataSourceImpl_Factory implements Factory<ThumbnailReviewDataSourceImpl> {
  private final Provider<CoupangNetwork> coupangNetworkProvider;

  // Keeps the provider unresolved until get() runs.
  @SuppressWarnings("unchecked")
  public ThumbnailReviewDataSourceImpl_Factory(Provider<CoupangNetwork> coupangNetworkProvider) {
    this.coupangNetworkProvider = coupangNetworkProvider;
  }

  @Override
  public ThumbnailReviewDataSourceImpl get() {
    // Every call constructs a separate instance; nothing is cached here.
    return newInstance(coupangNetworkProvider.get());
  }

  public static ThumbnailReviewDataSourceImpl newInstance(CoupangNetwork coupangNetwork) {
    return new ThumbnailReviewDataSourceImpl(coupangNetwork);
  }
}
