/*
 * Dagger-generated factory that creates WebMonitoringEventLogging from a NetworkInfoProvider
 * supplied through a provider.
 */
package com.telvilia.mobile.domain.webview.common.cache.logging;

import com.telvilia.mobile.common.util.NetworkInfoProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WebMonitoringEventLogging_Factory implements Factory<WebMonitoringEventLogging> {
  private Provider<NetworkInfoProvider> networkInfoProvider;

  @Override
  public WebMonitoringEventLogging get() {
    // The provider is read on each call and no scope is declared, so every get() builds a fresh
    // instance.
    return newInstance(networkInfoProvider.get());
  }

  /**
   * Static entry point that lets generated components construct the logger from a dependency they
   * already hold.
   */
  public static WebMonitoringEventLogging newInstance(NetworkInfoProvider networkInfoProvider) {
    return new WebMonitoringEventLogging(networkInfoProvider);
  }
}
