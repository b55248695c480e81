/*
 * Dagger factory for UEKVStore, shaped like the UEDBStore factory: get resolves the application
 * Context, LogExecutor, AdMetrics and launch id from their providers and forwards them to
 * newInstance, which calls the constructor each time.
 */
package com.telvilia.mobile.domain.advertising.logger.store;

import android.content.Context;

import com.telvilia.mobile.domain.advertising.logger.metrics.AdMetrics;
import com.telvilia.mobile.domain.advertising.logger.tools.LogExecutor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class UEKVStore_Factory implements Factory<UEKVStore> {
  private Provider<Context> contextProvider;

  private Provider<LogExecutor> executorProvider;

  private Provider<AdMetrics> metricsProvider;

  private Provider<String> launchIdProvider;

  @Override
  public UEKVStore get() {
    // Argument order must match the UEKVStore constructor: context, executor, metrics, launch id.
    return newInstance(contextProvider.get(), executorProvider.get(), metricsProvider.get(), launchIdProvider.get());
  }

  public static UEKVStore newInstance(Context context, LogExecutor executor, AdMetrics metrics,
      String launchId) {
    return new UEKVStore(context, executor, metrics, launchId);
  }
}
