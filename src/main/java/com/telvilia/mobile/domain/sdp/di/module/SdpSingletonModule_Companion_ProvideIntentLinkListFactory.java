/*
 * Supplies a Set<IntentLink> from SdpSingletonModule's companion. Despite the List in the method
 * name, the value is a Set. Each get call fetches it anew through Preconditions.d.
 */
package com.telvilia.mobile.domain.sdp.di.module;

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
public final class SdpSingletonModule_Companion_ProvideIntentLinkListFactory implements Factory<Set<IntentLink>> {
  @Override
  public Set<IntentLink> get() {
    return provideIntentLinkList();
  }

  public static Set<IntentLink> provideIntentLinkList() {
    // The static entry lets code that holds no factory instance get the same set the component
    // would.
    return Preconditions.d(SdpSingletonModule.Companion.provideIntentLinkList());
  }

  private static final class InstanceHolder {
    static final SdpSingletonModule_Companion_ProvideIntentLinkListFactory INSTANCE = new SdpSingletonModule_Companion_ProvideIntentLinkListFactory();
  }
}
