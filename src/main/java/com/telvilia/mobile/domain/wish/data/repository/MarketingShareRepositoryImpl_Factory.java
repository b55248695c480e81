/*
 * Builds MarketingShareRepositoryImpl for dependency injection. get obtains a
 * MarketingShareDataSource from the held provider and passes it to newInstance, which wraps that
 * source in a new repository.
 */
package com.telvilia.mobile.domain.wish.data.repository;

import com.telvilia.mobile.domain.wish.data.datasource.MarketingShareDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MarketingShareRepositoryImpl_Factory implements Factory<MarketingShareRepositoryImpl> {
  private Provider<MarketingShareDataSource> sourceProvider;

  @Override
  public MarketingShareRepositoryImpl get() {
    // A source is fetched anew on every call, so whether sources are shared depends on the
    // provider's scoping.
    return newInstance(sourceProvider.get());
  }

  /**
   * Static, so the repository can be constructed directly from a given source without going
   * through get.
   */
  public static MarketingShareRepositoryImpl newInstance(MarketingShareDataSource source) {
    return new MarketingShareRepositoryImpl(source);
  }
}
