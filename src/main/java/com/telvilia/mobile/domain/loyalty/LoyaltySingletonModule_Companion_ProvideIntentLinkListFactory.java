/*
 * Dagger factory whose get() and static provideIntentLinkList both return
 * LoyaltySingletonModule.companion.provideIntentLinks passed through Preconditions.d.
 */
package com.telvilia.mobile.domain.loyalty;

import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class LoyaltySingletonModule_Companion_ProvideIntentLinkListFactory implements Factory<Set<IntentLink>> {
  @Override
  public Set<IntentLink> get() {
    return provideIntentLinkList();
  }

  public static Set<IntentLink> provideIntentLinkList() {
    return Preconditions.d(LoyaltySingletonModule.companion.provideIntentLinks());
  }

  /**
   * Initialization-on-demand holder: INSTANCE is created only when InstanceHolder is first
   * accessed, and the JVM guarantees this happens once.
   */
  private static final class InstanceHolder {
    static final LoyaltySingletonModule_Companion_ProvideIntentLinkListFactory INSTANCE = new LoyaltySingletonModule_Companion_ProvideIntentLinkListFactory();
  }
}
