/*
 * Dagger factory for LoadCategoryTreeNavigationUseCaseImpl, fed by a
 * CategoryTreeNavigationRepository provider. get fetches the repository and passes it through
 * newInstance to the constructor, so both creation paths yield the same kind of object.
 */
package com.telvilia.mobile.domain.category.domain.categorymenu;

import com.telvilia.mobile.domain.category.data.repository.CategoryTreeNavigationRepository;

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
public final class LoadCategoryTreeNavigationUseCaseImpl_Factory implements Factory<LoadCategoryTreeNavigationUseCaseImpl> {
  // Source of the repository; it is queried lazily, only when get runs.
  private final Provider<CategoryTreeNavigationRepository> repositoryProvider;

  public LoadCategoryTreeNavigationUseCaseImpl_Factory(
      Provider<CategoryTreeNavigationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadCategoryTreeNavigationUseCaseImpl get() {
    // No caching here: two calls give two use case instances, each with the provider's current
    // repository.
    return newInstance(repositoryProvider.get());
  }

  // Lets code that already has a repository build the use case without a provider.
  public static LoadCategoryTreeNavigationUseCaseImpl newInstance(
      CategoryTreeNavigationRepository repository) {
    return new LoadCategoryTreeNavigationUseCaseImpl(repository);
  }
}
