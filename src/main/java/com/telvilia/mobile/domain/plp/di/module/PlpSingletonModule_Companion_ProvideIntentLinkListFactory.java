/*
 * Supplies the Set of IntentLink values from PlpSingletonModule.Companion.provideIntentLinkList to
 * the Dagger graph. The class holds no fields, so every get call reaches the companion again.
 */
package com.telvilia.mobile.domain.plp.di.module;

import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PlpSingletonModule_Companion_ProvideIntentLinkListFactory implements Factory<Set<IntentLink>> {
  @Override
  public Set<IntentLink> get() {
    return provideIntentLinkList();
  }

  /**
   * get and direct callers both land here. The set returned is whatever the companion builds,
   * passed through Preconditions.d before it is handed back.
   */
  public static Set<IntentLink> provideIntentLinkList() {
    return Preconditions.d(PlpSingletonModule.Companion.provideIntentLinkList());
  }

  private static final class InstanceHolder {
    private static final PlpSingletonModule_Companion_ProvideIntentLinkListFactory INSTANCE = new PlpSingletonModule_Companion_ProvideIntentLinkListFactory();
  }
}
