/*
 * Fills the dependency fields of a RecentlyViewedListFragment. injectMembers takes one object from
 * each of thirteen providers, in a fixed order. It hands each object to a matching static inject
 * method, which only assigns one fragment field. The fourteenth provider, for the intent builder,
 * is passed through without being resolved, so nothing is built for it during injection. The
 * static methods can also be called one at a time to set a single field, for example from a test.
 */
package com.telvilia.mobile.domain.recentlyviewed;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.event.time.Chronometer;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidatorProvider;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.common.tti.TTILoggerProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.module.WidgetDataStore;
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore;
import com.telvilia.mobile.commonui.widget.commonlist.DynamicCommonVHFactoryManager;
import com.telvilia.mobile.domain.recentlyviewed.interactor.RecentlyViewedTracking;
import com.telvilia.mobile.domain.sdp.interfaces.deeplink.ProductDetailPageDispatcher;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata({})
@DaggerGenerated
public final class RecentlyViewedListFragment_MembersInjector implements MembersInjector<RecentlyViewedListFragment> {
  private Provider<DeviceUser> deviceUserProvider;

  private Provider<GlobalDispatcher> globalDispatcherProvider;

  private Provider<CoupangNetwork> coupangNetworkProvider;

  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  private Provider<UrlParamsBuilderProvider> urlParamsBuilderProvider;

  private Provider<WidgetDataStore> widgetDataStoreProvider;

  private Provider<ProductDetailPageDispatcher> productDetailPageDispatcherProvider;

  // A raw type. The fragment stores this provider object itself rather than a value taken from it,
  // so no get() on it happens in this class.
  private Provider javaxProvider;

  private Provider<EcommerceAbnormalApiValidatorProvider> ecommerceAbnormalApiValidatorProvider;

  private Provider<TTILoggerProvider> ttiLoggerProvider;

  private Provider<CommonViewTypeStore> commonViewTypeStoreProvider;

  private Provider<DynamicCommonVHFactoryManager> dynamicCommonVHFactoryManagerProvider;

  private Provider<Chronometer> chronometerProvider;

  private Provider<RecentlyViewedTracking> recentlyViewedTrackingProvider;

  @Override
  public void injectMembers(RecentlyViewedListFragment instance) {
    injectDeviceUser(instance, deviceUserProvider.get());
    injectGlobalDispatcher(instance, globalDispatcherProvider.get());
    injectCoupangNetwork(instance, coupangNetworkProvider.get());
    injectCrashlyticsWrapper(instance, crashlyticsWrapperProvider.get());
    injectUrlParamsBuilderProvider(instance, urlParamsBuilderProvider.get());
    injectWidgetDataStore(instance, widgetDataStoreProvider.get());
    injectProductDetailPageDispatcher(instance, productDetailPageDispatcherProvider.get());
    // Passes the provider itself, not provider.get(), so the fragment field holds something it can
    // ask for an intent builder later.
    injectProvider(instance, javaxProvider);
    injectEcommerceAbnormalApiValidatorProvider(instance, ecommerceAbnormalApiValidatorProvider.get());
    injectTtiLoggerProvider(instance, ttiLoggerProvider.get());
    injectCommonViewTypeStore(instance, commonViewTypeStoreProvider.get());
    injectDynamicCommonVHFactoryManager(instance, dynamicCommonVHFactoryManagerProvider.get());
    injectChronometer(instance, chronometerProvider.get());
    injectRecentlyViewedTracking(instance, recentlyViewedTrackingProvider.get());
  }

  // The static inject methods write fragment fields directly, so those fields must be visible from
  // this package. Here the type EcommerceAbnormalApiValidatorProvider goes into the field named
  // abnormalApiValidatorProvider.
  public static void injectEcommerceAbnormalApiValidatorProvider(
      RecentlyViewedListFragment instance,
      EcommerceAbnormalApiValidatorProvider ecommerceAbnormalApiValidatorProvider) {
    instance.abnormalApiValidatorProvider = ecommerceAbnormalApiValidatorProvider;
  }

  public static void injectChronometer(RecentlyViewedListFragment instance,
      Chronometer chronometer) {
    instance.chronometer = chronometer;
  }

  public static void injectCrashlyticsWrapper(RecentlyViewedListFragment instance,
      CrashlyticsWrapper crashlyticsWrapper) {
    instance.crashlyticsWrapper = crashlyticsWrapper;
  }

  public static void injectDeviceUser(RecentlyViewedListFragment instance, DeviceUser deviceUser) {
    instance.deviceUser = deviceUser;
  }

  // The parameter and the field are named dynamicViewTypeManager, although the type is
  // DynamicCommonVHFactoryManager.
  public static void injectDynamicCommonVHFactoryManager(RecentlyViewedListFragment instance,
      DynamicCommonVHFactoryManager dynamicViewTypeManager) {
    instance.dynamicViewTypeManager = dynamicViewTypeManager;
  }

  public static void injectGlobalDispatcher(RecentlyViewedListFragment instance,
      GlobalDispatcher globalDispatcher) {
    instance.globalDispatcher = globalDispatcher;
  }

  // The CoupangNetwork object goes into the fragment field named network.
  public static void injectCoupangNetwork(RecentlyViewedListFragment instance,
      CoupangNetwork network) {
    instance.network = network;
  }

  public static void injectProductDetailPageDispatcher(RecentlyViewedListFragment instance,
      ProductDetailPageDispatcher productDetailPageDispatcher) {
    instance.productDetailPageDispatcher = productDetailPageDispatcher;
  }

  public static void injectRecentlyViewedTracking(RecentlyViewedListFragment instance,
      RecentlyViewedTracking recentlyViewedTracking) {
    instance.recentlyViewedTracking = recentlyViewedTracking;
  }

  // Typed as javax.inject.Provider and accepts the raw provider from injectMembers. The field
  // sdpRemoteIntentBuilderProvider keeps it unresolved, and the fragment decides when to call
  // get().
  public static void injectProvider(RecentlyViewedListFragment instance,
      javax.inject.Provider sdpRemoteIntentBuilderProvider) {
    instance.sdpRemoteIntentBuilderProvider = sdpRemoteIntentBuilderProvider;
  }

  public static void injectTtiLoggerProvider(RecentlyViewedListFragment instance,
      TTILoggerProvider ttiLoggerProvider) {
    instance.ttiLoggerProvider = ttiLoggerProvider;
  }

  public static void injectUrlParamsBuilderProvider(RecentlyViewedListFragment instance,
      UrlParamsBuilderProvider urlParamsBuilderProvider) {
    instance.urlParamsBuilderProvider = urlParamsBuilderProvider;
  }

  // The CommonViewTypeStore goes into the fragment field named viewTypeStore.
  public static void injectCommonViewTypeStore(RecentlyViewedListFragment instance,
      CommonViewTypeStore viewTypeStore) {
    instance.viewTypeStore = viewTypeStore;
  }

  public static void injectWidgetDataStore(RecentlyViewedListFragment instance,
      WidgetDataStore widgetDataStore) {
    instance.widgetDataStore = widgetDataStore;
  }
}
