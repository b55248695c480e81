/*
 * Dagger factory that produces LoadThemeCategoryMenuUseCaseImpl backed by a
 * ThemeCategoryMenuRepository. get pulls a repository from the provider and routes it through
 * newInstance, the one place that calls the constructor.
 */
package com.telvilia.mobile.domain.category.domain.themecategorymenu;

import com.telvilia.mobile.domain.category.data.repository.ThemeCategoryMenuRepository;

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
public final class LoadThemeCategoryMenuUseCaseImpl_Factory implements Factory<LoadThemeCategoryMenuUseCaseImpl> {
  // Queried on every get, never at factory construction.
  private final Provider<ThemeCategoryMenuRepository> repositoryProvider;

  public LoadThemeCategoryMenuUseCaseImpl_Factory(
      Provider<ThemeCategoryMenuRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadThemeCategoryMenuUseCaseImpl get() {
    // Builds a new use case each time rather than returning a stored one.
    return newInstance(repositoryProvider.get());
  }

  // Direct construction route for callers holding a repository already.
  public static LoadThemeCategoryMenuUseCaseImpl newInstance(
      ThemeCategoryMenuRepository repository) {
    return new LoadThemeCategoryMenuUseCaseImpl(repository);
  }
}
