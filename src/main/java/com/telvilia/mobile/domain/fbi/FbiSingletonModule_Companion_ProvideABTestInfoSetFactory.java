/*
 * Generated Dagger factory that exposes the companion's A/B test info set as a Set<ABTestInfo>
 * binding. Both get and the static provideABTestInfoSet end in one call, which passes the
 * companion's result through Preconditions.d. A nested holder keeps a single factory instance.
 */
package com.telvilia.mobile.domain.fbi;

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
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast",
        "deprecation",
        "nullness:initialization.field.uninitialized"
})
public final class FbiSingletonModule_Companion_ProvideABTestInfoSetFactory implements Factory<Set<ABTestInfo>> {
  @Override
  public Set<ABTestInfo> get() {
    return provideABTestInfoSet();
  }

  // Calls the companion afresh on every request, so each request rebuilds the list of enum values
  // instead of reusing an earlier set.
  public static Set<ABTestInfo> provideABTestInfoSet() {
    return Preconditions.d(FbiSingletonModule.Companion.getABTestInfoSet());
  }

  private static final class InstanceHolder {
    static final FbiSingletonModule_Companion_ProvideABTestInfoSetFactory INSTANCE = new FbiSingletonModule_Companion_ProvideABTestInfoSetFactory();
  }
}
