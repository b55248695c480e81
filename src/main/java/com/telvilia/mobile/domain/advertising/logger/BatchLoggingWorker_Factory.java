/*
 * Builds BatchLoggingWorker by combining two runtime arguments, the context and the worker
 * parameters, with three injected dependencies. It doesn't implement Factory, because get needs
 * those runtime arguments. BatchLoggingWorker_AssistedFactory_Impl calls it.
 */
package com.telvilia.mobile.domain.advertising.logger;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.telvilia.mobile.domain.advertising.logger.metrics.AdMetrics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BatchLoggingWorker_Factory {
  private final Provider<BatchLoggingNetwork> networkProvider;

  private final Provider<LoggingDatabaseHelper> helperProvider;

  private final Provider<AdMetrics> metricsProvider;

  public BatchLoggingWorker_Factory(Provider<BatchLoggingNetwork> networkProvider,
      Provider<LoggingDatabaseHelper> helperProvider, Provider<AdMetrics> metricsProvider) {
    this.networkProvider = networkProvider;
    this.helperProvider = helperProvider;
    this.metricsProvider = metricsProvider;
  }

  // The providers are read on every call, so each worker gets whatever instances they yield at
  // that moment.
  public BatchLoggingWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, networkProvider.get(), helperProvider.get(), metricsProvider.get());
  }

  // Argument order puts the runtime values first, then network, helper and metrics.
  public static BatchLoggingWorker newInstance(Context context, WorkerParameters params,
      BatchLoggingNetwork network, LoggingDatabaseHelper helper, AdMetrics metrics) {
    return new BatchLoggingWorker(context, params, network, helper, metrics);
  }
}
