/*
 * Dagger-generated factory that builds DcoSearchHomeBannerDataSourceImpl by taking the network
 * dependency from its provider and passing it to the constructor.
 */
package com.telvilia.mobile.domain.search.data.datasource.searchhome.banner;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class DcoSearchHomeBannerDataSourceImpl_Factory implements Factory<DcoSearchHomeBannerDataSourceImpl> {
  private Provider<CoupangNetwork> networkProvider;

  @Override
  public DcoSearchHomeBannerDataSourceImpl get() {
    // Each call asks the provider again and constructs a fresh instance, because this factory
    // keeps no cached copy.
    return newInstance(networkProvider.get());
  }

  public static DcoSearchHomeBannerDataSourceImpl newInstance(CoupangNetwork network) {
    return new DcoSearchHomeBannerDataSourceImpl(network);
  }
}
