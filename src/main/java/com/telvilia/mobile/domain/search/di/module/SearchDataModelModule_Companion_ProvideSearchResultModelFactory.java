/*
 * Supplies the activity-retained SearchResultModel. It resolves an ApplicationThemeProvider and
 * hands it to SearchDataModelModule.Companion.createSearchResultModel.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata
@DaggerGenerated
public final class SearchDataModelModule_Companion_ProvideSearchResultModelFactory implements Factory<SearchResultModel> {
  /**
   * Source of the theme dependency; get asks it for a value each time a model is built.
   */
  private Provider<ApplicationThemeProvider> themeProvider;

  /**
   * Each call resolves the theme again and builds a new model from it.
   */
  @Override
  public SearchResultModel get() {
    return provideSearchResultModel(themeProvider.get());
  }

  /**
   * Static entry point that takes the theme directly, for callers that already hold one. The model
   * passes through Preconditions.d before it is returned.
   */
  public static SearchResultModel provideSearchResultModel(
      ApplicationThemeProvider themeProvider) {
    return Preconditions.d(SearchDataModelModule.Companion.createSearchResultModel(themeProvider));
  }
}
