/*
 * Builds CartActivityRemoteIntentBuilderImpl for the dependency graph. get() resolves six
 * providers and passes the results to newInstance, which forwards them to the constructor in the
 * same order. The Context is the one bound under the application-context qualifier named in the
 * class annotation.
 */
package com.telvilia.mobile.domain.cart.presentation.navigation.deeplink;

import android.content.Context;

import com.telvilia.mobile.common.logger.util.CampaignLogProvider;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.domain.cart.presentation.navigation.landing.CartLandingApiPrefetcher;
import com.telvilia.mobile.domain.cart.util.AppInfoUtilProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class CartActivityRemoteIntentBuilderImpl_Factory implements Factory<CartActivityRemoteIntentBuilderImpl> {
  /**
   * Bound under the application-context qualifier, so the builder receives an application Context
   * rather than an Activity.
   */
  private Provider<Context> contextProvider;

  private Provider<CoupangNetwork> networkProvider;

  private Provider<UrlParamsBuilderProvider> urlParamsBuilderProvider;

  private Provider<CampaignLogProvider> campaignLogProvider;

  private Provider<AppInfoUtilProvider> appInfoUtilProvider;

  private Provider<CartLandingApiPrefetcher> cartLandingApiPrefetcherProvider;

  @Override
  public CartActivityRemoteIntentBuilderImpl get() {
    // Providers are resolved left to right on every call, so each get() constructs a new builder,
    // and a provider that throws stops construction before later ones run.
    return newInstance(contextProvider.get(), networkProvider.get(), urlParamsBuilderProvider.get(), campaignLogProvider.get(), appInfoUtilProvider.get(), cartLandingApiPrefetcherProvider.get());
  }

  /**
   * Takes dependencies that are already resolved and only calls the constructor, with arguments in
   * the same order as get() passes them.
   */
  public static CartActivityRemoteIntentBuilderImpl newInstance(Context context,
      CoupangNetwork network, UrlParamsBuilderProvider urlParamsBuilderProvider,
      CampaignLogProvider campaignLogProvider, AppInfoUtilProvider appInfoUtilProvider,
      CartLandingApiPrefetcher cartLandingApiPrefetcher) {
    return new CartActivityRemoteIntentBuilderImpl(context, network, urlParamsBuilderProvider, campaignLogProvider, appInfoUtilProvider, cartLandingApiPrefetcher);
  }
}
