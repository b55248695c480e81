/*
 * Dagger factory for RecentSearchListRepository in activity-retained scope. get reads a
 * RecentKeywordListDataSource from sourceProvider at call time rather than at construction and
 * passes it to create. create lets RepositoryModule.Companion.provideRecentSearchListRepository
 * build the repository from that source. Code that already holds a data source can call create
 * directly.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.domain.search.data.datasource.recentkeyword.RecentKeywordListDataSource;
import com.telvilia.mobile.domain.search.data.repository.contract.recentkeyword.RecentSearchListRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_Companion_ProvideRecentSearchListRepositoryFactory implements Factory<RecentSearchListRepository> {
  private Provider<RecentKeywordListDataSource> sourceProvider;

  @Override
  public RecentSearchListRepository get() {
    return create(sourceProvider.get());
  }

  public static RecentSearchListRepository create(RecentKeywordListDataSource source) {
    return (RecentSearchListRepository) Preconditions.d(RepositoryModule.Companion.provideRecentSearchListRepository(source));
  }
}
