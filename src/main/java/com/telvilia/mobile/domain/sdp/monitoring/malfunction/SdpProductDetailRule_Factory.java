/*
 * Dagger factory for SdpProductDetailRule, which has no dependencies. get forwards to newInstance,
 * and each call returns a new rule.
 */
package com.telvilia.mobile.domain.sdp.monitoring.malfunction;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SdpProductDetailRule_Factory implements Factory<SdpProductDetailRule> {
  @Override
  public SdpProductDetailRule get() {
    return newInstance();
  }

  // Static entry point that components call directly; there are no arguments because the
  // constructor has none.
  public static SdpProductDetailRule newInstance() {
    return new SdpProductDetailRule();
  }

  private static final class InstanceHolder {
    static final SdpProductDetailRule_Factory INSTANCE = new SdpProductDetailRule_Factory();
  }
}
