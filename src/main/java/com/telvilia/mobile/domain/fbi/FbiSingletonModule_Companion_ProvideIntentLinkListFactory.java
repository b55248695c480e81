/*
 * Generated Dagger factory that supplies Fbi intent links as a Set<IntentLink>, though its name
 * says List. The set comes from the module companion and holds the single link that
 * FbiRemoteIntentBuilder.Companion builds. get and the static provider both pass it through
 * Preconditions.d.
 */
package com.telvilia.mobile.domain.fbi;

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
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast",
        "deprecation",
        "nullness:initialization.field.uninitialized"
})
public final class FbiSingletonModule_Companion_ProvideIntentLinkListFactory implements Factory<Set<IntentLink>> {
  @Override
  public Set<IntentLink> get() {
    return provideIntentLinkList();
  }

  // The companion builds a new LinkedHashSet per call, so a caller that mutates its set does not
  // change what later requests receive.
  public static Set<IntentLink> provideIntentLinkList() {
    return Preconditions.d(FbiSingletonModule.Companion.getIntentLinkSet());
  }

  private static final class InstanceHolder {
    static final FbiSingletonModule_Companion_ProvideIntentLinkListFactory INSTANCE = new FbiSingletonModule_Companion_ProvideIntentLinkListFactory();
  }
}
