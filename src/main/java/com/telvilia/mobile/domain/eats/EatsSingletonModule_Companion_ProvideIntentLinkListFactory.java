/*
 * Generated Dagger factory exposing the Companion's intent links as Set<IntentLink>, with get()
 * delegating to provideIntentLinkList.
 */
package com.telvilia.mobile.domain.eats;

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
public final class EatsSingletonModule_Companion_ProvideIntentLinkListFactory implements Factory<Set<IntentLink>> {
  @Override
  public Set<IntentLink> get() {
    return provideIntentLinkList();
  }

  public static Set<IntentLink> provideIntentLinkList() {
    // Each call builds a new one-element LinkedHashSet holding the link from
    // EatsRemoteIntentBuilder.Companion.createIntentLink.
    return Preconditions.d(EatsSingletonModule.Companion.getIntentLinkList());
  }

  private static final class InstanceHolder {
    /**
     * Initialised on first access to the holder class, giving a single shared factory instance.
     */
    static final EatsSingletonModule_Companion_ProvideIntentLinkListFactory INSTANCE = new EatsSingletonModule_Companion_ProvideIntentLinkListFactory();
  }
}
