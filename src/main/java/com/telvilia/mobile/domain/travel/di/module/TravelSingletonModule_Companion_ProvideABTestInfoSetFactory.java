/*
 * Supplies the set of ABTestInfo entries for the travel feature to Dagger. get() simply calls the
 * static provideABTestInfoSet, which takes no inputs and asks the companion of
 * TravelSingletonModule for the set before returning it through Preconditions.d.
 */
package com.telvilia.mobile.domain.travel.di.module;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TravelSingletonModule_Companion_ProvideABTestInfoSetFactory implements Factory<Set<ABTestInfo>> {
  @Override
  public Set<ABTestInfo> get() {
    return provideABTestInfoSet();
  }

  // Needs no dependencies, so the set can be obtained without any provider being resolved first.
  public static Set<ABTestInfo> provideABTestInfoSet() {
    return Preconditions.d(TravelSingletonModule.Companion.provideABTestInfoSet());
  }

  private static final class InstanceHolder {
    static final TravelSingletonModule_Companion_ProvideABTestInfoSetFactory INSTANCE = new TravelSingletonModule_Companion_ProvideABTestInfoSetFactory();
  }
}
