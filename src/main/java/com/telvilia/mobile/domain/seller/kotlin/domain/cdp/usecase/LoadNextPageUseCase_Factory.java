/*
 * Supplies LoadNextPageUseCase objects for Dagger: get() reads a PageRepository from its provider
 * and passes it to newInstance, which calls the constructor, so each get() call yields a fresh use
 * case.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.cdp.usecase;

import com.telvilia.mobile.domain.seller.kotlin.domain.cdp.data.PageRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoadNextPageUseCase_Factory implements Factory<LoadNextPageUseCase> {
  private Provider<PageRepository> repositoryProvider;

  @Override
  public LoadNextPageUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static entry point, so the use case can also be built directly from a repository, without a
   * provider.
   */
  public static LoadNextPageUseCase newInstance(PageRepository repository) {
    return new LoadNextPageUseCase(repository);
  }
}
