/*
 * Supplies RecentlyViewedShortcutUseCaseImpl to the injection graph from providers of the recently
 * viewed shortcut repository and the search result model. get resolves them per call, and
 * newInstance forwards them to the constructor.
 */
package com.telvilia.mobile.domain.search.domain.impl.search;

import com.telvilia.mobile.domain.search.data.repository.contract.recentlyviewed.RecentlyViewedShortcutRepository;
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RecentlyViewedShortcutUseCaseImpl_Factory implements Factory<RecentlyViewedShortcutUseCaseImpl> {
  private final Provider<RecentlyViewedShortcutRepository> recentlyViewedShortcutRepositoryProvider;

  private final Provider<SearchResultModel> searchResultModelProvider;

  public RecentlyViewedShortcutUseCaseImpl_Factory(
      Provider<RecentlyViewedShortcutRepository> recentlyViewedShortcutRepositoryProvider,
      Provider<SearchResultModel> searchResultModelProvider) {
    this.recentlyViewedShortcutRepositoryProvider = recentlyViewedShortcutRepositoryProvider;
    this.searchResultModelProvider = searchResultModelProvider;
  }

  @Override
  public RecentlyViewedShortcutUseCaseImpl get() {
    // A new use case is built on every call from freshly resolved providers, with the repository
    // resolved before the model.
    return newInstance(recentlyViewedShortcutRepositoryProvider.get(), searchResultModelProvider.get());
  }

  /**
   * Builds the use case directly from dependencies that are already resolved, bypassing the
   * providers; parameter order follows the constructor.
   */
  public static RecentlyViewedShortcutUseCaseImpl newInstance(
      RecentlyViewedShortcutRepository recentlyViewedShortcutRepository,
      SearchResultModel searchResultModel) {
    return new RecentlyViewedShortcutUseCaseImpl(recentlyViewedShortcutRepository, searchResultModel);
  }
}
