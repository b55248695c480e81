/*
 * Dagger factory that creates LoadRluxCategoryNavigationUseCaseImpl from a
 * RluxCategoryNavigationRepository provider. get resolves the repository at call time and
 * delegates to the static newInstance, which wraps the constructor.
 */
package com.telvilia.mobile.domain.category.domain.rluxcategorymenu;

import com.telvilia.mobile.domain.category.data.repository.RluxCategoryNavigationRepository;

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
    "KotlinInternalInJava"
})
public final class LoadRluxCategoryNavigationUseCaseImpl_Factory implements Factory<LoadRluxCategoryNavigationUseCaseImpl> {
  // Holds the repository source; nothing is fetched until get is called.
  private final Provider<RluxCategoryNavigationRepository> repositoryProvider;

  public LoadRluxCategoryNavigationUseCaseImpl_Factory(
      Provider<RluxCategoryNavigationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadRluxCategoryNavigationUseCaseImpl get() {
    // A new use case per call; whether the repository object is shared depends only on the
    // provider.
    return newInstance(repositoryProvider.get());
  }

  // Construction without the provider, for callers that supply the repository directly.
  public static LoadRluxCategoryNavigationUseCaseImpl newInstance(
      RluxCategoryNavigationRepository repository) {
    return new LoadRluxCategoryNavigationUseCaseImpl(repository);
  }
}
