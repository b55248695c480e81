/*
 * Supplies Dagger with the Set<ABTestInfo> built by SdpSingletonModule's companion. The factory
 * has no fields, so get and the static provideABTestInfoSet both call the companion method afresh
 * and pass its result through Preconditions.d, caching nothing.
 */
package com.telvilia.mobile.domain.sdp.di.module;

import com.telvilia.mobile.abtest.extentions.ABTestInfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SdpSingletonModule_Companion_ProvideABTestInfoSetFactory implements Factory<Set<ABTestInfo>> {
  @Override
  public Set<ABTestInfo> get() {
    return provideABTestInfoSet();
  }

  public static Set<ABTestInfo> provideABTestInfoSet() {
    return Preconditions.d(SdpSingletonModule.Companion.provideABTestInfoSet());
  }

  private static final class InstanceHolder {
    /**
     * Java builds this shared factory only when InstanceHolder is first touched.
     */
    static final SdpSingletonModule_Companion_ProvideABTestInfoSetFactory INSTANCE = new SdpSingletonModule_Companion_ProvideABTestInfoSetFactory();
  }
}
