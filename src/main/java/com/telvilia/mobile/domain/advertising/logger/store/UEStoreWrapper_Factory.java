/*
 * Dagger factory for UEStoreWrapper: get resolves the application Context, the LogExecutor and the
 * AdMetrics from their providers and passes them to newInstance. Unlike the UEDBStore and
 * UEKVStore factories, it takes no launch id.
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
public final class UEStoreWrapper_Factory implements Factory<UEStoreWrapper> {
  private Provider<Context> contextProvider;

  private Provider<LogExecutor> executorProvider;

  private Provider<AdMetrics> metricsProvider;

  @Override
  public UEStoreWrapper get() {
    // Each get reads all three providers and builds a new wrapper.
    return newInstance(contextProvider.get(), executorProvider.get(), metricsProvider.get());
  }

  public static UEStoreWrapper newInstance(Context context, LogExecutor executor,
      AdMetrics metrics) {
    return new UEStoreWrapper(context, executor, metrics);
  }
}
