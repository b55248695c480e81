/*
 * Dagger factory for the singleton-scoped AutoCompleteDataSource. get asks its two Provider fields
 * for the Gson provider and the network client, in that order, and passes them to create. create
 * builds the data source through DataSourceModule.Companion.provideAutoCompleteDataSource and
 * casts the result. Code that already holds both inputs can call the static create directly and
 * skip the providers.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.domain.search.data.datasource.autocomplete.AutoCompleteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DataSourceModule_Companion_ProvideAutoCompleteDataSourceFactory implements Factory<AutoCompleteDataSource> {
  private Provider<CommonGsonProvider> gsonProvider;

  private Provider<CoupangNetwork> networkProvider;

  @Override
  public AutoCompleteDataSource get() {
    return create(gsonProvider.get(), networkProvider.get());
  }

  public static AutoCompleteDataSource create(CommonGsonProvider gsonProvider,
      CoupangNetwork network) {
    return (AutoCompleteDataSource) Preconditions.d(DataSourceModule.Companion.provideAutoCompleteDataSource(gsonProvider, network));
  }
}
