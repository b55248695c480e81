/*
 * Supplies CheckRocketPopupUseCaseImpl to the injection graph from three providers: the search
 * info repository, the search result model and the popup impression logging use case. get resolves
 * all three and hands them to newInstance, which calls the constructor with them in the same
 * order.
 */
package com.telvilia.mobile.domain.search.domain.impl.search;

import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository;
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel;
import com.telvilia.mobile.domain.search.domain.contract.search.tracking.LogWowInfoPopupImpressionUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CheckRocketPopupUseCaseImpl_Factory implements Factory<CheckRocketPopupUseCaseImpl> {
  private final Provider<SearchInfoRepository> searchInfoRepositoryProvider;

  private final Provider<SearchResultModel> searchResultModelProvider;

  private final Provider<LogWowInfoPopupImpressionUseCase> logWowInfoPopupImpressionUseCaseProvider;

  public CheckRocketPopupUseCaseImpl_Factory(
      Provider<SearchInfoRepository> searchInfoRepositoryProvider,
      Provider<SearchResultModel> searchResultModelProvider,
      Provider<LogWowInfoPopupImpressionUseCase> logWowInfoPopupImpressionUseCaseProvider) {
    this.searchInfoRepositoryProvider = searchInfoRepositoryProvider;
    this.searchResultModelProvider = searchResultModelProvider;
    this.logWowInfoPopupImpressionUseCaseProvider = logWowInfoPopupImpressionUseCaseProvider;
  }

  @Override
  public CheckRocketPopupUseCaseImpl get() {
    // Providers are resolved left to right on every call, so a provider that throws stops
    // construction before the use case exists; nothing is cached here.
    return newInstance(searchInfoRepositoryProvider.get(), searchResultModelProvider.get(), logWowInfoPopupImpressionUseCaseProvider.get());
  }

  /**
   * Builds the use case from dependencies that are already resolved, without going through
   * providers; its parameter order must match the constructor's.
   */
  public static CheckRocketPopupUseCaseImpl newInstance(
      SearchInfoRepository searchInfoRepository, SearchResultModel searchResultModel,
      LogWowInfoPopupImpressionUseCase logWowInfoPopupImpressionUseCase) {
    return new CheckRocketPopupUseCaseImpl(searchInfoRepository, searchResultModel, logWowInfoPopupImpressionUseCase);
  }
}
