/*
 * Dagger factory that builds a SearchFilterRepositoryImpl. get() takes a SearchFilterDataSource
 * from sourceProvider and passes it to the static newInstance, which calls the constructor
 * directly. The provider is asked again on each get() call, and each call returns a new
 * repository.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.filter;

import com.telvilia.mobile.domain.search.data.datasource.filter.SearchFilterDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchFilterRepositoryImpl_Factory implements Factory<SearchFilterRepositoryImpl> {
  private Provider<SearchFilterDataSource> sourceProvider;

  @Override
  public SearchFilterRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  public static SearchFilterRepositoryImpl newInstance(SearchFilterDataSource source) {
    return new SearchFilterRepositoryImpl(source);
  }
}
