/*
 * Dagger factory that creates a new CachedABTestSharedPrefImpl from the application Context and an
 * ABTestManager each time get is called.
 */
package com.telvilia.mobile.common.module;

import android.content.Context;

import com.telvilia.mobile.abtest.extentions.ABTestManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class CachedABTestSharedPrefImpl_Factory implements Factory<CachedABTestSharedPrefImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  public CachedABTestSharedPrefImpl_Factory(Provider<Context> contextProvider,
      Provider<ABTestManager> abTestManagerProvider) {
    this.contextProvider = contextProvider;
    this.abTestManagerProvider = abTestManagerProvider;
  }

  @Override
  public CachedABTestSharedPrefImpl get() {
    // Both providers are resolved at call time, context first and then manager, so each get uses
    // whatever instances the graph supplies at that moment.
    return newInstance(contextProvider.get(), abTestManagerProvider.get());
  }

  /**
   * Static constructor path for generated code that already holds both dependencies and needs no
   * providers.
   */
  public static CachedABTestSharedPrefImpl newInstance(Context context,
      ABTestManager abTestManager) {
    return new CachedABTestSharedPrefImpl(context, abTestManager);
  }
}
