/*
 * Builds LoadFirstOptionTableUseCaseImpl over a GetOptionTableRepository. get takes the repository
 * from its provider and create constructs a fresh use case for each call.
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
public final class LoadFirstOptionTableUseCaseImpl_Factory implements Factory<LoadFirstOptionTableUseCaseImpl> {
  private Provider<GetOptionTableRepository> repositoryProvider;

  public static LoadFirstOptionTableUseCaseImpl create(GetOptionTableRepository repository) {
    return new LoadFirstOptionTableUseCaseImpl(repository);
  }

  @Override
  public LoadFirstOptionTableUseCaseImpl get() {
    // The provider lookup happens on each get, not once at construction.
    return create(repositoryProvider.get());
  }
}
