/*
 * Dagger factory for UpdateCategoryLinksFromAutoCompletesUseCaseImpl. The stored repository
 * provider is resolved on each get(), and newInstance builds the use case from a repository that
 * is already resolved.
 */
package com.telvilia.mobile.domain.search.domain.impl.autocomplete;

import com.telvilia.mobile.domain.search.data.repository.contract.autocomplete.AutoCompleteRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateCategoryLinksFromAutoCompletesUseCaseImpl_Factory implements Factory<UpdateCategoryLinksFromAutoCompletesUseCaseImpl> {
  private final Provider<AutoCompleteRepository> repositoryProvider;

  public UpdateCategoryLinksFromAutoCompletesUseCaseImpl_Factory(
      Provider<AutoCompleteRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateCategoryLinksFromAutoCompletesUseCaseImpl get() {
    // Nothing is cached here, so every call yields a separate use case, though they may all share
    // one repository if its provider is bound that way.
    return newInstance(repositoryProvider.get());
  }

  public static UpdateCategoryLinksFromAutoCompletesUseCaseImpl newInstance(
      AutoCompleteRepository repository) {
    return new UpdateCategoryLinksFromAutoCompletesUseCaseImpl(repository);
  }
}
