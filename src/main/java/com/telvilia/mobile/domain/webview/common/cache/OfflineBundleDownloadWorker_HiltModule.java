/*
 * Adds the worker's assisted factory to a map of worker factories keyed by string, so a Hilt-aware
 * WorkerFactory can look it up by worker class name. The module is installed in the singleton
 * component, so this binding lasts for the whole application.
 */
package com.telvilia.mobile.domain.webview.common.cache;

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
    topLevelClass = OfflineBundleDownloadWorker.class
)
public interface OfflineBundleDownloadWorker_HiltModule {
  /**
   * The map key is the worker's fully qualified class name, which WorkManager uses to request the
   * worker. The key must stay identical to that name after any rename or move.
   */
  @Binds
  @IntoMap
  @StringKey("com.telvilia.mobile.domain.webview.common.cache.OfflineBundleDownloadWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      OfflineBundleDownloadWorker_AssistedFactory factory);
}
