/*
 * Creates WebViewOfflineBundleInfoSyncUseCaseImpl from the repository, which exposes
 * requestOfflineBundlesInfo as an Rx Single, and a DeviceUser. Each get call reads both providers
 * and returns a new instance, so the DeviceUser is whatever that provider returns at that moment.
 */
package com.telvilia.mobile.domain.webview.common.cache;

import com.telvilia.mobile.common.account.DeviceUser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WebViewOfflineBundleInfoSyncUseCaseImpl_Factory implements Factory<WebViewOfflineBundleInfoSyncUseCaseImpl>
 {
  private Provider<WebResourceRepository> repositoryProvider;

  private Provider<DeviceUser> userProvider;

  @Override
  public WebViewOfflineBundleInfoSyncUseCaseImpl get() {
    return newInstance(repositoryProvider.get(), userProvider.get());
  }

  public static WebViewOfflineBundleInfoSyncUseCaseImpl newInstance(
      WebResourceRepository repository, DeviceUser deviceUser) {
    return new WebViewOfflineBundleInfoSyncUseCaseImpl(repository, deviceUser);
  }
}
