/*
 * Supplies the simplified filter shortcut bar provider by delegating to
 * DisparitySingletonModule.Companion.provideSimplifiedFilterShortcutBar(). The get() method and
 * the static provideInstance() take the same path: get() simply forwards, and provideInstance()
 * passes the module's result through Preconditions.d before returning it.
 */
package com.telvilia.mobile.di;

import com.telvilia.mobile.commonui.filter.widget.FilterShortcutBarProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only recorded here. get() keeps no cache and reaches the module on every
 * call, so any one-instance behaviour must come from whatever holds this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DisparitySingletonModule_Companion_ProvideSimplifiedFilterShortcutBarFactory implements Factory<FilterShortcutBarProvider> {
  @Override
  public FilterShortcutBarProvider get() {
    return provideInstance();
  }

  public static FilterShortcutBarProvider provideInstance() {
    return Preconditions.d(DisparitySingletonModule.Companion.provideSimplifiedFilterShortcutBar());
  }

  /**
   * The holder's INSTANCE is created when the JVM first initializes this nested class, and class
   * initialization runs only once.
   */
  private static final class InstanceHolder {
    static final DisparitySingletonModule_Companion_ProvideSimplifiedFilterShortcutBarFactory INSTANCE = new DisparitySingletonModule_Companion_ProvideSimplifiedFilterShortcutBarFactory();
  }
}
