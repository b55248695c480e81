/*
 * Supplies LocaleSelectionFragmentProvider from the companion method, with no dependencies.
 */
package com.telvilia.mobile.domain.intro.module;

import com.telvilia.mobile.domain.intro.common.module.LocaleSelectionFragmentProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class IntroSingletonModule_Companion_ProvideLocaleSelectionFragmentProviderFactory implements Factory<LocaleSelectionFragmentProvider> {
  /**
   * Because of the Singleton scope metadata, the owning component caches the first result.
   * Injected users therefore share one instance, even though this method builds on every call.
   */
  @Override
  public LocaleSelectionFragmentProvider get() {
    return provideLocaleSelectionFragmentProvider();
  }

  /**
   * Can be called without the factory object because it needs no inputs. Direct calls bypass the
   * component's cache and may produce separate instances.
   */
  public static LocaleSelectionFragmentProvider provideLocaleSelectionFragmentProvider() {
    return Preconditions.d(IntroSingletonModule.Companion.provideLocaleSelectionFragmentProvider());
  }

  private static final class InstanceHolder {
    static final IntroSingletonModule_Companion_ProvideLocaleSelectionFragmentProviderFactory INSTANCE = new IntroSingletonModule_Companion_ProvideLocaleSelectionFragmentProviderFactory();
  }
}
