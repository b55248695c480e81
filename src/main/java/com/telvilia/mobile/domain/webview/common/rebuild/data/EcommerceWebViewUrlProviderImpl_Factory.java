/*
 * Dependency injection factory that builds the URL provider implementation from a device info
 * provider and a link parser.
 */
package com.telvilia.mobile.domain.webview.common.rebuild.data;

import com.telvilia.mobile.common.network.url.LinkParser;
import com.telvilia.mobile.common.util.DeviceInfoProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EcommerceWebViewUrlProviderImpl_Factory implements Factory<EcommerceWebViewUrlProviderImpl> {
  private Provider<DeviceInfoProvider> deviceInfoProvider;

  private Provider<LinkParser> linkParserProvider;

  @Override
  public EcommerceWebViewUrlProviderImpl get() {
    // Each call to get() asks both providers for their dependencies and builds a new instance;
    // this factory keeps no instance between calls.
    return newInstance(deviceInfoProvider.get(), linkParserProvider.get());
  }

  // Static path that needs no provider objects; the two arguments are passed straight to the
  // constructor.
  public static EcommerceWebViewUrlProviderImpl newInstance(DeviceInfoProvider deviceInfoProvider,
      LinkParser linkParser) {
    return new EcommerceWebViewUrlProviderImpl(deviceInfoProvider, linkParser);
  }
}
