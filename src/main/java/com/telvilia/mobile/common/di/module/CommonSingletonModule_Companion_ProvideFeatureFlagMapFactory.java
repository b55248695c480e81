/*
 * Builds the FeatureFlagMap from the application Context, a FeatureFlagDefaultDataSource, a
 * ProcessChecker and a FeatureFlagMapEventListener. get() fetches each dependency from its
 * provider in parameter order and passes them to
 * CommonSingletonModule.Companion.provideFeatureFlagMap. The static method exposes the same
 * construction for callers that already have the four values.
 */
package com.telvilia.mobile.common.di.module;

import android.content.Context;

import com.telvilia.mobile.common.multisourcemap.datasource.FeatureFlagDefaultDataSource;
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap;
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMapEventListener;
import com.telvilia.mobile.common.util.ProcessChecker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is recorded but not enforced here: each get() call runs the module method
 * and returns a new map. The Context is the one under the ApplicationContext qualifier.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class CommonSingletonModule_Companion_ProvideFeatureFlagMapFactory implements Factory<FeatureFlagMap> {
  private Provider<Context> contextProvider;

  private Provider<FeatureFlagDefaultDataSource> featureFlagDefaultDataSourceProvider;

  private Provider<ProcessChecker> processCheckerProvider;

  private Provider<FeatureFlagMapEventListener> featureFlagMapEventListenerProvider;

  @Override
  public FeatureFlagMap get() {
    // The four providers are called left to right, once each per get(). A failure in an earlier
    // provider means the later ones are never queried.
    return provideFeatureFlagMap(contextProvider.get(), featureFlagDefaultDataSourceProvider.get(), processCheckerProvider.get(), featureFlagMapEventListenerProvider.get());
  }

  public static FeatureFlagMap provideFeatureFlagMap(Context context,
      FeatureFlagDefaultDataSource featureFlagDefaultDataSource, ProcessChecker processChecker,
      FeatureFlagMapEventListener featureFlagMapEventListener) {
    // The module's return value goes through Preconditions.d before it reaches the caller.
    return Preconditions.d(CommonSingletonModule.Companion.provideFeatureFlagMap(context, featureFlagDefaultDataSource, processChecker, featureFlagMapEventListener));
  }
}
