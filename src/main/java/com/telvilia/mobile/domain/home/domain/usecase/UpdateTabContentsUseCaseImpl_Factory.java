/*
 * Dagger factory for UpdateTabContentsUseCaseImpl, which needs both a CommonListRepository and an
 * UpdateTabContentRepository; get resolves the two providers and newInstance hands them to the
 * constructor in the same order.
 */
package com.telvilia.mobile.domain.home.domain.usecase;

import com.telvilia.mobile.common.data.repository.CommonListRepository;
import com.telvilia.mobile.domain.home.data.repository.UpdateTabContentRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateTabContentsUseCaseImpl_Factory implements Factory<UpdateTabContentsUseCaseImpl> {
  /**
   * Both providers are kept unresolved and read only inside get.
   */
  private final Provider<CommonListRepository> commonListRepositoryProvider;

  private final Provider<UpdateTabContentRepository> updateTabContentRepositoryProvider;

  public UpdateTabContentsUseCaseImpl_Factory(
      Provider<CommonListRepository> commonListRepositoryProvider,
      Provider<UpdateTabContentRepository> updateTabContentRepositoryProvider) {
    this.commonListRepositoryProvider = commonListRepositoryProvider;
    this.updateTabContentRepositoryProvider = updateTabContentRepositoryProvider;
  }

  @Override
  public UpdateTabContentsUseCaseImpl get() {
    // The common list repository is resolved before the tab content repository, matching the
    // constructor's parameter order; each call builds a new use case.
    return newInstance(commonListRepositoryProvider.get(), updateTabContentRepositoryProvider.get());
  }

  /**
   * Builds the use case directly from resolved repositories without going through the providers.
   */
  public static UpdateTabContentsUseCaseImpl newInstance(
      CommonListRepository commonListRepository,
      UpdateTabContentRepository updateTabContentRepository) {
    return new UpdateTabContentsUseCaseImpl(commonListRepository, updateTabContentRepository);
  }
}
