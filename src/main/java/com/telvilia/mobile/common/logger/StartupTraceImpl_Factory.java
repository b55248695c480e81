/*
 * Dagger factory for StartupTraceImpl, which needs no dependencies.
 */
package com.telvilia.mobile.common.logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StartupTraceImpl_Factory implements Factory<StartupTraceImpl> {
  @Override
  public StartupTraceImpl get() {
    // Delegates to newInstance, so each get call yields a new StartupTraceImpl rather than a
    // shared one.
    return newInstance();
  }

  public static StartupTraceImpl newInstance() {
    return new StartupTraceImpl();
  }

  // Holds a single factory that the JVM creates the first time this holder class is loaded.
  private static final class InstanceHolder {
    static final StartupTraceImpl_Factory INSTANCE = new StartupTraceImpl_Factory();
  }
}
