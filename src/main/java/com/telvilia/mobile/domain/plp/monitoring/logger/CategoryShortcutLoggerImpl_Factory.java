/*
 * Dagger factory that builds CategoryShortcutLoggerImpl through its no-argument constructor. Both
 * get() and the static newInstance() return a new logger on every call.
 */
package com.telvilia.mobile.domain.plp.monitoring.logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoryShortcutLoggerImpl_Factory implements Factory<CategoryShortcutLoggerImpl> {
  @Override
  public CategoryShortcutLoggerImpl get() {
    return newInstance();
  }

  public static CategoryShortcutLoggerImpl newInstance() {
    return new CategoryShortcutLoggerImpl();
  }

  private static final class InstanceHolder {
    static final CategoryShortcutLoggerImpl_Factory INSTANCE = new CategoryShortcutLoggerImpl_Factory();
  }
}
