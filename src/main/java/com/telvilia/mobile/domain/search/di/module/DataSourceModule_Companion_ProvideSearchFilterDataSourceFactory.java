/*
 * Dagger factory for the singleton-scoped SearchFilterDataSource. get takes the network client
 * from networkProvider and hands it to create, which builds the data source through
 * DataSourceModule.Companion.provideSearchFilterDataSource. get itself keeps no instance; the
 * singleton scope appears here only as annotation metadata.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.search.data.datasource.filter.SearchFilterDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DataSourceModule_Companion_ProvideSearchFilterDataSourceFactory implements Factory<SearchFilterDataSource> {
  private Provider<CoupangNetwork> networkProvider;

  @Override
  public SearchFilterDataSource get() {
    return create(networkProvider.get());
  }

  public static SearchFilterDataSource create(CoupangNetwork network) {
    return (SearchFilterDataSource) Preconditions.d(DataSourceModule.Companion.provideSearchFilterDataSource(network));
  }
}
