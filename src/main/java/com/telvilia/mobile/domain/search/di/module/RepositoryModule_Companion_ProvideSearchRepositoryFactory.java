/*
 * Dagger factory for SearchRepository in activity-retained scope. get fetches a SearchDataSource
 * from sourceProvider, and create turns it into the repository through
 * RepositoryModule.Companion.provideSearchRepository, casting the result. The data source is
 * resolved again on every call to get.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.domain.search.data.datasource.search.SearchDataSource;
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_Companion_ProvideSearchRepositoryFactory implements Factory<SearchRepository> {
  private Provider<SearchDataSource> sourceProvider;

  @Override
  public SearchRepository get() {
    return create(sourceProvider.get());
  }

  public static SearchRepository create(SearchDataSource source) {
    return (SearchRepository) Preconditions.d(RepositoryModule.Companion.provideSearchRepository(source));
  }
}
