/*
 * Implements the assisted factory by forwarding the runtime Context and WorkerParameters to
 * BatchLoggingWorker_Factory, which adds the injected network, database helper and metrics.
 */
package com.telvilia.mobile.domain.advertising.logger;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BatchLoggingWorker_AssistedFactory_Impl implements BatchLoggingWorker_AssistedFactory {
  private final BatchLoggingWorker_Factory delegateFactory;

  BatchLoggingWorker_AssistedFactory_Impl(BatchLoggingWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BatchLoggingWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }
}
