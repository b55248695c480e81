/*
 * Supplies the set of intent links by delegating to the singleton module's companion; it takes no
 * dependencies, so get and the static method give the same call.
 */
package com.telvilia.mobile.domain.mycoupang;

import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyCoupangSingletonModule_Companion_ProvideIntentLinkListFactory implements Factory<Set<IntentLink>> {
  @Override
  public Set<IntentLink> get() {
    return provideIntentLinkList();
  }

  /**
   * Usable without building a factory; the companion's set passes through Preconditions.d before
   * being returned.
   */
  public static Set<IntentLink> provideIntentLinkList() {
    return Preconditions.d(MyCoupangSingletonModule.Companion.provideIntentLinkList());
  }

  /**
   * Lazily created single instance, built on first use of this nested holder class under JVM class
   * initialization.
   */
  private static final class InstanceHolder {
    static final MyCoupangSingletonModule_Companion_ProvideIntentLinkListFactory INSTANCE = new MyCoupangSingletonModule_Companion_ProvideIntentLinkListFactory();
  }
}
