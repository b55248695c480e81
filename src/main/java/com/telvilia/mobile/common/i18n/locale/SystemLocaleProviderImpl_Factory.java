/*
 * Dagger factory for SystemLocaleProviderImpl, which takes no dependencies; get delegates to
 * newInstance, creating a new instance each call.
 */
package com.telvilia.mobile.common.i18n.locale;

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
public final class SystemLocaleProviderImpl_Factory implements Factory<SystemLocaleProviderImpl> {
  @Override
  public SystemLocaleProviderImpl get() {
    return newInstance();
  }

  public static SystemLocaleProviderImpl newInstance() {
    return new SystemLocaleProviderImpl();
  }

  // Lazy holder idiom: INSTANCE is built once, on first use of this nested class, with thread-safe
  // initialization from the JVM.
  private static final class InstanceHolder {
    static final SystemLocaleProviderImpl_Factory INSTANCE = new SystemLocaleProviderImpl_Factory();
  }
}
