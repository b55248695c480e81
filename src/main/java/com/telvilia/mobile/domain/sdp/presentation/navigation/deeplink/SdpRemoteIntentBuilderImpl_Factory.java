/*
 * Dagger factory that assembles SdpRemoteIntentBuilderImpl from currency behaviour, intent
 * logging, theme and landing API prefetch dependencies. Every dependency is resolved eagerly: each
 * get() call asks all four providers for an instance and passes the results straight to the
 * constructor, so the builder holds concrete objects rather than providers.
 */
package com.telvilia.mobile.domain.sdp.presentation.navigation.deeplink;

import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.domain.sdp.monitoring.log.logger.intent.IntentLogger;
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.SdpLandingApiPrefetcher;
import com.telvilia.mobile.i18n.currency.CurrencyBehaviorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdpRemoteIntentBuilderImpl_Factory implements Factory<SdpRemoteIntentBuilderImpl> {
  private Provider<CurrencyBehaviorProvider> currencyProvider;

  private Provider<IntentLogger> loggerProvider;

  private Provider<ApplicationThemeProvider> themeProvider;

  private Provider<SdpLandingApiPrefetcher> prefetcherProvider;

  @Override
  public SdpRemoteIntentBuilderImpl get() {
    // The arguments follow the constructor order of currency, logger, theme and prefetcher, and
    // newInstance() can also build the object directly from dependencies the caller already has.
    return newInstance(currencyProvider.get(), loggerProvider.get(), themeProvider.get(), prefetcherProvider.get());
  }

  public static SdpRemoteIntentBuilderImpl newInstance(CurrencyBehaviorProvider currencyProvider,
      IntentLogger logger, ApplicationThemeProvider themeProvider,
      SdpLandingApiPrefetcher prefetcher) {
    return new SdpRemoteIntentBuilderImpl(currencyProvider, logger, themeProvider, prefetcher);
  }
}
