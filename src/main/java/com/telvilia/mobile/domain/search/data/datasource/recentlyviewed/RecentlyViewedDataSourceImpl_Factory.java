/*
 * Builds RecentlyViewedDataSourceImpl instances for Dagger injection. Each get call pulls a
 * network dependency from its provider and passes it to the implementation's constructor through
 * newInstance. No qualifiers or scope are recorded, so each get creates a new instance.
 */
package com.telvilia.mobile.domain.search.data.datasource.recentlyviewed;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecentlyViewedDataSourceImpl_Factory implements Factory<RecentlyViewedDataSourceImpl> {
  private Provider<CoupangNetwork> networkProvider;

  @Override
  public RecentlyViewedDataSourceImpl get() {
    return newInstance(networkProvider.get());
  }

  // Static entry point so the graph, or a test, can build the implementation directly with an
  // existing network dependency, bypassing the provider.
  public static RecentlyViewedDataSourceImpl newInstance(CoupangNetwork network) {
    return new RecentlyViewedDataSourceImpl(network);
  }
}
