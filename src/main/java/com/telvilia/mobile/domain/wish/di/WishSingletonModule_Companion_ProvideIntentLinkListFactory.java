/*
 * Dagger factory with no inputs for the IntentLink set that WishSingletonModule.Companion
 * supplies; because it is unscoped, get reaches the module method again on every call.
 */
package com.telvilia.mobile.domain.wish.di;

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
public final class WishSingletonModule_Companion_ProvideIntentLinkListFactory implements Factory<Set<IntentLink>> {
  @Override
  public Set<IntentLink> get() {
    return provideIntentLinkList();
  }

  public static Set<IntentLink> provideIntentLinkList() {
    return Preconditions.d(WishSingletonModule.Companion.provideIntentLinkList());
  }

  /**
   * Holds one shared factory instance, created the first time this holder class is initialized.
   */
  private static final class InstanceHolder {
    static final WishSingletonModule_Companion_ProvideIntentLinkListFactory INSTANCE = new WishSingletonModule_Companion_ProvideIntentLinkListFactory();
  }
}
