/*
 * Dagger-generated factory that builds SearchHomeBannerDataSourceImpl by taking the network
 * dependency from its provider and handing it to the constructor.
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
public final class SearchHomeBannerDataSourceImpl_Factory implements Factory<SearchHomeBannerDataSourceImpl> {
  private Provider<CoupangNetwork> networkProvider;

  @Override
  public SearchHomeBannerDataSourceImpl get() {
    // Every get call resolves the provider and creates a new instance, with nothing cached here.
    return newInstance(networkProvider.get());
  }

  /**
   * Static, so code can build the object from a network value without going through a provider.
   */
  public static SearchHomeBannerDataSourceImpl newInstance(CoupangNetwork network) {
    return new SearchHomeBannerDataSourceImpl(network);
  }
}
