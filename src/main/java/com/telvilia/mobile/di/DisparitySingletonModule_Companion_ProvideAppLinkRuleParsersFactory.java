/*
 * Supplies a Set of AppLinkRuleParser from the module's companion with no inputs, and get()
 * forwards to the static method.
 */
package com.telvilia.mobile.di;

import com.telvilia.mobile.domain.home.common.applink.AppLinkRuleParser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

/**
 * The scope metadata is empty, so no scope is recorded for this set, unlike the Singleton-scoped
 * bindings.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DisparitySingletonModule_Companion_ProvideAppLinkRuleParsersFactory implements Factory<Set<AppLinkRuleParser>> {
  @Override
  public Set<AppLinkRuleParser> get() {
    return provideAppLinkRuleParsers();
  }

  /**
   * This class adds no elements and does not copy the set; it returns the module's set after
   * Preconditions.d.
   */
  public static Set<AppLinkRuleParser> provideAppLinkRuleParsers() {
    return Preconditions.d(DisparitySingletonModule.Companion.provideAppLinkRuleParsers());
  }

  private static final class InstanceHolder {
    static final DisparitySingletonModule_Companion_ProvideAppLinkRuleParsersFactory INSTANCE = new DisparitySingletonModule_Companion_ProvideAppLinkRuleParsersFactory();
  }
}
