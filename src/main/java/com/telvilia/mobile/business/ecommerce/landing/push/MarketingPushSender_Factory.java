/*
 * Dagger factory for the singleton MarketingPushSender. get() asks each of its five providers for
 * one value, casts it to the matching constructor parameter type and passes all five through
 * newInstance. Each get() call on this class builds a new sender, because the factory keeps no
 * instance of its own.
 */
package com.telvilia.mobile.business.ecommerce.landing.push;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.util.CampaignLogProvider;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.network.NetworkUtilProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MarketingPushSender_Factory implements Factory<MarketingPushSender> {
  private Provider referrerStoreProvider;

  private Provider schemeHandlerProvider;

  private Provider deviceUserProvider;

  private Provider campaignLogProvider;

  private Provider networkUtilProvider;

  @Override
  public MarketingPushSender get() {
    // Arguments follow constructor order. Because the providers are raw, a provider wired to the
    // wrong slot fails at the cast at run time, not at compile time.
    return newInstance((ReferrerStore) referrerStoreProvider.get(), (SchemeHandler) schemeHandlerProvider.get(), (DeviceUser) deviceUserProvider.get(), (CampaignLogProvider) campaignLogProvider.get(), (NetworkUtilProvider) networkUtilProvider.get());
  }

  public static MarketingPushSender newInstance(final ReferrerStore referrerStore,
      final SchemeHandler schemeHandler, final DeviceUser deviceUser,
      final CampaignLogProvider campaignLogProvider, final NetworkUtilProvider networkUtilProvider) {
    return new MarketingPushSender(referrerStore, schemeHandler, deviceUser, campaignLogProvider, networkUtilProvider);
  }
}
