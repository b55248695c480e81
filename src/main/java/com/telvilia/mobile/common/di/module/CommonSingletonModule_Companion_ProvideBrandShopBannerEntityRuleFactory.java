/*
 * Supplies an EcommerceEntityRule from the parameterless module method
 * provideBrandShopBannerEntityRule; get() only forwards to the static method.
 */
package com.telvilia.mobile.common.di.module;

import com.telvilia.mobile.common.malfunction.EcommerceEntityRule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped, since no scope name is recorded, so each injection of this rule gets a fresh module
 * call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommonSingletonModule_Companion_ProvideBrandShopBannerEntityRuleFactory implements Factory<EcommerceEntityRule> {
  @Override
  public EcommerceEntityRule get() {
    return provideBrandShopBannerEntityRule();
  }

  public static EcommerceEntityRule provideBrandShopBannerEntityRule() {
    return Preconditions.d(CommonSingletonModule.Companion.provideBrandShopBannerEntityRule());
  }

  /**
   * The JVM initializes INSTANCE once, on first use, without explicit locking.
   */
  private static final class InstanceHolder {
    static final CommonSingletonModule_Companion_ProvideBrandShopBannerEntityRuleFactory INSTANCE = new CommonSingletonModule_Companion_ProvideBrandShopBannerEntityRuleFactory();
  }
}
