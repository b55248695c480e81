/*
 * Builds LoadBottomSheetPageUseCaseImpl instances. get pulls a BottomSheetPageRepository from its
 * provider and passes it to create, which constructs a new use case on each call with no caching.
 */
package com.telvilia.mobile.commonui.fragment.collapsiblebottomsheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class LoadBottomSheetPageUseCaseImpl_Factory implements Factory<LoadBottomSheetPageUseCaseImpl> {
  private Provider<BottomSheetPageRepository> repositoryProvider;

  /**
   * Static, so callers already holding a repository can build the use case without a provider.
   */
  public static LoadBottomSheetPageUseCaseImpl create(BottomSheetPageRepository repository) {
    return new LoadBottomSheetPageUseCaseImpl(repository);
  }

  @Override
  public LoadBottomSheetPageUseCaseImpl get() {
    return create(repositoryProvider.get());
  }
}
