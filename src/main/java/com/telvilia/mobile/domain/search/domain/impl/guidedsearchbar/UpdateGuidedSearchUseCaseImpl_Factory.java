/*
 * Creates UpdateGuidedSearchUseCaseImpl instances for Dagger from two providers. get resolves the
 * guided search repository and the search result model, and newInstance passes them to the
 * constructor.
 */
package com.telvilia.mobile.domain.search.domain.impl.guidedsearchbar;

import com.telvilia.mobile.domain.search.data.repository.contract.guidedsearch.GuidedSearchRepository;
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UpdateGuidedSearchUseCaseImpl_Factory implements Factory<UpdateGuidedSearchUseCaseImpl> {
  private Provider<GuidedSearchRepository> guidedSearchRepositoryProvider;

  private Provider<SearchResultModel> searchResultModelProvider;

  @Override
  public UpdateGuidedSearchUseCaseImpl get() {
    // Java evaluates the provider calls left to right, so the repository is resolved before the
    // search result model, matching the constructor's parameter order.
    return newInstance(guidedSearchRepositoryProvider.get(), searchResultModelProvider.get());
  }

  public static UpdateGuidedSearchUseCaseImpl newInstance(
      GuidedSearchRepository guidedSearchRepository, SearchResultModel searchResultModel) {
    return new UpdateGuidedSearchUseCaseImpl(guidedSearchRepository, searchResultModel);
  }
}
