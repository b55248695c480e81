/*
 * Dagger members injector for LiveRoomRouteActivity. It assigns font scale, network, scheme
 * handling, crash reporting, A/B test and host URL dependencies, plus two intent builder
 * providers. Most fields get a value taken from their provider during injectMembers. The two
 * intent builders instead get the provider itself, so the activity resolves them only when it
 * calls get. The inherited font scale field is set through BaseFragmentActivity's injector.
 */
package com.telvilia.mobile.domain.livestream.liveroom;

import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.dto.HostUrlsProvider;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.architecture.activity.BaseFragmentActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LiveRoomRouteActivity_MembersInjector implements MembersInjector<LiveRoomRouteActivity> {
  private Provider<FontScaleInfoProvider> fontScaleInfoProviderProvider;

  /**
   * Raw Provider type; it is handed whole to a setter that accepts a javax.inject.Provider, rather
   * than having get called on it.
   */
  private Provider sdpRemoteIntentBuilderProvider;

  private Provider checkoutRemoteIntentBuilderProvider;

  private Provider<CoupangNetwork> networkProvider;

  private Provider<SchemeHandler> schemeHandlerProvider;

  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  private Provider<ABTestMap> abTestMapProvider;

  private Provider<HostUrlsProvider> hostUrlsProviderProvider;

  @Override
  public void injectMembers(LiveRoomRouteActivity instance) {
    // The inherited field is set through the ancestor's injector, so this class does not write it
    // directly.
    BaseFragmentActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProviderProvider.get());
    // No get call here: the provider is stored, so the instance is created only when the activity
    // asks for it.
    injectSdpRemoteIntentBuilder(instance, sdpRemoteIntentBuilderProvider);
    injectCheckoutRemoteIntentBuilder(instance, checkoutRemoteIntentBuilderProvider);
    injectNetwork(instance, networkProvider.get());
    injectSchemeHandler(instance, schemeHandlerProvider.get());
    injectCrashlyticsWrapper(instance, crashlyticsWrapperProvider.get());
    injectABTestMap(instance, abTestMapProvider.get());
    injectHostUrlsProvider(instance, hostUrlsProviderProvider.get());
  }

  public static void injectABTestMap(LiveRoomRouteActivity instance, ABTestMap abTestMap) {
    instance.abTestMap = abTestMap;
  }

  /**
   * Stores the provider itself, not an instance, in the activity's field.
   */
  public static void injectCheckoutRemoteIntentBuilder(LiveRoomRouteActivity instance,
      javax.inject.Provider legacyCheckoutRemoteIntentBuilder) {
    instance.checkoutRemoteIntentBuilder = legacyCheckoutRemoteIntentBuilder;
  }

  public static void injectCrashlyticsWrapper(LiveRoomRouteActivity instance,
      CrashlyticsWrapper crashlyticsWrapper) {
    instance.crashlyticsWrapper = crashlyticsWrapper;
  }

  public static void injectHostUrlsProvider(LiveRoomRouteActivity instance,
      HostUrlsProvider hostUrlsProvider) {
    instance.hostUrlsProvider = hostUrlsProvider;
  }

  /**
   * Public and static like the other setters, so a single field can be assigned without running
   * injectMembers.
   */
  public static void injectNetwork(LiveRoomRouteActivity instance, CoupangNetwork network) {
    instance.network = network;
  }

  public static void injectSchemeHandler(LiveRoomRouteActivity instance, SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }

  public static void injectSdpRemoteIntentBuilder(LiveRoomRouteActivity instance,
      javax.inject.Provider legacySdpRemoteIntentBuilder) {
    instance.sdpRemoteIntentBuilder = legacySdpRemoteIntentBuilder;
  }
}
