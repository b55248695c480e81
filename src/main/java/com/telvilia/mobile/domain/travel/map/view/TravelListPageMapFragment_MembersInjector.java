/*
 * Fills four fields of TravelListPageMapFragment from providers stored at construction. Each
 * injectMembers call takes one value from every provider, through get, and passes it to the
 * matching static inject method, which writes the field directly. The static methods can also be
 * called one at a time to set a single field. The fragment's fields stay unset until injectMembers
 * has run.
 */
package com.telvilia.mobile.domain.travel.map.view;

import com.telvilia.mobile.common.logger.FacebookLogger;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEventManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class TravelListPageMapFragment_MembersInjector implements MembersInjector<TravelListPageMapFragment> {
  private final Provider<FacebookLogger> facebookLoggerProvider;

  private final Provider<CommonGsonProvider> commonGsonProviderProvider;

  private final Provider<CoupangNetwork> coupangNetworkProvider;

  private final Provider<TravelFragmentEventManager> travelFragmentEventManagerProvider;

  public TravelListPageMapFragment_MembersInjector(
      Provider<FacebookLogger> facebookLoggerProvider,
      Provider<CommonGsonProvider> commonGsonProviderProvider,
      Provider<CoupangNetwork> coupangNetworkProvider,
      Provider<TravelFragmentEventManager> travelFragmentEventManagerProvider) {
    this.facebookLoggerProvider = facebookLoggerProvider;
    this.commonGsonProviderProvider = commonGsonProviderProvider;
    this.coupangNetworkProvider = coupangNetworkProvider;
    this.travelFragmentEventManagerProvider = travelFragmentEventManagerProvider;
  }

  public static MembersInjector<TravelListPageMapFragment> create(
      Provider<FacebookLogger> facebookLoggerProvider,
      Provider<CommonGsonProvider> commonGsonProviderProvider,
      Provider<CoupangNetwork> coupangNetworkProvider,
      Provider<TravelFragmentEventManager> travelFragmentEventManagerProvider) {
    return new TravelListPageMapFragment_MembersInjector(facebookLoggerProvider, commonGsonProviderProvider, coupangNetworkProvider, travelFragmentEventManagerProvider);
  }

  /**
   * Each static injector assigns a package-visible field with no null check.
   */
  public static void injectCoupangNetwork(TravelListPageMapFragment instance,
      CoupangNetwork coupangNetwork) {
    instance.coupangNetwork = coupangNetwork;
  }

  public static void injectFacebookLogger(TravelListPageMapFragment instance,
      FacebookLogger facebookLogger) {
    instance.facebookLogger = facebookLogger;
  }

  /**
   * The target field is named gsonProvider, not commonGsonProvider, so renaming either side must
   * keep this assignment in step.
   */
  public static void injectCommonGsonProvider(TravelListPageMapFragment instance,
      CommonGsonProvider commonGsonProvider) {
    instance.gsonProvider = commonGsonProvider;
  }

  public static void injectEventManager(TravelListPageMapFragment instance,
      TravelFragmentEventManager eventManager) {
    instance.eventManager = eventManager;
  }

  @Override
  public void injectMembers(TravelListPageMapFragment instance) {
    // Fixed order: logger, Gson provider, network, then event manager; none of these calls depends
    // on another.
    injectFacebookLogger(instance, facebookLoggerProvider.get());
    injectCommonGsonProvider(instance, commonGsonProviderProvider.get());
    injectCoupangNetwork(instance, coupangNetworkProvider.get());
    injectEventManager(instance, travelFragmentEventManagerProvider.get());
  }
}
