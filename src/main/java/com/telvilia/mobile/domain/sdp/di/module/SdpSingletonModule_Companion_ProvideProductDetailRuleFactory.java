/*
 * Supplies the SdpProductDetailRule from SdpSingletonModule's companion. It takes no dependencies,
 * so the static method can be called directly and get merely delegates to it.
 */
package com.telvilia.mobile.domain.sdp.di.module;

import com.telvilia.mobile.domain.sdp.monitoring.malfunction.SdpProductDetailRule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SdpSingletonModule_Companion_ProvideProductDetailRuleFactory implements Factory<SdpProductDetailRule> {
  @Override
  public SdpProductDetailRule get() {
    return provideProductDetailRule();
  }

  public static SdpProductDetailRule provideProductDetailRule() {
    // Every call asks the companion again; @ScopeMetadata is empty and nothing here caches the
    // rule.
    return Preconditions.d(SdpSingletonModule.Companion.provideProductDetailRule());
  }

  private static final class InstanceHolder {
    static final SdpSingletonModule_Companion_ProvideProductDetailRuleFactory INSTANCE = new SdpSingletonModule_Companion_ProvideProductDetailRuleFactory();
  }
}
