/*
 * Supplies the SdpAdd2CartRule from SdpSingletonModule's companion. get simply delegates to the
 * static method, so the component and any direct static caller get the rule by the same path, with
 * no caching in between.
 */
package com.telvilia.mobile.domain.sdp.di.module;

import com.telvilia.mobile.domain.sdp.monitoring.malfunction.SdpAdd2CartRule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SdpSingletonModule_Companion_ProvideAddToCartRuleFactory implements Factory<SdpAdd2CartRule> {
  @Override
  public SdpAdd2CartRule get() {
    return provideAddToCartRule();
  }

  public static SdpAdd2CartRule provideAddToCartRule() {
    return Preconditions.d(SdpSingletonModule.Companion.provideAddToCartRule());
  }

  private static final class InstanceHolder {
    static final SdpSingletonModule_Companion_ProvideAddToCartRuleFactory INSTANCE = new SdpSingletonModule_Companion_ProvideAddToCartRuleFactory();
  }
}
