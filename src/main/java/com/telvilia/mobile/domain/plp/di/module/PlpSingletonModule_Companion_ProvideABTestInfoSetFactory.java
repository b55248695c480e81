/*
 * Dagger factory with no dependencies that supplies the PLP Set<ABTestInfo> from
 * PlpSingletonModule.Companion.createPlpAbTestValueSet. Because it needs no providers and holds no
 * state, one shared factory instance in InstanceHolder is enough.
 */
package com.telvilia.mobile.domain.plp.di.module;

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
public final class PlpSingletonModule_Companion_ProvideABTestInfoSetFactory implements Factory<Set<ABTestInfo>> {
  @Override
  public Set<ABTestInfo> get() {
    return provideABTestInfoSet();
  }

  /**
   * Each call asks the companion for the set again; this method stores nothing between calls.
   */
  public static Set<ABTestInfo> provideABTestInfoSet() {
    return Preconditions.d(PlpSingletonModule.Companion.createPlpAbTestValueSet());
  }

  private static final class InstanceHolder {
    static final PlpSingletonModule_Companion_ProvideABTestInfoSetFactory INSTANCE = new PlpSingletonModule_Companion_ProvideABTestInfoSetFactory();
  }
}
