/*
 * Supplies PushSearchStateSnapshotUseCaseImpl to the injection graph from providers of the search
 * info repository and the search result model. get resolves them, and newInstance passes them to
 * the constructor.
 */
package com.telvilia.mobile.domain.search.domain.impl.search;

import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository;
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PushSearchStateSnapshotUseCaseImpl_Factory implements Factory<PushSearchStateSnapshotUseCaseImpl> {
  private final Provider<SearchInfoRepository> searchInfoRepositoryProvider;

  private final Provider<SearchResultModel> searchResultModelProvider;

  public PushSearchStateSnapshotUseCaseImpl_Factory(
      Provider<SearchInfoRepository> searchInfoRepositoryProvider,
      Provider<SearchResultModel> searchResultModelProvider) {
    this.searchInfoRepositoryProvider = searchInfoRepositoryProvider;
    this.searchResultModelProvider = searchResultModelProvider;
  }

  @Override
  public PushSearchStateSnapshotUseCaseImpl get() {
    // Both providers are resolved on each call, the info repository first, and a new use case is
    // returned; the factory caches nothing.
    return newInstance(searchInfoRepositoryProvider.get(), searchResultModelProvider.get());
  }

  /**
   * Builds the use case directly from the two resolved dependencies in constructor order.
   */
  public static PushSearchStateSnapshotUseCaseImpl newInstance(
      SearchInfoRepository searchInfoRepository, SearchResultModel searchResultModel) {
    return new PushSearchStateSnapshotUseCaseImpl(searchInfoRepository, searchResultModel);
  }
}
