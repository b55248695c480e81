/*
 * Dagger factory for CartUrlParamsBuilderImpl. get() reads the campaign-log, app-info and network
 * dependencies from their three providers and passes them to newInstance, which builds a new
 * builder on every call.
 */
package com.telvilia.mobile.domain.cart.util;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CartUrlParamsBuilderImpl_Factory implements Factory<CartUrlParamsBuilderImpl> {
  private Provider<CampaignLogProvider> campaignLogProvider;

  // AppInfoUtilProvider is the contract that AppInfoUtilProviderImpl implements, so the built
  // object can read the app version name through it.
  private Provider<AppInfoUtilProvider> appInfoUtilProvider;

  private Provider<CoupangNetwork> coupangNetworkProvider;

  @Override
  public CartUrlParamsBuilderImpl get() {
    // The provider values are fetched in constructor order: campaign log, then app info, then
    // network.
    return newInstance(campaignLogProvider.get(), appInfoUtilProvider.get(), coupangNetworkProvider.get());
  }

  public static CartUrlParamsBuilderImpl newInstance(CampaignLogProvider campaignLogProvider,
      AppInfoUtilProvider appInfoUtilProvider, CoupangNetwork coupangNetwork) {
    return new CartUrlParamsBuilderImpl(campaignLogProvider, appInfoUtilProvider, coupangNetwork);
  }
}
