/*
 * Fills the three @Inject fields of TravelOverseasHotelDetailFragment from Dagger providers. Every
 * injectMembers call takes a new get() from each provider and assigns it straight to the
 * fragment's field, so those fields cannot be private.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.view;

import com.telvilia.mobile.common.logger.FacebookLogger;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEventManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TravelOverseasHotelDetailFragment_MembersInjector implements MembersInjector<TravelOverseasHotelDetailFragment> {
  /**
   * The providers are stored at construction time; values are resolved only when injectMembers
   * runs.
   */
  private final Provider<FacebookLogger> facebookLoggerProvider;

  private final Provider<NetworkUtilProvider> networkUtilProviderProvider;

  private final Provider<TravelFragmentEventManager> fragmentEventManagerProvider;

  public TravelOverseasHotelDetailFragment_MembersInjector(
      Provider<FacebookLogger> facebookLoggerProvider,
      Provider<NetworkUtilProvider> networkUtilProviderProvider,
      Provider<TravelFragmentEventManager> fragmentEventManagerProvider) {
    this.facebookLoggerProvider = facebookLoggerProvider;
    this.networkUtilProviderProvider = networkUtilProviderProvider;
    this.fragmentEventManagerProvider = fragmentEventManagerProvider;
  }

  @Override
  public void injectMembers(TravelOverseasHotelDetailFragment instance) {
    injectFacebookLogger(instance, facebookLoggerProvider.get());
    injectNetworkUtilProvider(instance, networkUtilProviderProvider.get());
    injectFragmentEventManager(instance, fragmentEventManagerProvider.get());
  }

  /**
   * Each static setter writes one field directly and can be used on its own; none of them checks
   * for null.
   */
  public static void injectFacebookLogger(TravelOverseasHotelDetailFragment instance,
      FacebookLogger facebookLogger) {
    instance.facebookLogger = facebookLogger;
  }

  public static void injectNetworkUtilProvider(TravelOverseasHotelDetailFragment instance,
      NetworkUtilProvider networkUtilProvider) {
    instance.networkUtilProvider = networkUtilProvider;
  }

  public static void injectFragmentEventManager(TravelOverseasHotelDetailFragment instance,
      TravelFragmentEventManager fragmentEventManager) {
    instance.fragmentEventManager = fragmentEventManager;
  }
}
