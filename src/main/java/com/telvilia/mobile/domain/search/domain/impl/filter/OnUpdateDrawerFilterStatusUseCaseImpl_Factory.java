/*
 * Dagger Factory for OnUpdateDrawerFilterStatusUseCaseImpl, which needs the search result model,
 * the search filter repository and PushSearchStateSnapshotUseCase. The constructor stores the
 * three providers. get resolves them in that order and passes them to newInstance, which calls the
 * constructor with the same order.
 */
package com.telvilia.mobile.domain.search.domain.impl.filter;

import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository;
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel;
import com.telvilia.mobile.domain.search.domain.contract.search.PushSearchStateSnapshotUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnUpdateDrawerFilterStatusUseCaseImpl_Factory implements Factory<OnUpdateDrawerFilterStatusUseCaseImpl> {
  /**
   * Kept as a provider so the model is fetched at each get, not when the factory is created.
   */
  private final Provider<SearchResultModel> searchResultModelProvider;

  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  private final Provider<PushSearchStateSnapshotUseCase> pushSearchStateSnapshotUseCaseProvider;

  public OnUpdateDrawerFilterStatusUseCaseImpl_Factory(
      Provider<SearchResultModel> searchResultModelProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<PushSearchStateSnapshotUseCase> pushSearchStateSnapshotUseCaseProvider) {
    this.searchResultModelProvider = searchResultModelProvider;
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
    this.pushSearchStateSnapshotUseCaseProvider = pushSearchStateSnapshotUseCaseProvider;
  }

  @Override
  public OnUpdateDrawerFilterStatusUseCaseImpl get() {
    // Builds a new use case per call from whatever the three providers return at that moment.
    return newInstance(searchResultModelProvider.get(), searchFilterRepositoryProvider.get(), pushSearchStateSnapshotUseCaseProvider.get());
  }

  /**
   * Takes resolved dependencies directly, for callers that build the use case without providers.
   */
  public static OnUpdateDrawerFilterStatusUseCaseImpl newInstance(
      SearchResultModel searchResultModel, SearchFilterRepository searchFilterRepository,
      PushSearchStateSnapshotUseCase pushSearchStateSnapshotUseCase) {
    return new OnUpdateDrawerFilterStatusUseCaseImpl(searchResultModel, searchFilterRepository, pushSearchStateSnapshotUseCase);
  }
}
