/*
 * Supplies the Set of IntentLink values that IntroSingletonModule.Companion.provideIntentLinkList
 * returns.
 */
package com.telvilia.mobile.domain.intro.module;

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
public final class IntroSingletonModule_Companion_ProvideIntentLinkListFactory implements Factory<Set<IntentLink>> {
  @Override
  public Set<IntentLink> get() {
    return provideIntentLinkList();
  }

  /**
   * Takes no dependencies, and the companion's set goes through Preconditions.d before it is
   * returned. The scope metadata is empty, so each call asks the companion again instead of
   * reusing an earlier set.
   */
  public static Set<IntentLink> provideIntentLinkList() {
    return Preconditions.d(IntroSingletonModule.Companion.provideIntentLinkList());
  }

  private static final class InstanceHolder {
    static final IntroSingletonModule_Companion_ProvideIntentLinkListFactory INSTANCE = new IntroSingletonModule_Companion_ProvideIntentLinkListFactory();
  }
}
