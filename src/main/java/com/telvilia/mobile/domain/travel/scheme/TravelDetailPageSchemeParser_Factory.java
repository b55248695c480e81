/*
 * Dagger factory for TravelDetailPageSchemeParser. create stores a CampaignLogProvider provider,
 * and each get call resolves it and builds a new parser through newInstance.
 */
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
public final class TravelDetailPageSchemeParser_Factory implements Factory<TravelDetailPageSchemeParser> {
  private Provider<CampaignLogProvider> campaignLogProvider;

  public static TravelDetailPageSchemeParser_Factory create(
      Provider<CampaignLogProvider> campaignLogProvider) {
    // Each create call returns a new factory, and the provider is not resolved until get, so a
    // null provider shows up only at that point.
    TravelDetailPageSchemeParser_Factory instance = new TravelDetailPageSchemeParser_Factory();
    instance.campaignLogProvider = campaignLogProvider;
    return instance;
  }

  public static TravelDetailPageSchemeParser newInstance(CampaignLogProvider campaignLogProvider) {
    return new TravelDetailPageSchemeParser(campaignLogProvider);
  }

  @Override
  public TravelDetailPageSchemeParser get() {
    return newInstance(campaignLogProvider.get());
  }
}
