/*
 * Produces LoadMoreOptionTableUseCaseImpl from a GetOptionTableRepository, the same repository
 * type the first-load use case takes. get reads the provider and create returns a new instance
 * each time.
 */
package com.telvilia.mobile.commonui.fragment.optiontablebottomsheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class LoadMoreOptionTableUseCaseImpl_Factory implements Factory<LoadMoreOptionTableUseCaseImpl> {
  private Provider<GetOptionTableRepository> repositoryProvider;

  /**
   * Static entry for callers that already hold a repository.
   */
  public static LoadMoreOptionTableUseCaseImpl create(GetOptionTableRepository repository) {
    return new LoadMoreOptionTableUseCaseImpl(repository);
  }

  @Override
  public LoadMoreOptionTableUseCaseImpl get() {
    return create(repositoryProvider.get());
  }
}
