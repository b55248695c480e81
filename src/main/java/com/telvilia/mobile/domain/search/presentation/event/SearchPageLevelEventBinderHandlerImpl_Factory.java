/*
 * Dagger factory that builds a SearchPageLevelEventBinderHandlerImpl from a SearchResultModel
 * taken from its provider.
 */
package com.telvilia.mobile.domain.search.presentation.event;

import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SearchPageLevelEventBinderHandlerImpl_Factory implements Factory<SearchPageLevelEventBinderHandlerImpl> {
  private Provider<SearchResultModel> modelProvider;

  @Override
  public SearchPageLevelEventBinderHandlerImpl get() {
    // Pulls the model from the provider on each call and returns a new handler every time; the
    // factory keeps no instance.
    return newInstance(modelProvider.get());
  }

  // Static path for building the handler from a model already in hand, without going through a
  // provider.
  public static SearchPageLevelEventBinderHandlerImpl newInstance(SearchResultModel model) {
    return new SearchPageLevelEventBinderHandlerImpl(model);
  }
}
