/*
 * Builds SystemElapsedTimeProvider instances for dependency injection; the provider has no
 * dependencies, so each get() call constructs a fresh one.
 */
package com.telvilia.mobile.common.tti;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SystemElapsedTimeProvider_Factory implements Factory<SystemElapsedTimeProvider> {
  @Override
  public SystemElapsedTimeProvider get() {
    return newInstance();
  }

  public static SystemElapsedTimeProvider newInstance() {
    return new SystemElapsedTimeProvider();
  }

  /**
   * The holder class defers creating the shared factory until the holder is first loaded, relying
   * on the JVM's lazy class initialisation.
   */
  private static final class InstanceHolder {
    static final SystemElapsedTimeProvider_Factory INSTANCE = new SystemElapsedTimeProvider_Factory();
  }
}
