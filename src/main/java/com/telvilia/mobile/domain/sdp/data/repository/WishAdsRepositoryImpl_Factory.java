/*
 * Builds WishAdsRepositoryImpl objects from a WishAdsDataSource and a HostUrlsProvider. Both are
 * resolved from their providers on each get() call and passed in that order.
 */
package com.telvilia.mobile.domain.sdp.data.repository;

import com.telvilia.mobile.common.network.dto.HostUrlsProvider;
import com.telvilia.mobile.domain.sdp.data.datasource.WishAdsDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WishAdsRepositoryImpl_Factory implements Factory<WishAdsRepositoryImpl> {
  private Provider<WishAdsDataSource> sourceProvider;

  /**
   * Despite its name, this field is a Provider that hands out the HostUrlsProvider dependency, not
   * the dependency itself.
   */
  private Provider<HostUrlsProvider> hostUrlsProvider;

  @Override
  public WishAdsRepositoryImpl get() {
    return newInstance(sourceProvider.get(), hostUrlsProvider.get());
  }

  public static WishAdsRepositoryImpl newInstance(WishAdsDataSource source,
      HostUrlsProvider hostUrlsProvider) {
    return new WishAdsRepositoryImpl(source, hostUrlsProvider);
  }
}
