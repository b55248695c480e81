/*
 * Provides the RluxSharedPref from PlpSingletonModule.Companion.provideRluxSharedPref and records
 * javax.inject.Singleton in its ScopeMetadata.
 */
package com.telvilia.mobile.domain.plp.di.module;

import com.telvilia.mobile.domain.plp.common.RluxSharedPref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class PlpSingletonModule_Companion_ProvideRluxSharedPrefFactory implements Factory<RluxSharedPref> {
  /**
   * get itself caches nothing and calls the companion each time. A direct call to the static
   * method likewise runs the companion method again rather than returning a stored instance.
   */
  @Override
  public RluxSharedPref get() {
    return provideRluxSharedPref();
  }

  public static RluxSharedPref provideRluxSharedPref() {
    return Preconditions.d(PlpSingletonModule.Companion.provideRluxSharedPref());
  }

  private static final class InstanceHolder {
    private static final PlpSingletonModule_Companion_ProvideRluxSharedPrefFactory INSTANCE = new PlpSingletonModule_Companion_ProvideRluxSharedPrefFactory();
  }
}
