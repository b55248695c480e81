/*
 * Dagger factory for the singleton-scoped ViewBlankDetectionChecker: get fetches a
 * BlankDetectionProvider from providerProvider and hands it to newInstance, which calls the
 * constructor. newInstance can also be called directly with any provider, outside of injection.
 */
package com.telvilia.mobile.common.blankdetection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewBlankDetectionChecker_Factory implements Factory<ViewBlankDetectionChecker> {
  private Provider<BlankDetectionProvider> providerProvider;

  @Override
  public ViewBlankDetectionChecker get() {
    return newInstance(providerProvider.get());
  }

  public static ViewBlankDetectionChecker newInstance(BlankDetectionProvider provider) {
    return new ViewBlankDetectionChecker(provider);
  }
}
