/*
 * Supplies the link-group EcommerceEntityRule from
 * CommonSingletonModule.Companion.provideLinkGroupEntityRule, with no dependencies. The static
 * method can be called directly in place of get().
 */
package com.telvilia.mobile.common.di.module;

import com.telvilia.mobile.common.malfunction.EcommerceEntityRule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The binding is unscoped with no qualifier, and this class stores nothing between calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommonSingletonModule_Companion_ProvideLinkGroupEntityRuleFactory implements Factory<EcommerceEntityRule> {
  @Override
  public EcommerceEntityRule get() {
    return provideLinkGroupEntityRule();
  }

  public static EcommerceEntityRule provideLinkGroupEntityRule() {
    // The module's rule goes through Preconditions.d before it is returned.
    return Preconditions.d(CommonSingletonModule.Companion.provideLinkGroupEntityRule());
  }

  /**
   * INSTANCE is initialised on first use of InstanceHolder.
   */
  private static final class InstanceHolder {
    static final CommonSingletonModule_Companion_ProvideLinkGroupEntityRuleFactory INSTANCE = new CommonSingletonModule_Companion_ProvideLinkGroupEntityRuleFactory();
  }
}
