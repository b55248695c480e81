/*
 * Supplies the modular-widget EcommerceEntityRule from
 * CommonSingletonModule.Companion.provideModularWidgetEntityRule, which needs no dependencies.
 * get() just forwards to the static method.
 */
package com.telvilia.mobile.common.di.module;

import com.telvilia.mobile.common.malfunction.EcommerceEntityRule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The binding is unscoped and has no qualifier, and nothing is cached, so each call builds a new
 * rule.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommonSingletonModule_Companion_ProvideModularWidgetEntityRuleFactory implements Factory<EcommerceEntityRule> {
  @Override
  public EcommerceEntityRule get() {
    return provideModularWidgetEntityRule();
  }

  public static EcommerceEntityRule provideModularWidgetEntityRule() {
    // The module's rule is passed through Preconditions.d before it is returned.
    return Preconditions.d(CommonSingletonModule.Companion.provideModularWidgetEntityRule());
  }

  /**
   * INSTANCE is initialised lazily on first access to InstanceHolder.
   */
  private static final class InstanceHolder {
    static final CommonSingletonModule_Companion_ProvideModularWidgetEntityRuleFactory INSTANCE = new CommonSingletonModule_Companion_ProvideModularWidgetEntityRuleFactory();
  }
}
