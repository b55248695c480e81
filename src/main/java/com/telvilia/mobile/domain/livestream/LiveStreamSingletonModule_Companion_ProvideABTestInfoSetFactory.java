/*
 * Serves the set of ABTestInfo entries declared by LiveStreamSingletonModule's companion to the
 * dependency graph. Both get() and the static method call the companion's provider and pass its
 * result through Preconditions.d.
 */
package com.telvilia.mobile.domain.livestream;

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
public final class LiveStreamSingletonModule_Companion_ProvideABTestInfoSetFactory implements
		Factory<Set<ABTestInfo>> {
  /**
   * Holds no state, so each call goes back to the companion provider.
   */
  @Override
  public Set<ABTestInfo> get() {
    return provideABTestInfoSet();
  }

  public static Set<ABTestInfo> provideABTestInfoSet() {
    return Preconditions.d(LiveStreamSingletonModule.Companion.provideABTestInfoSet());
  }

  /**
   * The nested holder's INSTANCE is built only when the holder class is first accessed, and the
   * class loader creates it just once.
   */
  private static final class InstanceHolder {
    static final LiveStreamSingletonModule_Companion_ProvideABTestInfoSetFactory INSTANCE = new LiveStreamSingletonModule_Companion_ProvideABTestInfoSetFactory();
  }
}
