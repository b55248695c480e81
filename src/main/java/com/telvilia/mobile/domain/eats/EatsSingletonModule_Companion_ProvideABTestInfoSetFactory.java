/*
 * Generated Dagger factory exposing the Companion's A/B test values as Set<ABTestInfo>; get() and
 * the static provideABTestInfoSet both pass that set through Preconditions.d.
 */
package com.telvilia.mobile.domain.eats;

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
public final class EatsSingletonModule_Companion_ProvideABTestInfoSetFactory implements Factory<Set<ABTestInfo>> {
  @Override
  public Set<ABTestInfo> get() {
    return provideABTestInfoSet();
  }

  public static Set<ABTestInfo> provideABTestInfoSet() {
    // getAbTestInfoSet runs again on each call, building a new collection from the current Info
    // enum values every time.
    return Preconditions.d(EatsSingletonModule.Companion.getAbTestInfoSet());
  }

  private static final class InstanceHolder {
    static final EatsSingletonModule_Companion_ProvideABTestInfoSetFactory INSTANCE = new EatsSingletonModule_Companion_ProvideABTestInfoSetFactory();
  }
}
