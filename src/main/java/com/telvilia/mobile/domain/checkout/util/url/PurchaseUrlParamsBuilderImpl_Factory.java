/*
 * Dagger factory that creates PurchaseUrlParamsBuilderImpl, passing the CampaignLogProvider taken
 * from its provider into the builder's constructor.
 */
package com.telvilia.mobile.domain.checkout.util.url;

import com.telvilia.mobile.common.logger.util.CampaignLogProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PurchaseUrlParamsBuilderImpl_Factory implements Factory<PurchaseUrlParamsBuilderImpl> {
  private Provider<CampaignLogProvider> provider;

  @Override
  public PurchaseUrlParamsBuilderImpl get() {
    // Each call re-reads the provider and constructs a new builder through newInstance, so callers
    // never share one PurchaseUrlParamsBuilderImpl through this factory.
    return newInstance(provider.get());
  }

  public static PurchaseUrlParamsBuilderImpl newInstance(CampaignLogProvider campaignLogProvider) {
    return new PurchaseUrlParamsBuilderImpl(campaignLogProvider);
  }
}
