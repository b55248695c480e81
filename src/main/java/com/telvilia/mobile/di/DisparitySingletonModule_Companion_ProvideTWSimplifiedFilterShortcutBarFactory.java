/*
 * Provides a second FilterShortcutBarProvider, this time from
 * provideTWSimplifiedFilterShortcutBar() on the module companion. Its shape matches the non-TW
 * factory: get() calls provideInstance(), which returns the module result through Preconditions.d.
 * The two factories differ only in which companion method they call.
 */
package com.telvilia.mobile.di;

import com.telvilia.mobile.commonui.filter.widget.FilterShortcutBarProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DisparitySingletonModule_Companion_ProvideTWSimplifiedFilterShortcutBarFactory implements Factory<FilterShortcutBarProvider> {
  @Override
  public FilterShortcutBarProvider get() {
    return provideInstance();
  }

  /**
   * Each call reaches the module again, and nothing is stored between calls.
   */
  public static FilterShortcutBarProvider provideInstance() {
    return Preconditions.d(DisparitySingletonModule.Companion.provideTWSimplifiedFilterShortcutBar());
  }

  private static final class InstanceHolder {
    static final DisparitySingletonModule_Companion_ProvideTWSimplifiedFilterShortcutBarFactory INSTANCE = new DisparitySingletonModule_Companion_ProvideTWSimplifiedFilterShortcutBarFactory();
  }
}
