/*
 * Dagger factory supplying the live widget group EcommerceEntityRule by calling the companion's
 * provideLiveWidgetGroupEntityRule and passing its result through Preconditions.d.
 */
package com.telvilia.mobile.business.ecommerce.di.module;

import com.telvilia.mobile.common.malfunction.EcommerceEntityRule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BusinessEcommerceSingletonModule_Companion_ProvideLiveWidgetGroupEntityRuleFactory implements Factory<EcommerceEntityRule> {
  /**
   * Each get goes back to the companion; nothing is cached in this class.
   */
  @Override
  public EcommerceEntityRule get() {
    return provideLiveWidgetGroupEntityRule();
  }

  public static EcommerceEntityRule provideLiveWidgetGroupEntityRule() {
    return Preconditions.d(BusinessEcommerceSingletonModule.Companion.provideLiveWidgetGroupEntityRule());
  }

  /**
   * Shared instance created on first use of InstanceHolder.
   */
  private static final class InstanceHolder {
    private static final BusinessEcommerceSingletonModule_Companion_ProvideLiveWidgetGroupEntityRuleFactory INSTANCE = new BusinessEcommerceSingletonModule_Companion_ProvideLiveWidgetGroupEntityRuleFactory();
  }
}
