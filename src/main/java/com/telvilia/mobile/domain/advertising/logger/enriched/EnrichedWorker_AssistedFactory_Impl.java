/*
 * Implements the assisted factory by passing the runtime context and worker parameters to
 * EnrichedWorker_Factory, which adds the injected network and store.
 */
package com.telvilia.mobile.domain.advertising.logger.enriched;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class EnrichedWorker_AssistedFactory_Impl implements EnrichedWorker_AssistedFactory {
  private EnrichedWorker_Factory factory;

  @Override
  public EnrichedWorker create(Context context, WorkerParameters parameters) {
    return factory.get(context, parameters);
  }
}
