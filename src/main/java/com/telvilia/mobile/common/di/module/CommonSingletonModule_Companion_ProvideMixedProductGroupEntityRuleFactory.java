/*
 * Supplies the mixed-product-group EcommerceEntityRule from
 * CommonSingletonModule.Companion.provideMixedProductGroupEntityRule, with no inputs. get() and
 * the static method build the rule the same way.
 */
package com.telvilia.mobile.common.di.module;

import com.telvilia.mobile.common.malfunction.EcommerceEntityRule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The binding is unscoped with no qualifier, so each get() returns a rule built anew by the
 * module.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommonSingletonModule_Companion_ProvideMixedProductGroupEntityRuleFactory implements Factory<EcommerceEntityRule> {
  @Override
  public EcommerceEntityRule get() {
    return provideMixedProductGroupEntityRule();
  }

  public static EcommerceEntityRule provideMixedProductGroupEntityRule() {
    // The result passes through Preconditions.d.
    return Preconditions.d(CommonSingletonModule.Companion.provideMixedProductGroupEntityRule());
  }

  /**
   * Holder idiom: INSTANCE is created the first time InstanceHolder is touched, without locking.
   */
  private static final class InstanceHolder {
    static final CommonSingletonModule_Companion_ProvideMixedProductGroupEntityRuleFactory INSTANCE = new CommonSingletonModule_Companion_ProvideMixedProductGroupEntityRuleFactory();
  }
}
