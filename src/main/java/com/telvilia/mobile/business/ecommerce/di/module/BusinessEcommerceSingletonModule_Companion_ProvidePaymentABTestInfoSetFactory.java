/*
 * Dagger factory supplying the payment AB test info set from the companion's
 * providePaymentABTestInfoSet, with the result passed through Preconditions.d.
 */
package com.telvilia.mobile.business.ecommerce.di.module;

import com.telvilia.mobile.abtest.extentions.ABTestInfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BusinessEcommerceSingletonModule_Companion_ProvidePaymentABTestInfoSetFactory implements Factory<Set<ABTestInfo>> {
  /**
   * Unscoped per its metadata, and get holds no value, so every call goes back to the companion.
   */
  @Override
  public Set<ABTestInfo> get() {
    return providePaymentABTestInfoSet();
  }

  public static Set<ABTestInfo> providePaymentABTestInfoSet() {
    return Preconditions.d(BusinessEcommerceSingletonModule.Companion.providePaymentABTestInfoSet());
  }

  /**
   * Shared instance created on first use of InstanceHolder.
   */
  private static final class InstanceHolder {
    private static final BusinessEcommerceSingletonModule_Companion_ProvidePaymentABTestInfoSetFactory INSTANCE = new BusinessEcommerceSingletonModule_Companion_ProvidePaymentABTestInfoSetFactory();
  }
}
