/*
 * A Dagger factory for the companion's A/B test info set. get() delegates to the static
 * provideABTestInfoSet(), which calls abTestInfoSet() and passes the result through
 * Preconditions.d. Every call rebuilds the set.
 */
package com.telvilia.mobile.domain.recentlyviewed;

import com.telvilia.mobile.abtest.extentions.ABTestInfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class RecentlyViewedSingletonModule_Companion_ProvideABTestInfoSetFactory implements Factory<Set<ABTestInfo>> {
  @Override
  public Set<ABTestInfo> get() {
    return provideABTestInfoSet();
  }

  public static Set<ABTestInfo> provideABTestInfoSet() {
    return Preconditions.d(RecentlyViewedSingletonModule.Companion.abTestInfoSet());
  }

  /**
   * Holder idiom: INSTANCE is created only when this nested class is first loaded.
   */
  private static final class InstanceHolder {
    static final RecentlyViewedSingletonModule_Companion_ProvideABTestInfoSetFactory INSTANCE = new RecentlyViewedSingletonModule_Companion_ProvideABTestInfoSetFactory();
  }
}
