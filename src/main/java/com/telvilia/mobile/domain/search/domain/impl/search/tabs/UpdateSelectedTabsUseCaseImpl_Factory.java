/*
 * Creates UpdateSelectedTabsUseCaseImpl objects under Dagger's Factory interface. Unlike the
 * repository contracts used for the other tab use cases, each is given a SearchResultModel, a
 * concrete type from the data repository implementation package.
 */
package com.telvilia.mobile.domain.search.domain.impl.search.tabs;

import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateSelectedTabsUseCaseImpl_Factory implements Factory<UpdateSelectedTabsUseCaseImpl> {
  /**
   * Provider for the concrete SearchResultModel, read once per get().
   */
  private Provider<SearchResultModel> searchResultModelProvider;

  /**
   * Direct construction from a model the caller holds; a new use case per call.
   */
  public static UpdateSelectedTabsUseCaseImpl newInstance(SearchResultModel searchResultModel) {
    return new UpdateSelectedTabsUseCaseImpl(searchResultModel);
  }

  @Override
  public UpdateSelectedTabsUseCaseImpl get() {
    return newInstance(searchResultModelProvider.get());
  }
}
