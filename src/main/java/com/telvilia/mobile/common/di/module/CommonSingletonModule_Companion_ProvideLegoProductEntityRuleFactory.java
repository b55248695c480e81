/*
 * Supplies the Lego-product EcommerceEntityRule from
 * CommonSingletonModule.Companion.provideLegoProductEntityRule, which takes no dependencies. get()
 * only forwards to the static method, so both give the same rule.
 */
package com.telvilia.mobile.common.di.module;

import com.telvilia.mobile.common.malfunction.EcommerceEntityRule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The binding is unscoped and has no qualifier metadata, so a new rule is built on each get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommonSingletonModule_Companion_ProvideLegoProductEntityRuleFactory implements Factory<EcommerceEntityRule> {
  @Override
  public EcommerceEntityRule get() {
    return provideLegoProductEntityRule();
  }

  public static EcommerceEntityRule provideLegoProductEntityRule() {
    // The return value from the module is passed through Preconditions.d.
    return Preconditions.d(CommonSingletonModule.Companion.provideLegoProductEntityRule());
  }

  /**
   * Holder idiom: the shared factory is created lazily without explicit synchronisation.
   */
  private static final class InstanceHolder {
    static final CommonSingletonModule_Companion_ProvideLegoProductEntityRuleFactory INSTANCE = new CommonSingletonModule_Companion_ProvideLegoProductEntityRuleFactory();
  }
}
