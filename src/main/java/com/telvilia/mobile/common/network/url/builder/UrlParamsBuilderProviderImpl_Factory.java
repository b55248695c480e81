/*
 * Dagger factory that builds UrlParamsBuilderProviderImpl from four providers: the factory map, a
 * Context marked by the qualifier metadata as the application context, the device user and the
 * network.
 */
package com.telvilia.mobile.common.network.url.builder;

import android.content.Context;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class UrlParamsBuilderProviderImpl_Factory implements Factory<UrlParamsBuilderProviderImpl> {
  private Provider<Map<Class<? extends UrlParamsBuilder>, UrlParamsBuilderProvider.BuilderFactory>> mapProvider;

  private Provider<Context> contextProvider;

  private Provider<DeviceUser> deviceUserProvider;

  private Provider<CoupangNetwork> networkProvider;

  @Override
  public UrlParamsBuilderProviderImpl get() {
    // Every get call resolves all four providers and constructs a new instance, and nothing is
    // cached here.
    return newInstance(mapProvider.get(), contextProvider.get(), deviceUserProvider.get(), networkProvider.get());
  }

  /**
   * Static path for callers that already hold the four dependencies, bypassing the providers.
   */
  public static UrlParamsBuilderProviderImpl newInstance(
      Map<Class<? extends UrlParamsBuilder>, UrlParamsBuilderProvider.BuilderFactory> map,
      Context context, DeviceUser deviceUser, CoupangNetwork network) {
    return new UrlParamsBuilderProviderImpl(map, context, deviceUser, network);
  }
}
