/*
 * Builds MlpAppOpenRedirectorImpl instances for Dagger's dependency graph. The constructor stores
 * four providers. Each get() call reads every provider once, in the order campaign log, scheme
 * handler, network, device user, and passes the values to newInstance, which calls the constructor
 * directly. The static newInstance also lets code that already holds the four dependencies build
 * an instance without providers.
 */
package com.telvilia.mobile.domain.mlp.landing.interceptor;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.util.CampaignLogProvider;
import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MlpAppOpenRedirectorImpl_Factory implements Factory<MlpAppOpenRedirectorImpl> {
  private final Provider<CampaignLogProvider> campaignLogProvider;

  private final Provider<SchemeHandler> schemeHandlerProvider;

  private final Provider<CoupangNetwork> networkProvider;

  private final Provider<DeviceUser> deviceUserProvider;

  public MlpAppOpenRedirectorImpl_Factory(Provider<CampaignLogProvider> campaignLogProvider,
      Provider<SchemeHandler> schemeHandlerProvider, Provider<CoupangNetwork> networkProvider,
      Provider<DeviceUser> deviceUserProvider) {
    this.campaignLogProvider = campaignLogProvider;
    this.schemeHandlerProvider = schemeHandlerProvider;
    this.networkProvider = networkProvider;
    this.deviceUserProvider = deviceUserProvider;
  }

  @Override
  public MlpAppOpenRedirectorImpl get() {
    // Each call constructs a new redirector, and no instance is cached here.
    return newInstance(campaignLogProvider.get(), schemeHandlerProvider.get(), networkProvider.get(), deviceUserProvider.get());
  }

  public static MlpAppOpenRedirectorImpl newInstance(CampaignLogProvider campaignLogProvider,
      SchemeHandler schemeHandler, CoupangNetwork network, DeviceUser deviceUser) {
    return new MlpAppOpenRedirectorImpl(campaignLogProvider, schemeHandler, network, deviceUser);
  }
}
