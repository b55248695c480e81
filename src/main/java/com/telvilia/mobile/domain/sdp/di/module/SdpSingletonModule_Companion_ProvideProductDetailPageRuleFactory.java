/*
 * Supplies the SdpProductDetailPageRule from SdpSingletonModule's companion. It holds no state, so
 * every get call reaches the companion again and passes the result through Preconditions.d.
 */
package com.telvilia.mobile.domain.sdp.di.module;

import com.telvilia.mobile.domain.sdp.monitoring.malfunction.SdpProductDetailPageRule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SdpSingletonModule_Companion_ProvideProductDetailPageRuleFactory implements Factory<SdpProductDetailPageRule> {
  @Override
  public SdpProductDetailPageRule get() {
    return provideProductDetailPageRule();
  }

  public static SdpProductDetailPageRule provideProductDetailPageRule() {
    // Any change to how the rule is built belongs in the companion method, since this factory only
    // forwards its result.
    return Preconditions.d(SdpSingletonModule.Companion.provideProductDetailPageRule());
  }

  private static final class InstanceHolder {
    static final SdpSingletonModule_Companion_ProvideProductDetailPageRuleFactory INSTANCE = new SdpSingletonModule_Companion_ProvideProductDetailPageRuleFactory();
  }
}
