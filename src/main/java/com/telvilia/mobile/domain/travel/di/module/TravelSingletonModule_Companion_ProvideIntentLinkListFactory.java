/*
 * Supplies the travel feature's Set of IntentLink values to the Dagger graph. get() forwards to
 * the static provideIntentLinkList, which takes no inputs and returns the companion module's set
 * through Preconditions.d.
 */
package com.telvilia.mobile.domain.travel.di.module;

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
    "rawtypes"
})
public final class TravelSingletonModule_Companion_ProvideIntentLinkListFactory implements Factory<Set<IntentLink>> {
  @Override
  public Set<IntentLink> get() {
    return provideIntentLinkList();
  }

  // Dependency-free, so the set comes straight from the companion of TravelSingletonModule with
  // nothing resolved beforehand.
  public static Set<IntentLink> provideIntentLinkList() {
    return Preconditions.d(TravelSingletonModule.Companion.provideIntentLinkList());
  }

  private static final class InstanceHolder {
    static final TravelSingletonModule_Companion_ProvideIntentLinkListFactory INSTANCE = new TravelSingletonModule_Companion_ProvideIntentLinkListFactory();
  }
}
