/*
 * Supplies a second Set<ABTestInfo> binding, from the module method provideCachedABTestInfoSet,
 * which takes no dependencies.
 */
package com.telvilia.mobile.common.di.module;

import com.telvilia.mobile.abtest.extentions.ABTestInfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

/**
 * Unscoped, so the module method runs again for every request, and whether the same set comes back
 * depends only on that method.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommonSingletonModule_Companion_ProvideCachedABTestInfoSetFactory implements Factory<Set<ABTestInfo>> {
  @Override
  public Set<ABTestInfo> get() {
    return provideCachedABTestInfoSet();
  }

  public static Set<ABTestInfo> provideCachedABTestInfoSet() {
    return Preconditions.d(CommonSingletonModule.Companion.provideCachedABTestInfoSet());
  }

  /**
   * A single shared factory, created lazily by class initialization.
   */
  private static final class InstanceHolder {
    static final CommonSingletonModule_Companion_ProvideCachedABTestInfoSetFactory INSTANCE = new CommonSingletonModule_Companion_ProvideCachedABTestInfoSetFactory();
  }
}
