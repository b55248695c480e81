/*
 * Supplies GetOptionTableUseCaseImpl. get fetches the GetOptionTableRepository from its provider
 * and create wraps it in a new use case, so each get returns a distinct instance.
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
public final class GetOptionTableUseCaseImpl_Factory implements Factory<GetOptionTableUseCaseImpl> {
  private Provider<GetOptionTableRepository> repositoryProvider;

  /**
   * Usable directly when a repository is already at hand.
   */
  public static GetOptionTableUseCaseImpl create(GetOptionTableRepository repository) {
    return new GetOptionTableUseCaseImpl(repository);
  }

  @Override
  public GetOptionTableUseCaseImpl get() {
    return create(repositoryProvider.get());
  }
}
