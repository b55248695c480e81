/*
 * Assembles OfflineBundleDownloadWorker by joining the two values that exist only at run time, the
 * Context and WorkerParameters, with three injected dependencies: web cache preferences, the
 * shared Gson provider and monitoring event logging. It does not implement Factory, because the
 * worker cannot be built from providers alone.
 */
package com.telvilia.mobile.domain.webview.common.cache;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.domain.webview.common.cache.logging.WebMonitoringEventLogging;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OfflineBundleDownloadWorker_Factory {
  /**
   * Despite its name, this provider supplies the WebCacheSharedPref, not a Context; the Context
   * arrives as an argument to createWorker.
   */
  private Provider<WebCacheSharedPref> contextProvider;

  private Provider<CommonGsonProvider> gsonProvider;

  private Provider<WebMonitoringEventLogging> loggingProvider;

  public OfflineBundleDownloadWorker createWorker(Context context, WorkerParameters parameters) {
    // Each call reads all three providers, in the constructor's order: preferences, Gson, then
    // logging.
    return newInstance(context, parameters, contextProvider.get(), gsonProvider.get(), loggingProvider.get());
  }

  public static OfflineBundleDownloadWorker newInstance(Context appContext,
      WorkerParameters params, WebCacheSharedPref pref, CommonGsonProvider commonGson,
      WebMonitoringEventLogging useCase) {
    return new OfflineBundleDownloadWorker(appContext, params, pref, commonGson, useCase);
  }
}
