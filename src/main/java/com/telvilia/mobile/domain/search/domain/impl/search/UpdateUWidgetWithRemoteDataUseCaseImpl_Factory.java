/*
 * Builds UpdateUWidgetWithRemoteDataUseCaseImpl objects from three providers: the common list
 * repository, the search repository and the CrashlyticsWrapper. The constructor stores the
 * providers untouched. get() resolves them in that order and passes the values through newInstance
 * to the use case constructor, so each call returns a new use case.
 */
package com.telvilia.mobile.domain.search.domain.impl.search;

import com.telvilia.mobile.common.data.repository.CommonListRepository;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateUWidgetWithRemoteDataUseCaseImpl_Factory implements Factory<UpdateUWidgetWithRemoteDataUseCaseImpl> {
  private final Provider<CommonListRepository> commonListRepositoryProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  public UpdateUWidgetWithRemoteDataUseCaseImpl_Factory(
      Provider<CommonListRepository> commonListRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<CrashlyticsWrapper> crashlyticsWrapperProvider) {
    this.commonListRepositoryProvider = commonListRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.crashlyticsWrapperProvider = crashlyticsWrapperProvider;
  }

  @Override
  public UpdateUWidgetWithRemoteDataUseCaseImpl get() {
    // Left-to-right evaluation means the common list repository is obtained first. A failure in
    // any provider skips the ones after it, and no use case is created.
    return newInstance(commonListRepositoryProvider.get(), searchRepositoryProvider.get(), crashlyticsWrapperProvider.get());
  }

  /**
   * Construction path for values already in hand.
   */
  public static UpdateUWidgetWithRemoteDataUseCaseImpl newInstance(
      CommonListRepository commonListRepository, SearchRepository searchRepository,
      CrashlyticsWrapper crashlyticsWrapper) {
    return new UpdateUWidgetWithRemoteDataUseCaseImpl(commonListRepository, searchRepository, crashlyticsWrapper);
  }
}
