/*
 * Supplies the IntroFragmentProvider from the module's companion with no inputs; get() and the
 * static method end in the same module call.
 */
package com.telvilia.mobile.di;

import com.telvilia.mobile.domain.intro.common.module.IntroFragmentProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The metadata records Singleton scope, though this class holds no instance of the result.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CoupangApplicationSingletonModule_Companion_ProvideIntroFragmentProviderFactory implements Factory<IntroFragmentProvider> {
  @Override
  public IntroFragmentProvider get() {
    return provideIntroFragmentProvider();
  }

  /**
   * Each call goes to the module again and passes the value through Preconditions.d before
   * returning it.
   */
  public static IntroFragmentProvider provideIntroFragmentProvider() {
    return Preconditions.d(CoupangApplicationSingletonModule.Companion.provideIntroFragmentProvider());
  }

  private static final class InstanceHolder {
    static final CoupangApplicationSingletonModule_Companion_ProvideIntroFragmentProviderFactory INSTANCE = new CoupangApplicationSingletonModule_Companion_ProvideIntroFragmentProviderFactory();
  }
}
