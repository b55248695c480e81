/*
 * Fills seven fields of a TravelListPageFragment from providers passed to the constructor.
 * injectMembers calls get() once on each provider and passes the value to a matching public static
 * setter, which writes the fragment's field directly. That direct write needs the fields to be
 * non-private and this class to share the fragment's package. Because the setters are static,
 * callers can set a single field without holding any provider.
 */
package com.telvilia.mobile.domain.travel.tlp.view;

import com.telvilia.mobile.common.logger.FacebookLogger;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEventManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class TravelListPageFragment_MembersInjector implements MembersInjector<TravelListPageFragment> {
  private final Provider<FacebookLogger> loggerProvider;

  private final Provider<CartTooltipWrapper> cartTooltipWrapperProvider;

  private final Provider<TitleBarBuilder> titleBarBuilderProvider;

  private final Provider<CommonGsonProvider> gsonProviderProvider;

  private final Provider<CoupangNetwork> networkProvider;

  private final Provider<TabMenuHelper> tabMenuHelperProvider;

  private final Provider<TravelFragmentEventManager> eventManagerProvider;

  public TravelListPageFragment_MembersInjector(Provider<FacebookLogger> loggerProvider,
      Provider<CartTooltipWrapper> cartTooltipWrapperProvider,
      Provider<TitleBarBuilder> titleBarBuilderProvider,
      Provider<CommonGsonProvider> gsonProviderProvider, Provider<CoupangNetwork> networkProvider,
      Provider<TabMenuHelper> tabMenuHelperProvider,
      Provider<TravelFragmentEventManager> eventManagerProvider) {
    this.loggerProvider = loggerProvider;
    this.cartTooltipWrapperProvider = cartTooltipWrapperProvider;
    this.titleBarBuilderProvider = titleBarBuilderProvider;
    this.gsonProviderProvider = gsonProviderProvider;
    this.networkProvider = networkProvider;
    this.tabMenuHelperProvider = tabMenuHelperProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  /**
   * Fields are assigned in constructor argument order. If a provider throws, the remaining
   * assignments never run and the later fields stay unset.
   */
  @Override
  public void injectMembers(TravelListPageFragment instance) {
    injectFacebookLogger(instance, loggerProvider.get());
    injectCartTooltipWrapper(instance, cartTooltipWrapperProvider.get());
    injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
    injectCommonGsonProvider(instance, gsonProviderProvider.get());
    injectCoupangNetwork(instance, networkProvider.get());
    injectTabMenuHelper(instance, tabMenuHelperProvider.get());
    injectTravelFragmentEventManager(instance, eventManagerProvider.get());
  }

  public static void injectFacebookLogger(TravelListPageFragment instance,
      FacebookLogger facebookLogger) {
    instance.facebookLogger = facebookLogger;
  }

  public static void injectCartTooltipWrapper(TravelListPageFragment instance,
      CartTooltipWrapper cartTooltipWrapper) {
    instance.cartTooltipWrapper = cartTooltipWrapper;
  }

  public static void injectTitleBarBuilder(TravelListPageFragment instance,
      TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }

  public static void injectCommonGsonProvider(TravelListPageFragment instance,
      CommonGsonProvider commonGsonProvider) {
    // The setter name differs from its target, and the value ends up in the field named
    // gsonProvider.
    instance.gsonProvider = commonGsonProvider;
  }

  public static void injectCoupangNetwork(TravelListPageFragment instance,
      CoupangNetwork coupangNetwork) {
    // In the same way, the network client ends up in the field named network.
    instance.network = coupangNetwork;
  }

  public static void injectTabMenuHelper(TravelListPageFragment instance,
      TabMenuHelper tabMenuHelper) {
    instance.tabMenuHelper = tabMenuHelper;
  }

  /**
   * Writes the same eventManager field that injectMembers fills last, so calling it afterwards
   * replaces the injected manager.
   */
  public static void injectTravelFragmentEventManager(TravelListPageFragment instance,
      TravelFragmentEventManager eventManager) {
    instance.eventManager = eventManager;
  }
}
