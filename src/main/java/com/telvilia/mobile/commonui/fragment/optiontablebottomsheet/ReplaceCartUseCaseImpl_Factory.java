/*
 * Makes ReplaceCartUseCaseImpl from a ReplaceCartRepository. get obtains the repository from its
 * provider on every call and create wraps it in a new use case.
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
public final class ReplaceCartUseCaseImpl_Factory implements Factory<ReplaceCartUseCaseImpl> {
  private Provider<ReplaceCartRepository> repositoryProvider;

  /**
   * Static, so code holding a repository can skip the provider.
   */
  public static ReplaceCartUseCaseImpl create(ReplaceCartRepository repository) {
    return new ReplaceCartUseCaseImpl(repository);
  }

  @Override
  public ReplaceCartUseCaseImpl get() {
    return create(repositoryProvider.get());
  }
}
