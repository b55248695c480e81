/*
 * Supplies the LanguageCheckerProvider from the module's companion without inputs; get() is a
 * direct forward to the static method.
 */
package com.telvilia.mobile.di;

import com.telvilia.mobile.common.di.provider.LanguageCheckerProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton appears as scope metadata only; no instance is kept in this class.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DisparitySingletonModule_Companion_ProvideLanguageCheckerProviderFactory implements Factory<LanguageCheckerProvider> {
  @Override
  public LanguageCheckerProvider get() {
    return provideLanguageCheckerProvider();
  }

  /**
   * Every call invokes the module method anew, and its value passes through Preconditions.d before
   * it is returned.
   */
  public static LanguageCheckerProvider provideLanguageCheckerProvider() {
    return Preconditions.d(DisparitySingletonModule.Companion.provideLanguageCheckerProvider());
  }

  private static final class InstanceHolder {
    static final DisparitySingletonModule_Companion_ProvideLanguageCheckerProviderFactory INSTANCE = new DisparitySingletonModule_Companion_ProvideLanguageCheckerProviderFactory();
  }
}
