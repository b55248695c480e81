/*
 * Dagger factory for AffiliateMarketingRepositoryImpl. get() takes an
 * AffiliateMarketingRemoteSource from the stored provider and hands it to newInstance, which calls
 * the repository constructor with that one source.
 */
package com.telvilia.mobile.domain.plp.data.repository;

import com.telvilia.mobile.domain.plp.data.datasource.AffiliateMarketingRemoteSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AffiliateMarketingRepositoryImpl_Factory implements Factory<AffiliateMarketingRepositoryImpl> {
  /**
   * The provider is kept rather than a resolved source, so the source is looked up again on each
   * get().
   */
  private final Provider<AffiliateMarketingRemoteSource> sourceProvider;

  public AffiliateMarketingRepositoryImpl_Factory(
      Provider<AffiliateMarketingRemoteSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public AffiliateMarketingRepositoryImpl get() {
    // Each call constructs a new repository object around whatever source the provider returns at
    // that moment.
    return newInstance(sourceProvider.get());
  }

  /**
   * Static so that code holding a source can build the repository directly, without a provider.
   */
  public static AffiliateMarketingRepositoryImpl newInstance(
      AffiliateMarketingRemoteSource source) {
    return new AffiliateMarketingRepositoryImpl(source);
  }
}
