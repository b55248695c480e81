/*
 * Dagger factory for CheckoutLandingApiPrefetcherImpl: get resolves seven providers (the network
 * client, network utilities, crash reporting wrapper, TTI logger and three checkout shared
 * preferences) and passes the results to newInstance, which forwards them unchanged to the
 * constructor.
 */
package com.telvilia.mobile.domain.checkout.presentation.navigation.landing;

import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.tti.TTILoggerProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.checkout.data.sharedpref.CheckoutSharedPreference;
import com.telvilia.mobile.domain.checkout.data.sharedpref.CheckoutWowCardFixedAmountSharedPreference;
import com.telvilia.mobile.domain.checkout.data.sharedpref.CheckoutWowCardSharedPreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutLandingApiPrefetcherImpl_Factory implements Factory<CheckoutLandingApiPrefetcherImpl> {
  private Provider<CoupangNetwork> networkProvider;

  private Provider<NetworkUtilProvider> networkUtilProvider;

  private Provider<CrashlyticsWrapper> crashlyticsProvider;

  private Provider<TTILoggerProvider> ttiLoggerProvider;

  private Provider<CheckoutWowCardFixedAmountSharedPreference> fixedAmountPreferenceProvider;

  private Provider<CheckoutSharedPreference> checkoutPreferenceProvider;

  private Provider<CheckoutWowCardSharedPreference> wowCardPreferenceProvider;

  @Override
  public CheckoutLandingApiPrefetcherImpl get() {
    // Every get resolves each provider again, so unscoped dependencies give each prefetcher fresh
    // objects; the argument order here must follow newInstance's parameter order, because the
    // three preference types are easy to transpose when editing.
    return newInstance(networkProvider.get(), networkUtilProvider.get(), crashlyticsProvider.get(), ttiLoggerProvider.get(), fixedAmountPreferenceProvider.get(), checkoutPreferenceProvider.get(), wowCardPreferenceProvider.get());
  }

  /**
   * The preference parameters come in the order fixed-amount, checkout, then wow card, and the
   * constructor receives them in exactly this order.
   */
  public static CheckoutLandingApiPrefetcherImpl newInstance(CoupangNetwork network,
      NetworkUtilProvider networkUtilProvider, CrashlyticsWrapper crashlyticsWrapper,
      TTILoggerProvider ttiLoggerProvider,
      CheckoutWowCardFixedAmountSharedPreference fixedAmountSharedPreference,
      CheckoutSharedPreference checkoutSharedPreference,
      CheckoutWowCardSharedPreference cardSharedPreference) {
    return new CheckoutLandingApiPrefetcherImpl(network, networkUtilProvider, crashlyticsWrapper, ttiLoggerProvider, fixedAmountSharedPreference, checkoutSharedPreference, cardSharedPreference);
  }
}
