/*
 * Dagger factory that builds a LoadCategoryMenuUseCaseImpl around a CategoryMenuRepository. get
 * asks the stored provider for a repository and hands it to newInstance, which only calls the
 * constructor.
 */
package com.telvilia.mobile.domain.category.domain.categorymenu;

import com.telvilia.mobile.domain.category.data.repository.CategoryMenuRepository;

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
public final class LoadCategoryMenuUseCaseImpl_Factory implements Factory<LoadCategoryMenuUseCaseImpl> {
  // Supplies the single constructor argument and is read again on every get.
  private final Provider<CategoryMenuRepository> repositoryProvider;

  public LoadCategoryMenuUseCaseImpl_Factory(Provider<CategoryMenuRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadCategoryMenuUseCaseImpl get() {
    // Each call builds a new use case; the repository is whatever the provider returns at that
    // moment.
    return newInstance(repositoryProvider.get());
  }

  // Static path for callers that already hold a repository and need no provider.
  public static LoadCategoryMenuUseCaseImpl newInstance(CategoryMenuRepository repository) {
    return new LoadCategoryMenuUseCaseImpl(repository);
  }
}
