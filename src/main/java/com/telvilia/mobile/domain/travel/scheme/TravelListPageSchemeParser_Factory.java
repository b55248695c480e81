/*
 * Dagger factory for TravelListPageSchemeParser that takes the CampaignLogProvider from its
 * provider on each get call. newInstance builds a parser from a given provider value directly.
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
public final class TravelListPageSchemeParser_Factory implements Factory<TravelListPageSchemeParser> {
  private Provider<CampaignLogProvider> provider;

  public static TravelListPageSchemeParser newInstance(CampaignLogProvider campaignLogProvider) {
    return new TravelListPageSchemeParser(campaignLogProvider);
  }

  @Override
  public TravelListPageSchemeParser get() {
    // Every call builds a new parser; nothing is cached.
    return newInstance(provider.get());
  }
}
