/*
 * Supplies the set of A/B test info objects by calling the provider on the singleton module's
 * companion; it needs no dependencies.
 */
package com.telvilia.mobile.domain.mycoupang;

import com.telvilia.mobile.abtest.extentions.ABTestInfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyCoupangSingletonModule_Companion_ProvideABTestInfoSetFactory implements Factory<Set<ABTestInfo>> {
  @Override
  public Set<ABTestInfo> get() {
    return provideABTestInfoSet();
  }

  /**
   * Static route that works without a factory instance; the companion's set passes through
   * Preconditions.d before it is returned.
   */
  public static Set<ABTestInfo> provideABTestInfoSet() {
    return Preconditions.d(MyCoupangSingletonModule.Companion.provideABTestInfoSet());
  }

  /**
   * Holder class whose single instance is created only when this nested class is first used,
   * following JVM class initialization.
   */
  private static final class InstanceHolder {
    static final MyCoupangSingletonModule_Companion_ProvideABTestInfoSetFactory INSTANCE = new MyCoupangSingletonModule_Companion_ProvideABTestInfoSetFactory();
  }
}
