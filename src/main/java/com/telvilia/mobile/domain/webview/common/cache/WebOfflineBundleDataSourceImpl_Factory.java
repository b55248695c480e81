/*
 * Wires WebOfflineBundleDataSourceImpl to six collaborators: cache folder locations, WorkManager,
 * the network client, cache preferences, the shared Gson provider and monitoring event logging. No
 * scope is declared, so each get call reads every provider once and creates a new data source.
 */
package com.telvilia.mobile.domain.webview.common.cache;

import androidx.work.WorkManager;

import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.domain.webview.common.cache.logging.WebMonitoringEventLogging;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WebOfflineBundleDataSourceImpl_Factory implements Factory<WebOfflineBundleDataSourceImpl> {
  private Provider<WebCacheFolderProvider> folderProvider;

  private Provider<WorkManager> managerProvider;

  private Provider<CoupangNetwork> networkProvider;

  private Provider<WebCacheSharedPref> prefProvider;

  private Provider<CommonGsonProvider> gsonProvider;

  private Provider<WebMonitoringEventLogging> loggingProvider;

  @Override
  public WebOfflineBundleDataSourceImpl get() {
    return newInstance(folderProvider.get(), managerProvider.get(), networkProvider.get(), prefProvider.get(), gsonProvider.get(), loggingProvider.get());
  }

  /**
   * The parameter named useCase is the WebMonitoringEventLogging instance, not a use case.
   */
  public static WebOfflineBundleDataSourceImpl newInstance(WebCacheFolderProvider folderProvider,
      WorkManager manager, CoupangNetwork network, WebCacheSharedPref pref,
      CommonGsonProvider gson, WebMonitoringEventLogging useCase) {
    return new WebOfflineBundleDataSourceImpl(folderProvider, manager, network, pref, gson, useCase);
  }
}
