/*
 * Builds CartLandingApiPrefetcherImpl from twelve injected dependencies. get() resolves every
 * provider in field order and hands the results to newInstance, which forwards them unchanged to
 * the constructor. Each get() therefore constructs a new prefetcher. The empty ScopeMetadata marks
 * the class itself as unscoped, so any sharing has to come from how it is bound elsewhere.
 */
package com.telvilia.mobile.domain.cart.presentation.navigation.landing;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger;
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.common.tti.TTILoggerProvider;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.domain.cart.common.CartSharedPrefInterface;
import com.telvilia.mobile.domain.cart.common.CartUrlMigrateUtil;
import com.telvilia.mobile.domain.cart.common.repository.MobileWebRedirectionStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CartLandingApiPrefetcherImpl_Factory implements Factory<CartLandingApiPrefetcherImpl> {
  private Provider<CoupangNetwork> coupangNetworkProvider;

  private Provider<ResourceWrapper> resourceWrapperProvider;

  private Provider<CartUrlMigrateUtil> cartUrlMigrateUtilProvider;

  /**
   * Despite its name, this field's get() yields a NetworkUtilProvider object, which is passed in
   * as the networkUtil parameter.
   */
  private Provider<NetworkUtilProvider> networkUtilProvider;

  private Provider<DeviceUser> deviceUserProvider;

  private Provider<CartSharedPrefInterface> cartSharedPrefInterfaceProvider;

  private Provider<MobileWebRedirectionStore> mobileWebRedirectionStoreProvider;

  private Provider<ReferrerStore> referrerStoreProvider;

  /**
   * Holds a Provider of TTILoggerProvider, so get() yields that provider type and not a logger;
   * the prefetcher receives the provider object.
   */
  private Provider<TTILoggerProvider> ttiLoggerProvider;

  private Provider<FirebaseAnalyticsLogger> firebaseAnalyticsLoggerProvider;

  private Provider<MarketingAnalyticLogger> marketingAnalyticLoggerProvider;

  /**
   * Holds a Provider of FontScaleInfoProvider, so get() yields a FontScaleInfoProvider rather than
   * font-scale data itself.
   */
  private Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  @Override
  public CartLandingApiPrefetcherImpl get() {
    // Arguments are evaluated left to right, so a provider that throws stops construction before
    // later providers are resolved.
    return newInstance(coupangNetworkProvider.get(), resourceWrapperProvider.get(), cartUrlMigrateUtilProvider.get(), networkUtilProvider.get(), deviceUserProvider.get(), cartSharedPrefInterfaceProvider.get(), mobileWebRedirectionStoreProvider.get(), referrerStoreProvider.get(), ttiLoggerProvider.get(), firebaseAnalyticsLoggerProvider.get(), marketingAnalyticLoggerProvider.get(), fontScaleInfoProvider.get());
  }

  /**
   * Same construction as get() but with ready instances. Parameter order must match the
   * constructor because the values are forwarded positionally.
   */
  public static CartLandingApiPrefetcherImpl newInstance(CoupangNetwork coupangNetwork,
      ResourceWrapper resourceWrapper, CartUrlMigrateUtil cartUrlMigrateUtil,
      NetworkUtilProvider networkUtil, DeviceUser deviceUser,
      CartSharedPrefInterface cartSharedPrefInterface,
      MobileWebRedirectionStore mobileWebRedirectionStore, ReferrerStore referrerStore,
      TTILoggerProvider ttiLoggerProvider, FirebaseAnalyticsLogger firebaseAnalyticsLogger,
      MarketingAnalyticLogger marketingAnalyticLogger, FontScaleInfoProvider fontScaleInfoProvider) {
    return new CartLandingApiPrefetcherImpl(coupangNetwork, resourceWrapper, cartUrlMigrateUtil, networkUtil, deviceUser, cartSharedPrefInterface, mobileWebRedirectionStore, referrerStore, ttiLoggerProvider, firebaseAnalyticsLogger, marketingAnalyticLogger, fontScaleInfoProvider);
  }
}
