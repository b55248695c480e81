/*
 * Adds the EnrichedWorker assisted factory to the singleton component's map of worker factories,
 * keyed by the worker's fully qualified class name. Hilt's worker factory uses that key to find it
 * when WorkManager requests that class.
 */
package com.telvilia.mobile.domain.advertising.logger.enriched;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = EnrichedWorker.class
)
public interface EnrichedWorker_HiltModule {
  /**
   * The key must match EnrichedWorker's class name exactly, because lookup is done by that string.
   */
  @Binds
  @IntoMap
  @StringKey("com.telvilia.mobile.domain.advertising.logger.enriched.EnrichedWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(EnrichedWorker_AssistedFactory factory);
}
