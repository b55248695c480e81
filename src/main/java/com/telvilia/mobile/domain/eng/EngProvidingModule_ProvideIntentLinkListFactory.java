/*
 * Dagger factory that produces the engineering-mode IntentLink set by calling the given module's
 * provideIntentLinks. get and the static provideIntentLinkList take the same path, and the result
 * passes through Preconditions.d before it is returned.
 */
package com.telvilia.mobile.domain.eng;

import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class EngProvidingModule_ProvideIntentLinkListFactory implements Factory<Set<IntentLink>> {
  private final EngProvidingModule module;

  public EngProvidingModule_ProvideIntentLinkListFactory(EngProvidingModule module) {
    this.module = module;
  }

  @Override
  public Set<IntentLink> get() {
    return provideIntentLinkList(module);
  }

  /**
   * Being static, this lets a caller obtain the set from a module instance without creating this
   * factory.
   */
  public static Set<IntentLink> provideIntentLinkList(EngProvidingModule instance) {
    return Preconditions.d(instance.provideIntentLinks());
  }
}
