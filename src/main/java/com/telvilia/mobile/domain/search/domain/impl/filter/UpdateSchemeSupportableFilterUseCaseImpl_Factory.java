/*
 * Creates UpdateSchemeSupportableFilterUseCaseImpl instances for Dagger from two providers, one
 * for the filter repository and one for the search info repository. get resolves both, and
 * newInstance passes them on to the constructor.
 */
package com.telvilia.mobile.domain.search.domain.impl.filter;

import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UpdateSchemeSupportableFilterUseCaseImpl_Factory implements Factory<UpdateSchemeSupportableFilterUseCaseImpl> {
  private Provider<SearchFilterRepository> filterRepositoryProvider;

  private Provider<SearchInfoRepository> searchInfoRepositoryProvider;

  @Override
  public UpdateSchemeSupportableFilterUseCaseImpl get() {
    // The arguments are positional, so the filter repository must stay first and the search info
    // repository second to match newInstance and the constructor.
    return newInstance(filterRepositoryProvider.get(), searchInfoRepositoryProvider.get());
  }

  public static UpdateSchemeSupportableFilterUseCaseImpl newInstance(
      SearchFilterRepository filterRepository, SearchInfoRepository searchInfoRepository) {
    return new UpdateSchemeSupportableFilterUseCaseImpl(filterRepository, searchInfoRepository);
  }
}
