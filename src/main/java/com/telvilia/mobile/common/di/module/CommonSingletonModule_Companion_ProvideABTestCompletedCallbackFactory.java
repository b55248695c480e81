/*
 * Builds an ABTestActionStore.ABTestCompletedCallback from five dependencies: the application
 * Context, a CachedABTestSharedPref, a FeatureFlagMap, an ABTestMap and an
 * RxJavaCrashGlobalHandler. get() resolves them from their providers left to right. The static
 * method then forwards them in that same order to the module's companion method.
 */
package com.telvilia.mobile.common.di.module;

import android.content.Context;

import com.telvilia.mobile.common.abtest.data.ABTestActionStore;
import com.telvilia.mobile.common.malfunction.RxJavaCrashGlobalHandler;
import com.telvilia.mobile.common.module.CachedABTestSharedPref;
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap;
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope name is recorded, so the binding is unscoped and every injection site receives the
 * result of a fresh module call. The ApplicationContext qualifier means contextProvider yields the
 * application-wide Context, not an activity.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class CommonSingletonModule_Companion_ProvideABTestCompletedCallbackFactory implements Factory<ABTestActionStore.ABTestCompletedCallback> {
  private Provider<Context> contextProvider;

  private Provider<CachedABTestSharedPref> prefProvider;

  private Provider<FeatureFlagMap> featureFlagMapProvider;

  private Provider<ABTestMap> abTestMapProvider;

  private Provider<RxJavaCrashGlobalHandler> crashHandlerProvider;

  @Override
  public ABTestActionStore.ABTestCompletedCallback get() {
    return provideABTestCompletedCallback(contextProvider.get(), prefProvider.get(), featureFlagMapProvider.get(), abTestMapProvider.get(), crashHandlerProvider.get());
  }

  public static ABTestActionStore.ABTestCompletedCallback provideABTestCompletedCallback(Context context,
      CachedABTestSharedPref pref, FeatureFlagMap featureFlagMap, ABTestMap abTestMap,
      RxJavaCrashGlobalHandler crashHandler) {
    return Preconditions.d(CommonSingletonModule.Companion.provideABTestCompletedCallback(context, pref, featureFlagMap, abTestMap, crashHandler));
  }
}
