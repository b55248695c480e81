/*
 * Dagger factory that creates a fresh AutoEasyLoginLoggerImpl on each get. The implementation
 * takes no injected dependencies.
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
public final class AutoEasyLoginLoggerImpl_Factory implements Factory<AutoEasyLoginLoggerImpl> {
  @Override
  public AutoEasyLoginLoggerImpl get() {
    return newInstance();
  }

  public static AutoEasyLoginLoggerImpl newInstance() {
    return new AutoEasyLoginLoggerImpl();
  }

  // Lazy holder for a shared factory instance, created only when this nested class is first
  // loaded.
  private static final class InstanceHolder {
    static final AutoEasyLoginLoggerImpl_Factory INSTANCE = new AutoEasyLoginLoggerImpl_Factory();
  }
}
