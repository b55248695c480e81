/*
 * Supplies an EcommerceEntityRule from
 * CommonSingletonModule.Companion.provideProductVitaminEntityRule and returns it through
 * Preconditions.d. Having no dependencies, get() just forwards to the static method.
 */
package com.telvilia.mobile.common.di.module;

import com.telvilia.mobile.common.malfunction.EcommerceEntityRule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Both the scope metadata and the qualifier metadata are empty, so no scope applies and every
 * get() makes a fresh call to the module.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommonSingletonModule_Companion_ProvideProductVitaminEntityRuleFactory implements Factory<EcommerceEntityRule> {
  @Override
  public EcommerceEntityRule get() {
    return provideProductVitaminEntityRule();
  }

  public static EcommerceEntityRule provideProductVitaminEntityRule() {
    return Preconditions.d(CommonSingletonModule.Companion.provideProductVitaminEntityRule());
  }

  /**
   * Class initialization builds INSTANCE lazily, the first time InstanceHolder is loaded.
   */
  private static final class InstanceHolder {
    static final CommonSingletonModule_Companion_ProvideProductVitaminEntityRuleFactory INSTANCE = new CommonSingletonModule_Companion_ProvideProductVitaminEntityRuleFactory();
  }
}
