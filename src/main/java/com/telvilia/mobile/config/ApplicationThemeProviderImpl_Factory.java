/*
 * Dagger factory for ApplicationThemeProviderImpl. The class takes no dependencies, so get()
 * delegates to newInstance(), and each call creates a fresh instance.
 */
package com.telvilia.mobile.config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplicationThemeProviderImpl_Factory implements Factory<ApplicationThemeProviderImpl> {
  @Override
  public ApplicationThemeProviderImpl get() {
    return newInstance();
  }

  public static ApplicationThemeProviderImpl newInstance() {
    return new ApplicationThemeProviderImpl();
  }

  private static final class InstanceHolder {
    /**
     * Holder idiom: the JVM initialises this single factory only on first access to
     * InstanceHolder.
     */
    static final ApplicationThemeProviderImpl_Factory INSTANCE = new ApplicationThemeProviderImpl_Factory();
  }
}
