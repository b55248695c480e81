/*
 * Produces LoadPupListUseCaseImpl instances by pairing a PupListRepository with an
 * UpdateLayoutMapConfigurationStoreUseCase. get() reads both from providers and delegates
 * construction to newInstance.
 */
package com.telvilia.mobile.domain.search.domain.impl.puplist;

import com.telvilia.mobile.domain.search.data.repository.contract.puplist.PupListRepository;
import com.telvilia.mobile.domain.search.domain.contract.search.UpdateLayoutMapConfigurationStoreUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoadPupListUseCaseImpl_Factory implements Factory<LoadPupListUseCaseImpl> {
  private Provider<PupListRepository> pupListRepositoryProvider;

  /**
   * A use case, not a repository, is injected here, so the loader depends on another domain-layer
   * step as well as on the data layer.
   */
  private Provider<UpdateLayoutMapConfigurationStoreUseCase> updateLayoutMapConfigurationStoreUseCaseProvider;

  public static LoadPupListUseCaseImpl newInstance(PupListRepository pupListRepository,
      UpdateLayoutMapConfigurationStoreUseCase updateLayoutMapConfigurationStoreUseCase) {
    return new LoadPupListUseCaseImpl(pupListRepository, updateLayoutMapConfigurationStoreUseCase);
  }

  @Override
  public LoadPupListUseCaseImpl get() {
    // The repository provider is read before the layout-map use case provider.
    return newInstance(pupListRepositoryProvider.get(), updateLayoutMapConfigurationStoreUseCaseProvider.get());
  }
}
