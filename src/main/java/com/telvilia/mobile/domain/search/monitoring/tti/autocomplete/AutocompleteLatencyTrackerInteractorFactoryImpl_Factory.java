/*
 * Dagger-generated factory for the tracker interactor factory implementation, which takes no
 * constructor arguments.
 */
package com.telvilia.mobile.domain.search.monitoring.tti.autocomplete;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AutocompleteLatencyTrackerInteractorFactoryImpl_Factory implements Factory<AutocompleteLatencyTrackerInteractorFactoryImpl> {
  public static AutocompleteLatencyTrackerInteractorFactoryImpl newInstance() {
    return new AutocompleteLatencyTrackerInteractorFactoryImpl();
  }

  @Override
  public AutocompleteLatencyTrackerInteractorFactoryImpl get() {
    // Builds a new instance on every call rather than caching one.
    return newInstance();
  }

  /**
   * Holds one shared factory, created lazily when this holder class is first loaded.
   */
  private static final class InstanceHolder {
    static final AutocompleteLatencyTrackerInteractorFactoryImpl_Factory INSTANCE = new AutocompleteLatencyTrackerInteractorFactoryImpl_Factory();
  }
}
