/*
 * Implements the worker's assisted factory by passing the runtime Context and WorkerParameters to
 * OfflineBundleDownloadWorker_Factory, which adds the injected dependencies.
 */
package com.telvilia.mobile.domain.webview.common.cache;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class OfflineBundleDownloadWorker_AssistedFactory_Impl implements OfflineBundleDownloadWorker_AssistedFactory {
  private OfflineBundleDownloadWorker_Factory delegateFactory;

  @Override
  public OfflineBundleDownloadWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.createWorker(context, parameters);
  }
}
