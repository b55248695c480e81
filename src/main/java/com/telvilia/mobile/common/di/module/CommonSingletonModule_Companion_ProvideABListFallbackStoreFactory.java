/*
 * Builds the ABListFallbackStore binding by resolving an ABTestSharedPref from its provider and
 * passing it to the module's companion method. The result goes through Preconditions.d.
 */
package com.telvilia.mobile.common.di.module;

import com.telvilia.mobile.common.abtest.data.internal.ABListFallbackStore;
import com.telvilia.mobile.common.abtest.data.internal.sharedpref.ABTestSharedPref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Recorded as Singleton-scoped, so the component stores one fallback store, yet this factory still
 * runs the module method on every get() call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CommonSingletonModule_Companion_ProvideABListFallbackStoreFactory implements Factory<ABListFallbackStore> {
  private Provider<ABTestSharedPref> abTestSharedPrefProvider;

  @Override
  public ABListFallbackStore get() {
    return provideABListFallbackStore(abTestSharedPrefProvider.get());
  }

  public static ABListFallbackStore provideABListFallbackStore(ABTestSharedPref abTestSharedPref) {
    return Preconditions.d(CommonSingletonModule.Companion.provideABListFallbackStore(abTestSharedPref));
  }
}
