/*
 * Dagger factory for CategoryListPageRemoteDataSourceImpl. The constructor stores four providers:
 * a base URL string, a network client, a list and the URL builder. get() resolves each provider at
 * call time and passes the values to newInstance, which calls the implementation constructor in
 * that same order. Callers such as tests can also call newInstance directly and skip the
 * providers.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoryListPageRemoteDataSourceImpl_Factory implements Factory<CategoryListPageRemoteDataSourceImpl> {
  private final Provider<String> baseUrlProvider;

  private final Provider<CoupangNetwork> networkProvider;

  private final Provider<List> listProvider;

  private final Provider<CategoryListPageUrlBuilder> urlBuilderProvider;

  public CategoryListPageRemoteDataSourceImpl_Factory(Provider<String> baseUrlProvider,
      Provider<CoupangNetwork> networkProvider, Provider<List> listProvider,
      Provider<CategoryListPageUrlBuilder> urlBuilderProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.networkProvider = networkProvider;
    this.listProvider = listProvider;
    this.urlBuilderProvider = urlBuilderProvider;
  }

  @Override
  public CategoryListPageRemoteDataSourceImpl get() {
    // The providers are queried in argument order on every get(), so each call builds a new data
    // source from whatever the bindings supply at that moment.
    return newInstance(baseUrlProvider.get(), networkProvider.get(), listProvider.get(), urlBuilderProvider.get());
  }

  public static CategoryListPageRemoteDataSourceImpl newInstance(String baseUrl,
      CoupangNetwork network, List list, CategoryListPageUrlBuilder urlBuilder) {
    return new CategoryListPageRemoteDataSourceImpl(baseUrl, network, list, urlBuilder);
  }
}
