/*
 * Dagger factory that builds UpdateAutoCompleteWordStartIndexUseCaseImpl from a provider of
 * AutoCompleteRepository. It resolves the provider on every get(), so each instance receives
 * whatever repository that provider yields.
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
public final class UpdateAutoCompleteWordStartIndexUseCaseImpl_Factory implements Factory<UpdateAutoCompleteWordStartIndexUseCaseImpl> {
  private final Provider<AutoCompleteRepository> repositoryProvider;

  public UpdateAutoCompleteWordStartIndexUseCaseImpl_Factory(
      Provider<AutoCompleteRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateAutoCompleteWordStartIndexUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static entry point that builds the use case from a repository that is already resolved,
   * without going through the provider.
   */
  public static UpdateAutoCompleteWordStartIndexUseCaseImpl newInstance(
      AutoCompleteRepository repository) {
    return new UpdateAutoCompleteWordStartIndexUseCaseImpl(repository);
  }
}
