/*
 * Supplies SchemeHandlerImpl instances as a Dagger Factory. It holds one provider per constructor
 * dependency, and on each get() it pulls a value from every provider and passes them positionally
 * to the constructor. create builds the factory from the ten providers, and newInstance is the
 * static path that takes ready values instead. No instance is cached here, so every get() builds a
 * new handler, and any reuse has to come from whatever holds this factory.
 */
package com.telvilia.mobile.common.landing;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.common.logger.FacebookLogger;
import com.telvilia.mobile.common.logger.util.CampaignLogProvider;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.network.dto.HostUrlsProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.common.wrapper.GoogleAdvertisingIdProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

/**
 * Provider fields follow the constructor's parameter order and are read only in get().
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SchemeHandlerImpl_Factory implements Factory<SchemeHandlerImpl> {
  private final Provider<ReferrerStore> referrerStoreProvider;

  private final Provider<GlobalDispatcher> dispatcherProvider;

  private final Provider<CampaignLogProvider> campaignLogProviderProvider;

  /**
   * The action map is provided as a whole; its values stay javax.inject.Provider so that
   * SchemeHandlerImpl can obtain each action at lookup time, per host.
   */
  private final Provider<Map<String, javax.inject.Provider<SchemeAction>>> actionProvidersProvider;

  private final Provider<FacebookLogger> facebookLoggerProvider;

  private final Provider<GoogleAdvertisingIdProvider> advertisingIdProviderProvider;

  private final Provider<NetworkUtilProvider> networkUtilProviderProvider;

  private final Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  private final Provider<ABTestMap> abTestMapProvider;

  private final Provider<HostUrlsProvider> hostUrlsProviderProvider;

  /**
   * Public so the factory can be built directly; create does the same thing.
   */
  public SchemeHandlerImpl_Factory(Provider<ReferrerStore> referrerStoreProvider,
      Provider<GlobalDispatcher> dispatcherProvider,
      Provider<CampaignLogProvider> campaignLogProviderProvider,
      Provider<Map<String, javax.inject.Provider<SchemeAction>>> actionProvidersProvider,
      Provider<FacebookLogger> facebookLoggerProvider,
      Provider<GoogleAdvertisingIdProvider> advertisingIdProviderProvider,
      Provider<NetworkUtilProvider> networkUtilProviderProvider,
      Provider<CrashlyticsWrapper> crashlyticsWrapperProvider,
      Provider<ABTestMap> abTestMapProvider,
      Provider<HostUrlsProvider> hostUrlsProviderProvider) {
    this.referrerStoreProvider = referrerStoreProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.campaignLogProviderProvider = campaignLogProviderProvider;
    this.actionProvidersProvider = actionProvidersProvider;
    this.facebookLoggerProvider = facebookLoggerProvider;
    this.advertisingIdProviderProvider = advertisingIdProviderProvider;
    this.networkUtilProviderProvider = networkUtilProviderProvider;
    this.crashlyticsWrapperProvider = crashlyticsWrapperProvider;
    this.abTestMapProvider = abTestMapProvider;
    this.hostUrlsProviderProvider = hostUrlsProviderProvider;
  }

  @Override
  public SchemeHandlerImpl get() {
    // Each call asks every provider again, so a provider that returns fresh objects gives each
    // handler its own dependencies.
    return newInstance(referrerStoreProvider.get(), dispatcherProvider.get(), campaignLogProviderProvider.get(), actionProvidersProvider.get(), facebookLoggerProvider.get(), advertisingIdProviderProvider.get(), networkUtilProviderProvider.get(), crashlyticsWrapperProvider.get(), abTestMapProvider.get(), hostUrlsProviderProvider.get());
  }

  public static SchemeHandlerImpl_Factory create(
      Provider<ReferrerStore> referrerStoreProvider,
      Provider<GlobalDispatcher> dispatcherProvider,
      Provider<CampaignLogProvider> campaignLogProviderProvider,
      Provider<Map<String, javax.inject.Provider<SchemeAction>>> actionProvidersProvider,
      Provider<FacebookLogger> facebookLoggerProvider,
      Provider<GoogleAdvertisingIdProvider> advertisingIdProviderProvider,
      Provider<NetworkUtilProvider> networkUtilProviderProvider,
      Provider<CrashlyticsWrapper> crashlyticsWrapperProvider,
      Provider<ABTestMap> abTestMapProvider,
      Provider<HostUrlsProvider> hostUrlsProviderProvider) {
    return new SchemeHandlerImpl_Factory(referrerStoreProvider, dispatcherProvider, campaignLogProviderProvider, actionProvidersProvider, facebookLoggerProvider, advertisingIdProviderProvider, networkUtilProviderProvider, crashlyticsWrapperProvider, abTestMapProvider, hostUrlsProviderProvider);
  }

  /**
   * Argument order must match SchemeHandlerImpl's constructor, which takes the referrer store
   * first and the host-URLs provider last.
   */
  public static SchemeHandlerImpl newInstance(ReferrerStore referrerStore,
      GlobalDispatcher dispatcher, CampaignLogProvider campaignLogProvider,
      Map<String, javax.inject.Provider<SchemeAction>> actionProviders, FacebookLogger facebookLogger,
      GoogleAdvertisingIdProvider advertisingIdProvider,
      NetworkUtilProvider networkUtilProvider, CrashlyticsWrapper crashlyticsWrapper,
      ABTestMap abTestMap, HostUrlsProvider hostUrlsProvider) {
    return new SchemeHandlerImpl(referrerStore, dispatcher, campaignLogProvider, actionProviders, facebookLogger, advertisingIdProvider, networkUtilProvider, crashlyticsWrapper, abTestMap, hostUrlsProvider);
  }
}
