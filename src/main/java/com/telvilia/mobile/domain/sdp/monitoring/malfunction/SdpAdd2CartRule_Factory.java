/*
 * Dagger factory for SdpAdd2CartRule, which has no dependencies. Both get and newInstance build a
 * new rule on each call instead of reusing one.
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
public final class SdpAdd2CartRule_Factory implements Factory<SdpAdd2CartRule> {
  @Override
  public SdpAdd2CartRule get() {
    return newInstance();
  }

  // Static entry point that components call directly; it takes no arguments because the rule's
  // constructor takes none.
  public static SdpAdd2CartRule newInstance() {
    return new SdpAdd2CartRule();
  }

  private static final class InstanceHolder {
    static final SdpAdd2CartRule_Factory INSTANCE = new SdpAdd2CartRule_Factory();
  }
}
