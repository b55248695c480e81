/*
 * Builds LoadAdventurerProductListUseCaseImpl for Dagger: get() takes an
 * AdventurerProductListRepository from repositoryProvider and passes it to newInstance, which
 * calls the constructor.
 */
package com.telvilia.mobile.domain.review.domain.usecase.vineproductlist;

import com.telvilia.mobile.domain.review.data.repository.AdventurerProductListRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoadAdventurerProductListUseCaseImpl_Factory implements Factory<LoadAdventurerProductListUseCaseImpl> {
  private Provider<AdventurerProductListRepository> repositoryProvider;

  @Override
  public LoadAdventurerProductListUseCaseImpl get() {
    // Each call constructs a new use case. The repository's lifetime is decided by the provider's
    // binding, not by this factory.
    return newInstance(repositoryProvider.get());
  }

  public static LoadAdventurerProductListUseCaseImpl newInstance(AdventurerProductListRepository repository) {
    return new LoadAdventurerProductListUseCaseImpl(repository);
  }
}
