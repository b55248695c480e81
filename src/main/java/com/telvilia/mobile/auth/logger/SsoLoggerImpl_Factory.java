/*
 * Supplies SsoLoggerImpl objects to the dependency graph. The logger takes no dependencies, so
 * get() only delegates to newInstance and returns a new logger on each call.
 */
package com.telvilia.mobile.auth.logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SsoLoggerImpl_Factory implements Factory<SsoLoggerImpl> {
  @Override
  public SsoLoggerImpl get() {
    return newInstance();
  }

  public static SsoLoggerImpl newInstance() {
    return new SsoLoggerImpl();
  }

  // Lazy holder: the single factory is built when this nested class is first initialized.
  private static final class InstanceHolder {
    static final SsoLoggerImpl_Factory INSTANCE = new SsoLoggerImpl_Factory();
  }
}
