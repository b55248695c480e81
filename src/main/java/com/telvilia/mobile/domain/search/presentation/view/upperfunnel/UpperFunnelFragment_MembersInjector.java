/*
 * Dagger members injector for UpperFunnelFragment. It holds five providers, one per injected
 * field: the impression log manager, the ad logger, the A/B test, the search router and the list
 * adapter factory. injectMembers asks each provider for a value and writes it to the matching
 * field through a static setter. The setters only assign fields, so they can be called on their
 * own with values already in hand.
 */
package com.telvilia.mobile.domain.search.presentation.view.upperfunnel;

import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory;
import com.telvilia.mobile.domain.advertising.common.abtest.AdvertisingABTest;
import com.telvilia.mobile.domain.advertising.logger.AdUELogger;
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager;
import com.telvilia.mobile.domain.search.presentation.navigation.landing.SearchRouter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UpperFunnelFragment_MembersInjector implements MembersInjector<UpperFunnelFragment> {
  // Each provider is asked once per injectMembers call; whether it returns a shared or new object
  // is up to the provider.
  private final Provider<ViewableImpressionLogManager> viewableImpressionLogManagerProvider;

  private final Provider<AdUELogger> adUELoggerProvider;

  private final Provider<AdvertisingABTest> advertisingABTestProvider;

  private final Provider<SearchRouter> searchRouterProvider;

  private final Provider<CommonListAdapterFactory> commonListAdapterFactoryProvider;

  public UpperFunnelFragment_MembersInjector(
      Provider<ViewableImpressionLogManager> viewableImpressionLogManagerProvider,
      Provider<AdUELogger> adUELoggerProvider, Provider<AdvertisingABTest> advertisingABTestProvider,
      Provider<SearchRouter> searchRouterProvider,
      Provider<CommonListAdapterFactory> commonListAdapterFactoryProvider) {
    this.viewableImpressionLogManagerProvider = viewableImpressionLogManagerProvider;
    this.adUELoggerProvider = adUELoggerProvider;
    this.advertisingABTestProvider = advertisingABTestProvider;
    this.searchRouterProvider = searchRouterProvider;
    this.commonListAdapterFactoryProvider = commonListAdapterFactoryProvider;
  }

  // Fields are assigned in a fixed order; if one provider throws, the fields after it stay
  // unassigned.
  @Override
  public void injectMembers(UpperFunnelFragment instance) {
    injectViewableImpressionLogManager(instance, viewableImpressionLogManagerProvider.get());
    injectAdUELogger(instance, adUELoggerProvider.get());
    injectAdvertisingABTest(instance, advertisingABTestProvider.get());
    injectSearchRouter(instance, searchRouterProvider.get());
    injectCommonListAdapterFactory(instance, commonListAdapterFactoryProvider.get());
  }

  // Writes the field directly and leaves the other fields unchanged.
  public static void injectViewableImpressionLogManager(UpperFunnelFragment instance,
      ViewableImpressionLogManager viewableImpressionLogManager) {
    instance.viewableImpressionLogManager = viewableImpressionLogManager;
  }

  public static void injectAdUELogger(UpperFunnelFragment instance, AdUELogger adUELogger) {
    instance.adUELogger = adUELogger;
  }

  public static void injectAdvertisingABTest(UpperFunnelFragment instance,
      AdvertisingABTest advertisingABTest) {
    instance.advertisingABTest = advertisingABTest;
  }

  public static void injectSearchRouter(UpperFunnelFragment instance, SearchRouter searchRouter) {
    instance.searchRouter = searchRouter;
  }

  public static void injectCommonListAdapterFactory(UpperFunnelFragment instance,
      CommonListAdapterFactory commonListAdapterFactory) {
    instance.commonListAdapterFactory = commonListAdapterFactory;
  }
}
