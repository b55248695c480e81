/*
 * Creates UpdateFilterSelectionUseCaseImpl instances for Dagger. get asks the stored provider for
 * a CurrentTimeProvider and hands it to newInstance, which calls the constructor.
 */
package com.telvilia.mobile.domain.search.domain.impl.filter;

import com.telvilia.mobile.common.util.file.CurrentTimeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UpdateFilterSelectionUseCaseImpl_Factory implements Factory<UpdateFilterSelectionUseCaseImpl> {
  private Provider<CurrentTimeProvider> timeProviderProvider;

  @Override
  public UpdateFilterSelectionUseCaseImpl get() {
    // Every call builds a new use case, because newInstance always runs the constructor.
    return newInstance(timeProviderProvider.get());
  }

  public static UpdateFilterSelectionUseCaseImpl newInstance(CurrentTimeProvider timeProvider) {
    return new UpdateFilterSelectionUseCaseImpl(timeProvider);
  }
}
