/*
 * Builds UpdateSearchInfoAfterResultUseCaseImpl objects by passing the value of a single search
 * info repository provider to the use case constructor.
 */
package com.telvilia.mobile.domain.search.domain.impl.search;

import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class UpdateSearchInfoAfterResultUseCaseImpl_Factory implements Factory<UpdateSearchInfoAfterResultUseCaseImpl> {
  private final Provider<SearchInfoRepository> searchInfoRepositoryProvider;

  /**
   * The provider is stored but not called, so the repository is only obtained when get() runs.
   */
  public UpdateSearchInfoAfterResultUseCaseImpl_Factory(
      Provider<SearchInfoRepository> searchInfoRepositoryProvider) {
    this.searchInfoRepositoryProvider = searchInfoRepositoryProvider;
  }

  @Override
  public UpdateSearchInfoAfterResultUseCaseImpl get() {
    // Resolves the repository anew and constructs a new use case on each call.
    return newInstance(searchInfoRepositoryProvider.get());
  }

  public static UpdateSearchInfoAfterResultUseCaseImpl newInstance(
      SearchInfoRepository searchInfoRepository) {
    return new UpdateSearchInfoAfterResultUseCaseImpl(searchInfoRepository);
  }
}
