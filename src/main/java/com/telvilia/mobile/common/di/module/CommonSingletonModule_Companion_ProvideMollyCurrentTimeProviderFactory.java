/*
 * Supplies the CurrentTimeProvider returned by CommonSingletonModule.Companion and passes it
 * through Preconditions.d. The factory needs no inputs, so get() and the static method do the same
 * work.
 */
package com.telvilia.mobile.common.di.module;

import com.telvilia.mobile.logger.CurrentTimeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CommonSingletonModule_Companion_ProvideMollyCurrentTimeProviderFactory implements Factory<CurrentTimeProvider> {
  @Override
  public CurrentTimeProvider get() {
    return provideMollyCurrentTimeProvider();
  }

  public static CurrentTimeProvider provideMollyCurrentTimeProvider() {
    return Preconditions.d(CommonSingletonModule.Companion.provideMollyCurrentTimeProvider());
  }

  /**
   * The JVM creates INSTANCE once, when this holder class is first loaded, so a single factory
   * object is shared.
   */
  private static final class InstanceHolder {
    static final CommonSingletonModule_Companion_ProvideMollyCurrentTimeProviderFactory INSTANCE = new CommonSingletonModule_Companion_ProvideMollyCurrentTimeProviderFactory();
  }
}
