package com.telvilia.mobile.domain.travel.scheme;

import com.telvilia.mobile.common.logger.util.CampaignLogProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TravelGatewayPageSchemeParser_Factory implements Factory<TravelGatewayPageSchemeParser> {
  private Provider<CampaignLogProvider> campaignLogProvider;

  /**
   * Stores the provider unresolved; it is called once per get().
   */
  public static TravelGatewayPageSchemeParser_Factory create(
      Provider<CampaignLogProvider> campaignLogProvider) {
    TravelGatewayPageSchemeParser_Factory instance = new TravelGatewayPageSchemeParser_Factory();
    instance.campaignLogProvider = campaignLogProvider;
    return instance;
  }

  public static TravelGatewayPageSchemeParser newInstance(CampaignLogProvider campaignLogProvider) {
    return new TravelGatewayPageSchemeParser(campaignLogProvider);
  }

  /**
   * Builds a new parser on each call from whatever the provider returns then.
   */
  @Override
  public TravelGatewayPageSchemeParser get() {
    return newInstance(campaignLogProvider.get());
  }
}
