/*
 * Provides the LanguageCheckerProvider binding from
 * DisparitySingletonModule.Companion.provideTWLanguageCheckerProvider(). It takes no dependencies,
 * so get() forwards straight to the static provideInstance(), which wraps the module's result with
 * Preconditions.d.
 */
package com.telvilia.mobile.di;

import com.telvilia.mobile.common.di.provider.LanguageCheckerProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DisparitySingletonModule_Companion_ProvideTWLanguageCheckerProviderFactory implements Factory<LanguageCheckerProvider> {
  @Override
  public LanguageCheckerProvider get() {
    return provideInstance();
  }

  /**
   * This method can be called without a factory instance, and it follows exactly the path that
   * get() takes.
   */
  public static LanguageCheckerProvider provideInstance() {
    return Preconditions.d(DisparitySingletonModule.Companion.provideTWLanguageCheckerProvider());
  }

  private static final class InstanceHolder {
    static final DisparitySingletonModule_Companion_ProvideTWLanguageCheckerProviderFactory INSTANCE = new DisparitySingletonModule_Companion_ProvideTWLanguageCheckerProviderFactory();
  }
}
