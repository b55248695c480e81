/*
 * Dagger factory that creates a fresh AvailabilityLoggerImpl on each get. The implementation takes
 * no injected dependencies.
 */
package com.telvilia.mobile.common.logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AvailabilityLoggerImpl_Factory implements Factory<AvailabilityLoggerImpl> {
  @Override
  public AvailabilityLoggerImpl get() {
    return newInstance();
  }

  public static AvailabilityLoggerImpl newInstance() {
    return new AvailabilityLoggerImpl();
  }

  // Lazy holder for a shared factory instance, created only when this nested class is first
  // loaded.
  private static final class InstanceHolder {
    static final AvailabilityLoggerImpl_Factory INSTANCE = new AvailabilityLoggerImpl_Factory();
  }
}
