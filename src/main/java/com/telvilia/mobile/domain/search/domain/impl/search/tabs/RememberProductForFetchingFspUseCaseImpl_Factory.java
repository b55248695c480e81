/*
 * Creates RememberProductForFetchingFspUseCaseImpl objects from two dependencies: a
 * SearchTabRepository and the RemoveOldFspRowForMultitabUseCase contract. get() resolves both
 * providers and passes them to the constructor with the repository first.
 */
package com.telvilia.mobile.domain.search.domain.impl.search.tabs;

import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchTabRepository;
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.RemoveOldFspRowForMultitabUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RememberProductForFetchingFspUseCaseImpl_Factory implements Factory<RememberProductForFetchingFspUseCaseImpl> {
  private Provider<SearchTabRepository> repositoryProvider;

  /**
   * Typed by the removal contract, so the implementation bound to it is injected.
   */
  private Provider<RemoveOldFspRowForMultitabUseCase> removeOldFspRowForMultitabUseCaseProvider;

  /**
   * Parameter order matches the constructor and the call in get(); a reordering must change all
   * three together.
   */
  public static RememberProductForFetchingFspUseCaseImpl newInstance(
      SearchTabRepository repository,
      RemoveOldFspRowForMultitabUseCase removeOldFspRowForMultitabUseCase) {
    return new RememberProductForFetchingFspUseCaseImpl(repository, removeOldFspRowForMultitabUseCase);
  }

  @Override
  public RememberProductForFetchingFspUseCaseImpl get() {
    // The repository provider is called before the removal provider. If either throws, nothing is
    // constructed.
    return newInstance(repositoryProvider.get(), removeOldFspRowForMultitabUseCaseProvider.get());
  }
}
