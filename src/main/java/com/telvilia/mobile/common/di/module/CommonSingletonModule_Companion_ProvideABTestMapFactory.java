/*
 * Builds the ABTestMap binding from the application Context, a CachedABTestSharedPref, an
 * ABTestDefaultDataSource, a ProcessChecker and an ABTestMapEventListener. get() resolves all five
 * from their providers, in that order, before the module's companion method runs, so every
 * dependency is constructed even if the map never uses one.
 */
package com.telvilia.mobile.common.di.module;

import android.content.Context;

import com.telvilia.mobile.common.module.CachedABTestSharedPref;
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap;
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMapEventListener;
import com.telvilia.mobile.common.multisourcemap.datasource.ABTestDefaultDataSource;
import com.telvilia.mobile.common.util.ProcessChecker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope means the component builds the map once and shares it. The ApplicationContext
 * qualifier makes contextProvider supply the application-wide Context, which outlives any
 * activity.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class CommonSingletonModule_Companion_ProvideABTestMapFactory implements Factory<ABTestMap> {
  private Provider<Context> contextProvider;

  private Provider<CachedABTestSharedPref> prefProvider;

  private Provider<ABTestDefaultDataSource> sourceProvider;

  private Provider<ProcessChecker> checkerProvider;

  private Provider<ABTestMapEventListener> listenerProvider;

  @Override
  public ABTestMap get() {
    return provideABTestMap(contextProvider.get(), prefProvider.get(), sourceProvider.get(), checkerProvider.get(), listenerProvider.get());
  }

  public static ABTestMap provideABTestMap(Context context, CachedABTestSharedPref pref,
      ABTestDefaultDataSource source, ProcessChecker checker, ABTestMapEventListener listener) {
    return Preconditions.d(CommonSingletonModule.Companion.provideABTestMap(context, pref, source, checker, listener));
  }
}
