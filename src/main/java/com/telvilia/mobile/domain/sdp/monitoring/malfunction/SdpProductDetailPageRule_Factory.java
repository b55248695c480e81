/*
 * Dagger factory for SdpProductDetailPageRule, a rule with no dependencies. Every get goes through
 * newInstance and returns a new rule, so this factory holds no state.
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
public final class SdpProductDetailPageRule_Factory implements Factory<SdpProductDetailPageRule> {
  @Override
  public SdpProductDetailPageRule get() {
    return newInstance();
  }

  // Static entry point that generated components call directly; it takes no arguments because the
  // rule's constructor takes none.
  public static SdpProductDetailPageRule newInstance() {
    return new SdpProductDetailPageRule();
  }

  private static final class InstanceHolder {
    static final SdpProductDetailPageRule_Factory INSTANCE = new SdpProductDetailPageRule_Factory();
  }
}
