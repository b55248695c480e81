/*
 * Registers BatchLoggingWorker's assisted factory in a singleton-wide map of worker factories,
 * keyed by the worker's fully qualified class name.
 */
package com.telvilia.mobile.domain.advertising.logger;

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
    topLevelClass = BatchLoggingWorker.class
)
public interface BatchLoggingWorker_HiltModule {
  /**
   * The key must match the worker class's name, because the map is looked up by that string;
   * renaming or moving the class requires updating it.
   */
  @Binds
  @IntoMap
  @StringKey("com.telvilia.mobile.domain.advertising.logger.BatchLoggingWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      BatchLoggingWorker_AssistedFactory factory);
}
